/*
 * Keeps a list of callbacks to run on sync. A new listener runs immediately if the SDK's current
 * sync status maps to a number above zero. statusMapper turns a SyncStatus into that number.
 */
package sync;

import androidx.lifecycle.IndexedObserver;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.SyncStatus;

import java.util.ArrayList;

import app.dispatch.CallbackDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class SyncStatusObserver {

    public final Function1 statusMapper;

    public final ArrayList listeners;

    public final IndexedObserver statusObserver;

    public SyncStatusObserver(CallbackDispatcher statusMapper) {
        this.statusMapper = statusMapper;

        this.listeners = new ArrayList();
        this.statusObserver = new IndexedObserver(this, 1);
    }


    public final void addOnSyncListener(@NotNull Function0 onSync) {
        Intrinsics.checkNotNullParameter(onSync, "onSync");

        SyncStatus status = (SyncStatus) MochaSdk.syncStatusLiveData().getValue();
        // A status whose mapped value is 3 runs onSync now. A status of 0, or LiveData with no
        // value yet, does not.
        final boolean hasSyncedBefore = status != null && ((Number) this.statusMapper.invoke(status)).intValue() > 0;
        if (hasSyncedBefore) {
            onSync.invoke();
        }

        // The listener is stored even after an immediate call. ArrayList allows duplicates, so
        // adding the same callback twice stores it twice.
        this.listeners.add(onSync);
    }

    public final void removeOnSyncListener(@NotNull Function0 onSync) {
        Intrinsics.checkNotNullParameter(onSync, "onSync");

        // Removes only the first stored occurrence of the callback.
        this.listeners.remove(onSync);
    }
}
