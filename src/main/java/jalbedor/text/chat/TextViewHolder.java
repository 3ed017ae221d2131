/*
 * RecyclerView holder for a plain chat text item. It keeps the binding, the null-checked styles
 * and an action helper, and recompose() forwards to that helper.
 */
package jalbedor.text.chat;

import androidx.recyclerview.widget.RecyclerView;

import textitem.TappaTextItemBinding;

import app.chat.ChatStyles;

import kotlin.jvm.internal.Intrinsics;

import holders.TappaTextHolder;
import holders.TappaTextHolderFactory;

public final class TextViewHolder extends RecyclerView.ViewHolder implements TappaTextHolder {
    public final TappaTextItemBinding binding;
    public final TappaTextHolderFactory onAction;
    public final ChatStyles styles;

    public TextViewHolder(TappaTextItemBinding binding, ChatStyles styles, TappaTextHolderFactory onAction) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(styles, "styles");
        this.binding = binding;
        this.styles = styles;
        this.onAction = onAction;
    }

    @Override
    public final void recompose() {
        // onAction is not null-checked in the constructor, so a null helper fails only when
        // recompose runs.
        this.onAction.recompose();
    }
}
