package com.qualeren.sdk.internal.framework.route;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the intents that the navigators build, from the application context (so they carry
 * FLAG_ACTIVITY_NEW_TASK).
 */
public final class IntentHandler {
    public final Context context;

    public IntentHandler(Context context) {
        this.context = context;
    }

    public final void launch(Intent intent) {
        context.startActivity(intent);
    }
}
