package app.config;

import androidx.activity.z_2;

import fe.ActivityListener;

import vj.Callback;

/**
 * Single shared listener; the callback is static, so the most recently set activity replaces any
 * earlier one for all users.
 */
public final class ActivityHolder implements ActivityListener {

    public static Callback callback;

    public static final ActivityHolder INSTANCE = new ActivityHolder();

    @Override
    public final void setActivityCallback(z_2 activity) {
        callback = activity;
    }
}
