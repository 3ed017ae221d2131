/*
 * Builds the events database once, on the first getDatabase call, from the injected builder
 * factory.
 */
package com.qualeren.sdk.events.internal.data;

import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.commons.DatabaseBuilderFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class EventsDatabaseProvider {
    // The database is built on first access.
    public final Lazy database;

    public EventsDatabaseProvider(DatabaseBuilderFactory databaseBuilder) {
        Intrinsics.checkNotNullParameter(databaseBuilder, "databaseBuilder");
        // Kotlin's default lazy is synchronized, so concurrent first calls still build only one
        // database.
        this.database = LazyKt.lazy(() -> databaseBuilder.createBuilder().build());
    }

    public final EventsDatabase getDatabase() {
        // Runs on every call, before the lazy value is read, so access to an already built
        // database is still checked.
        SdkUtilsKt.ensureBackgroundThread();
        return (EventsDatabase) this.database.getValue();
    }
}
