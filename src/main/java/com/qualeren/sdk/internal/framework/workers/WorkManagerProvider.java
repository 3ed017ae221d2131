package com.qualeren.sdk.internal.framework.workers;

import android.content.Context;

import onboarding.b0_2;

public final class WorkManagerProvider {
    public final Context context;


    public WorkManagerProvider(Context context) {
        uj.a_2.q(context, "context");
        this.context = context;
    }

    /**
     * The instance is fetched from b0_2.f0 on every call and is not cached here.
     */
    public final b0_2 getWorkManager() {
        final b0_2 workManager = b0_2.f0(context);
        uj.a_2.p(workManager, "getInstance(...)");
        return workManager;
    }
}
