package tasks;

import app.emoji2.EmojiRepository;
import app.emoji2.TextItem;

import io.reactivex.functions.Action;

/**
 * An Rx action whose kind selects the body. Kind 16 stores an emoji (a TextItem) in the recent
 * emojis of an EmojiRepository.
 */
public final class ActionTask implements Action {
    public final int kind;
    public final Object target;
    public final Object value;

    public ActionTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ((EmojiRepository) this.target).addRecent(((TextItem) this.value).text);
            }
        }
    }
}
