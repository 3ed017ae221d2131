/*
 * Stores the most recently set activity callback in a static field, so every caller shares it
 * through the single INSTANCE.
 */
package app.config;

import fe.ActivityListener;

import kotlin.jvm.functions.Function0;

public final class ActivityHolder implements ActivityListener {

    public static Function0 callback;

    public static final ActivityHolder INSTANCE = new ActivityHolder();

    @Override
    public final void setActivityCallback(Function0 activity) {
        callback = activity;
    }
}
