package weblink;

import app.ime.Button2;

import kotlin.text.StringsKt;

import app.keyboard.callbacks.LinkNavigator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebLinkAction extends Button2 {
    @NotNull public final LinkNavigator linkOpener;
    @Nullable public String url;

    public WebLinkAction(@NotNull LinkNavigator linkOpener) {
        this.linkOpener = linkOpener;
        this.actionId = "web_link";
    }

    /**
     * A null or blank url does nothing, so the action is safe to fire before a url is set.
     */
    @Override
    public final void perform() {
        String url = this.url;
        if (url != null && !StringsKt.isBlank(url)) {
            this.linkOpener.open(url, false);
        }
    }
}
