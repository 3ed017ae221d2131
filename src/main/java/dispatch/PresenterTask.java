package dispatch;

import app.dispatch2.EmojiSelectCallback;
import app.emoji2.EmojiScreenPresenter;
import app.keyboard.ValueHolder;

import kotlin.Unit;

/**
 * Callbacks bound to a presenter, picked by id. Id 21: an emoji picked in the emoji screen's grid
 * goes to the screen's search presenter, which commits it (SearchPresenter.accept).
 */
public final class PresenterTask implements EmojiSelectCallback {
    public final Object receiver;
    public final int id;

    public PresenterTask(Object receiver, int id) {
        this.receiver = receiver;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            default:
                ValueHolder presenter = ((EmojiScreenPresenter) this.receiver).emojiScreenViewHandler.getPresenter();
                presenter.accept(obj);
                return Unit.INSTANCE;
        }
    }
}
