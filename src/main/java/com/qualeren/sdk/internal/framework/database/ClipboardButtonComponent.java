package com.qualeren.sdk.internal.framework.database;

import app.ime.AppModule;

import ie.DependenciesComponent;

/**
 * The clipboard toolbar button's component: the app's dependencies (its analytics) and the
 * keyboard parts the button is built from.
 */
public final class ClipboardButtonComponent {
    public final DependenciesComponent sdkComponent;
    public final AppModule buttonComponents;

    public ClipboardButtonComponent(DependenciesComponent sdkComponent, AppModule buttonComponents) {
        this.sdkComponent = sdkComponent;
        this.buttonComponents = buttonComponents;
    }
}
