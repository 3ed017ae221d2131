package com.qualeren.sdk.internal;

/* LEFT OUT: no caller reads it; callbacks.CallbackTarget, lang.LazyValue, vibes.VibesFactory and views.ViewHelper are not written (app.keyboard2.CallbackWrapper is)
import callbacks.CallbackTarget;
LEFT OUT end */

import com.qualeren.sdk.MochaSdkConfig;
import com.qualeren.sdk.internal.repository.location.LocationTracker;
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository;

/* LEFT OUT: no caller reads it; callbacks.CallbackTarget, lang.LazyValue, vibes.VibesFactory and views.ViewHelper are not written (app.keyboard2.CallbackWrapper is)
import lang.LazyValue;
LEFT OUT end */

import kotlin.jvm.internal.Intrinsics;

/* LEFT OUT: no caller reads it; callbacks.CallbackTarget, lang.LazyValue, vibes.VibesFactory and views.ViewHelper are not written (app.keyboard2.CallbackWrapper is)
import vibes.VibesFactory;

import views.ViewHelper;

import app.keyboard2.CallbackWrapper;
LEFT OUT end */

public final class SdkDependencies {
    public final MochaSdkConfig config;
/* LEFT OUT: no caller reads it; callbacks.CallbackTarget, lang.LazyValue, vibes.VibesFactory and views.ViewHelper are not written (app.keyboard2.CallbackWrapper is)
    public final LazyValue vibes;
LEFT OUT end */
    public LocationTracker locationRepository;
    public MonetisationRepository monetisationRepository;

    public SdkDependencies(MochaSdkConfig mochaSdkConfig) {
        Intrinsics.checkNotNullParameter(mochaSdkConfig, "config");
        this.config = mochaSdkConfig;
/* LEFT OUT: no caller reads it; callbacks.CallbackTarget, lang.LazyValue, vibes.VibesFactory and views.ViewHelper are not written (app.keyboard2.CallbackWrapper is)
        // The vibes value is created on first use, not when this object is built.
        this.vibes = new LazyValue(VibesFactory.INSTANCE);
        // Replaces the shared static callback
        ViewHelper.sharedCallback = new CallbackWrapper(25, CallbackTarget.INSTANCE);
LEFT OUT end */
    }
}
