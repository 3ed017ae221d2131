package r3;

import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.internal.framework.route.Navigation;

import app.MochaApp;

/**
 * Opens links through the SDK's Navigation (app deep link, the package's app, its fallback, the
 * browser). A kind class: QuickLinksView builds kind 26, the quick links strip's opener.
 */
public final class UrlOpener {
    public final int kind;

    public UrlOpener(int kind) {
        this.kind = kind;
    }

    /** Opens the quick link's URL with its package and fallback; a link without a URL opens nothing. */
    public final void open(QuickLink quickLink) {
        String url = quickLink.getLink().getUrl();
        if (url != null) {
            ((Navigation) MochaApp.framework.navigationProvider.get())
                    .navigate(url, quickLink.getPackageName(), quickLink.getFallbackUrl());
        }
    }
}
