/*
 * Tries to open a link in an app that is not a plain browser and reports whether one was launched,
 * so callers can fall back. On API 30 and above a Custom Tabs intent lets the platform decide;
 * below that, the link's handlers are compared by package against the apps that open any http
 * link.
 */
package com.qualeren.sdk.internal.framework.route;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.browser.customtabs.CustomTabsIntent;


import kotlin.collections.CollectionsKt;

public final class DeepLinkHandler {
    public final Context context;

    public final IntentHandler intentHandler;

    public DeepLinkHandler(Context context, IntentHandler intentHandler) {
        this.context = context;
        this.intentHandler = intentHandler;
    }

    /**
     * Maps each match to its package name in a mutable set, so several activities of one app count
     * once and the caller can remove entries; an empty list gives an empty set.
     */
    public static Set<String> packageNamesOf(List<ResolveInfo> list) {
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((ResolveInfo) it.next()).activityInfo.packageName);
        }
        return CollectionsKt.toMutableSet(arrayList);
    }

    public final boolean openDeepLink(Uri uri) {
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                CustomTabsIntent tabIntent = new CustomTabsIntent.Builder().build();
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_REQUIRE_NON_BROWSER
                ((Intent) tabIntent.intent).setFlags(268436480);
                // With the non-browser requirement set above, launchUrl throws
                // ActivityNotFoundException when only browsers handle the URI, and false is
                // returned.
                tabIntent.launchUrl(this.context, uri);
                return true;
            } catch (ActivityNotFoundException unused) {
                return false;
            }
        } else {
            PackageManager packageManager = this.context.getPackageManager();
            // A bare http URI with no host stands for any web link, so this query lists the
            // installed browsers.
            Intent data = new Intent().setAction("android.intent.action.VIEW").addCategory("android.intent.category.BROWSABLE").setData(Uri.fromParts("http", "", null));
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(data, 0);
            Set<String> packageNamesOf = packageNamesOf(queryIntentActivities);
            Intent addCategory = new Intent("android.intent.action.VIEW", uri).addCategory("android.intent.category.BROWSABLE");
            List<ResolveInfo> queryIntentActivities2 = packageManager.queryIntentActivities(addCategory,0);
            Set<String> packageNamesOf2 = packageNamesOf(queryIntentActivities2);
            // Keep only apps that handle this link but are not plain browsers
            packageNamesOf2.removeAll(packageNamesOf);
            // Empty means only browsers, or nothing, handle the link. Example: if its sole
            // handlers are browsers found above, the difference is empty and the caller falls
            // back.
            if (packageNamesOf2.isEmpty()) {
                return false;
            }
            addCategory.addFlags(268435456);
            this.intentHandler.launch(addCategory);
            return true;
        }
    }
}
