/*
 * Bundles an Android context with a javax.inject provider named for date and time. Construction
 * rejects null for either, and both are kept in final public fields.
 */
package app.keyboard.callbacks;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AppEnvironment {
    public final Context context;

    public final javax.inject.Provider dateTimeProvider;

    public AppEnvironment(Context context, javax.inject.Provider dateTimeProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dateTimeProvider, "dateTimeProvider");
        this.context = context;
        this.dateTimeProvider = dateTimeProvider;
    }
}
