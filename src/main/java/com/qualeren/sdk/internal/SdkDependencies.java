package com.qualeren.sdk.internal;

import callbacks.CallbackTarget;

import com.qualeren.sdk.MochaSdkConfig;
import com.qualeren.sdk.internal.repository.location.LocationTracker;
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository;

import lang.LazyValue;

import runtime.Checks;

import vibes.VibesFactory;

import views.ViewHelper;

import app.keyboard2.CallbackWrapper;

public final class SdkDependencies {
    public final MochaSdkConfig config;
    public final LazyValue vibes;
    public LocationTracker locationRepository;
    public MonetisationRepository monetisationRepository;

    public SdkDependencies(MochaSdkConfig mochaSdkConfig) {
        Checks.checkParameter(mochaSdkConfig, "config");
        this.config = mochaSdkConfig;
        // The vibes value is created on first use, not when this object is built.
        this.vibes = new LazyValue(VibesFactory.INSTANCE);
        // Replaces the shared static callback
        ViewHelper.sharedCallback = new CallbackWrapper(25, CallbackTarget.INSTANCE);
    }
}
