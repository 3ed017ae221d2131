/*
 * A toolbar button that opens its url through linkOpener when clicked. A null or blank url makes
 * the click do nothing.
 */
package weblink;

import app.ime.ToolbarButton;

import kotlin.text.StringsKt;

import app.keyboard.callbacks.LinkNavigator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebLinkAction extends ToolbarButton {
    @NotNull public final LinkNavigator linkOpener;
    @Nullable public String url;
    @Nullable public String link;

    public WebLinkAction(@NotNull LinkNavigator linkOpener) {
        this.linkOpener = linkOpener;
        // analyticsName is inherited from ToolbarButton.
        this.analyticsName = "web_link";
    }

    @Override
    public final void onClick() {
        String url = this.url;
        if (url != null && !StringsKt.isBlank(url)) {
            this.linkOpener.openLink(url, false);
        }
    }
}
