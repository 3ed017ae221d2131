/*
 * Holds the click animator that EmojiScreenPresenter passes to each EmojiAdapter it builds when
 * emoji content is ready.
 */
package app.emoji2;

import themes.drawables.EmojiClickAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiClickedAnimatorHolder {
    public final EmojiClickAnimator animator;

    public EmojiClickedAnimatorHolder(EmojiClickAnimator emojiClickAnimator) {
        // A null animator throws here, so the field is never null.
        Intrinsics.checkNotNullParameter(emojiClickAnimator, "onEmojiClickedAnimator");
        this.animator = emojiClickAnimator;
    }
}
