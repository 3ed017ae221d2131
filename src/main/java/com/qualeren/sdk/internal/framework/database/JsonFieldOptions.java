package com.qualeren.sdk.internal.framework.database;

import app.ime.AppModule;
import ie.DependenciesComponent;

/**
 * The inputs of the themes button's component as its adapter records them: the app's dependencies
 * and the keyboard's parts.
 */
public final class JsonFieldOptions {
    public DependenciesComponent dependencies;
    public AppModule components;

    public JsonFieldOptions(Object unused) {
    }
}
