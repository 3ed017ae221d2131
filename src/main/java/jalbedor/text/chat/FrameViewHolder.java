/*
 * RecyclerView holder for a language item. It keeps the binding and the chat styles; the styles
 * are null-checked, and the root must be a FrameLayout.
 */
package jalbedor.text.chat;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatStyles;

import kotlin.jvm.internal.Intrinsics;

import layouts.LanguageItemBinding;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final LanguageItemBinding binding;
    public final ChatStyles styles;

    public FrameViewHolder(LanguageItemBinding languageItemBinding, ChatStyles chatStyles) {
        // The cast throws ClassCastException if the binding's root is not a FrameLayout.
        super((FrameLayout) languageItemBinding.root);
        Intrinsics.checkNotNullParameter(chatStyles, "styles");
        this.binding = languageItemBinding;
        this.styles = chatStyles;
    }
}
