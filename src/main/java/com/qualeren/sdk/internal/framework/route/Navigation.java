/*
 * Opens a URL for the navigators, choosing between an installed app, a Play Store link and a
 * browser. navigate tries these in order and stops at the first success; it uses DeepLinkHandler
 * and PackageNameHandler only when a package name is given, and of the callers here only
 * QuickLinkNavigator passes one.
 */
package com.qualeren.sdk.internal.framework.route;

import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

public final class Navigation {
    public final DeepLinkHandler deepLinkHandler;

    public final PackageNameHandler packageNameHandler;

    public final IntentHandler intentHandler;

    public Navigation(DeepLinkHandler deepLinkHandler, PackageNameHandler packageNameHandler, IntentHandler intentHandler) {
        this.deepLinkHandler = deepLinkHandler;
        this.packageNameHandler = packageNameHandler;
        this.intentHandler = intentHandler;
    }

    public final void openInBrowser(Uri uri) {
        Intent action = new Intent().setAction("android.intent.action.VIEW");
        Intent data = action.addCategory("android.intent.category.BROWSABLE").setData(Uri.fromParts("http", "", null));
        Intent action2 = new Intent().setAction("android.intent.action.VIEW");
        Intent data2 = action2.addCategory("android.intent.category.BROWSABLE").setData(uri);
        data2.setFlags(268435456);
        // The selector restricts the target to apps that open any http link
        data2.setSelector(action);
        this.intentHandler.launch(data2);
    }

    public final void navigate(String url, String packageName, String fallbackUrl) {
        Uri parse = Uri.parse(url);
        Uri parse2 = fallbackUrl != null ? Uri.parse(fallbackUrl) : null;
        if (packageName != null) {
            if (this.deepLinkHandler.openDeepLink(parse)) {
                return;
            }
            Intent launchIntentForPackage = this.packageNameHandler.context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntentForPackage != null) {
                this.packageNameHandler.intentHandler.launch(launchIntentForPackage);
                return;
            }
            // A fallback on the Play Store host is first offered to non-browser handlers; any
            // other fallback skips this step.
            if (Objects.equals(parse2 != null ? parse2.getHost() : null, "play.google.com")) {
                if (this.deepLinkHandler.openDeepLink(parse2)) {
                    return;
                }
            }
            openInBrowser(parse2 != null ? parse2 : parse);
            return;
        }
        openInBrowser(parse);
    }
}
