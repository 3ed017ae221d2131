/*
 * Two fixed collections of package names: a set of web browser and search apps, and a short list
 * of other excluded apps.
 */
package com.qualeren.sdk.internal;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Set;

public abstract class ExcludedApps {
    /**
     * A set gives fast membership checks by package name. Matching is exact and case-sensitive, so
     * com.UCMobile.intl matches only with that capitalisation.
     */
    public static final Set browserPackages = SetsKt.setOf(new String[]{"acr.browser.barebones", "com.android.chrome", "com.apusapps.browser", "com.brave.browser", "com.cake.browser", "com.chrome.beta", "com.chrome.canary", "com.chrome.dev", "com.cloudmosa.puffinFree", "com.duckduckgo.mobile.android", "com.google.android.apps.searchlite", "com.google.android.googlequicksearchbox", "com.hsv.freeadblockerbrowser", "com.huawei.search", "com.kiwibrowser.browser", "com.ksmobile.cb", "com.mi.globalbrowser.mini", "com.microsoft.bing", "com.microsoft.emmx", "com.mx.browser", "com.noxgroup.app.browser", "com.opera.browser", "com.opera.browser.beta", "com.opera.gx", "com.opera.mini.android", "com.opera.mini.native", "com.opera.mini.native.beta", "com.opera.touch", "com.oppo.quicksearchbox", "com.sec.android.app.sbrowser", "com.transsion.phoenix", "com.UCMobile.intl", "com.ucturbo", "com.vivaldi.browser", "com.vivaldi.browser.snapshot", "com.yandex.browser", "com.yandex.browser.lite", "mark.via.gp", "mobi.mgeek.TunnyBrowser", "org.mozilla.firefox", "org.mozilla.firefox_beta", "org.mozilla.focus"});
    /**
     * Kept as a list rather than a set, so a contains check scans both entries in order.
     */
    public static final List excludedPackages = CollectionsKt.listOf(new String[]{"com.beatport.mobile", "com.glovo"});
}
