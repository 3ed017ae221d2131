/*
 * Carries the stop-word list and the database holder that word checks read; both are public and
 * set once.
 */
package com.qualeren.sdk.internal.repository.search;

import com.qualeren.sdk.internal.framework.data.StopWords;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import kotlin.jvm.internal.Intrinsics;

/** What SearchQueryParser checks words against: the stop words and the database's filter words. */
public final class SearchTermsAdapter {
    public final StopWords stopWords;
    public final DatabaseHolder databaseProxy;

    public SearchTermsAdapter(StopWords stopWords, DatabaseHolder databaseProxy) {
        // Kotlin's null checks throw at once when either argument is null, naming the parameter.
        Intrinsics.checkNotNullParameter(stopWords, "stopWords");
        Intrinsics.checkNotNullParameter(databaseProxy, "databaseProxy");
        this.stopWords = stopWords;
        this.databaseProxy = databaseProxy;
    }
}
