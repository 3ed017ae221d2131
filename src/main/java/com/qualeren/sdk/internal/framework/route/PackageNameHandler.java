/*
 * Holds the context and launcher Navigation uses directly to start an installed app by package
 * name.
 */
package com.qualeren.sdk.internal.framework.route;

import android.content.Context;

public final class PackageNameHandler {
    public final Context context;

    public final IntentHandler intentHandler;

    public PackageNameHandler(Context context, IntentHandler intentHandler) {
        this.context = context;
        this.intentHandler = intentHandler;
    }
}
