package app.animation;

import android.view.View;

import app.chat.ChatFlag;
import app.chat.ChatScreen;
import app.keyboard2.SearchPresenter;

/**
 * Focus listener of a screen's input field; kind 2 is a search screen's field (its presenter,
 * SearchPresenter, hands the keys to it while it has the focus); kind 3 is the chat screen's input:
 * when it takes the focus the screen is asked to bring the keyboard up under it
 * (ChatFlag.SHOW_KEYBOARD).
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object owner;
    public final int kind;

    public FocusChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (kind == 2) {
            ((SearchPresenter) owner).onSearchFocusChanged(view, hasFocus);
            return;
        }
        if (hasFocus) {
            ((ChatScreen) owner).viewModel.requests.tryEmit(ChatFlag.SHOW_KEYBOARD);
        }
    }
}
