/*
 * Click handler for card buttons that dispatches on a fixed action code to callbacks held by
 * EmojiAdapter.
 */
package app.emoji3;

import android.view.View;

/* LEFT OUT: the code's app.home.nav.NewsItem is the home feed's app.factories.NewsItem
import app.home.nav.NewsItem;
LEFT OUT end */
import app.factories.NewsItem;

import functions.AdFailedListener;

public final class EmojiClickListener implements View.OnClickListener {
    public final int action;
    public final EmojiAdapter adapter;

    /**
     * The item argument is accepted but not kept, so every click reaches its callback with null.
     */
    public EmojiClickListener(EmojiAdapter emojiAdapter, NewsItem newsItem, int action) {
        this.action = action;
        this.adapter = emojiAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        EmojiAdapter emojiAdapter = this.adapter;
        switch (action) {
            case 0:
                // Actions 0 and 1 both reach onItemSelected. Any other code, such as 2, casts the
                // adapter's animator to AdFailedListener and invokes that instead.
                emojiAdapter.onItemSelected.invoke(null);
                return;
            case 1:
                emojiAdapter.onItemSelected.invoke(null);
                return;
            default:
                AdFailedListener adFailedListener = (AdFailedListener) emojiAdapter.animator;
                adFailedListener.invoke(null);
                return;
        }
    }
}
