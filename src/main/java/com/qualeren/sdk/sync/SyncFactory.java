/*
 * Creates the syncer for a SyncDataType by switching on the constant's ordinal. Seven of the cases
 * share TableSyncer and differ only in its last argument, 0 to 6. Ordinals 4 and 9 get MiviLorDao,
 * which is not given the initial-sync flag.
 */
package com.qualeren.sdk.sync;

import com.qualeren.sdk.internal.framework.data.SyncDataType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class SyncFactory {
    public static SyncTask createSync(SyncDataType dataType, boolean initialSync, Function0 callback) {
        // Dispatch uses declaration position, so adding or reordering SyncDataType constants
        // changes which syncer each type gets, with no compile error.
        switch (dataType.ordinal()) {
            case 0:
                return new TableSyncer(initialSync, callback, 0);
            case 1:
                return new TableSyncer(initialSync, callback, 1);
            case 2:
                return new BrandSyncHandler(initialSync, callback);
            case 3:
                return new TableSyncer(initialSync, callback, 2);
            case 4:
                return new MiviLorDao(callback, 0);
            case 5:
                // FILTER_WORDS: the filter-words syncer (it was swapped with case 12, VIBES).
                return new SearchSyncer(initialSync, callback);
            case 6:
                return new TableSyncer(initialSync, callback, 3);
            case 7:
                return new ProductSync(initialSync, callback);
            case 8:
                return new TableSyncer(initialSync, callback, 4);
            case 9:
                return new MiviLorDao(callback, 1);
            case 10:
                return new TableSyncer(initialSync, callback, 5);
            case 11:
                return new TableSyncer(initialSync, callback, 6);
            case 12:
                return new VibeSyncHandler(initialSync, callback);
            // Ordinals above 12 reach this branch and throw NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
