package app.emoji2;

import android.animation.Animator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import themes.drawables.EmojiClickAnimator;

/**
 * One emoji cell. A tap plays the click animation and hands the emoji (the view's tag) to the
 * selection callback.
 */
public final class EmojiViewHolder extends RecyclerView.ViewHolder {
    public final TextView emojiText;
    public final Animator emojiAnimator;

    public EmojiViewHolder(TextView emojiText, EmojiClickAnimator emojiClickAnimator, Function1 onItemSelected) {
        super(emojiText);
        this.emojiText = emojiText;
        this.emojiAnimator = emojiClickAnimator.create(emojiText);
        emojiText.setOnClickListener(view -> {
            emojiAnimator.start();
            onItemSelected.invoke((String) view.getTag());
        });
    }
}
