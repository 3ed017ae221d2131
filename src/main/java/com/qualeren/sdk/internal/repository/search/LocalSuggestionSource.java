package com.qualeren.sdk.internal.repository.search;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

/** The local suggestions table, read by SuggestionSearcher when ranked search is off. */
public final class LocalSuggestionSource {
    public final DatabaseHolder databaseHolder;

    public LocalSuggestionSource(DatabaseHolder databaseHolder) {
        this.databaseHolder = databaseHolder;
    }
}
