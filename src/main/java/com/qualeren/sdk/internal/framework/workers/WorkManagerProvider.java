package com.qualeren.sdk.internal.framework.workers;

import android.content.Context;

import androidx.work.WorkManager;

public final class WorkManagerProvider {
    public final Context context;


    public WorkManagerProvider(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * The instance is fetched from WorkManager.getInstance on every call and is not cached here.
     */
    public final WorkManager getWorkManager() {
        final WorkManager workManager = WorkManager.getInstance(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");
        return workManager;
    }
}
