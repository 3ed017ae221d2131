/*
 * RecyclerView holder for a chat text item with links. It keeps the binding, styles, selector
 * callback, copy helper and LinkNavigator. Unlike ClickableTextViewHolder it has no selection
 * delegate, so recompose() forwards only to the copy helper. The constructor null-checks styles,
 * onTextSelectorAction and linkNavigator, and caches the vertical padding.
 */
package jalbedor.text.chat;

import androidx.recyclerview.widget.RecyclerView;

import textitem.TappaTextItemBinding;

import app.keyboard.callbacks.LinkNavigator;

import app.chat.ChatStyles;

import kotlin.jvm.internal.Intrinsics;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import kotlin.jvm.functions.Function1;

import holders.TappaTextHolder;
import holders.TappaTextHolderFactory;

public final class LinkTextViewHolder extends RecyclerView.ViewHolder implements TappaTextHolder {
    public final TappaTextItemBinding binding;
    public final LinkNavigator linkNavigator;
    public final TappaTextHolderFactory onCopy;
    public final Function1 onTextSelectorAction;
    public final ChatStyles styles;
    public final int verticalPadding;

    public LinkTextViewHolder(TappaTextItemBinding binding, ChatStyles styles, Function1 onTextSelectorAction, TappaTextHolderFactory onCopy, LinkNavigator linkNavigator) {
        // Runs before the null checks, so a null binding fails here first.
        super(binding.root);
        Intrinsics.checkNotNullParameter(styles, "styles");
        Intrinsics.checkNotNullParameter(onTextSelectorAction, "onTextSelectorAction");
        Intrinsics.checkNotNullParameter(linkNavigator, "linkNavigator");
        this.binding = binding;
        this.styles = styles;
        this.onTextSelectorAction = onTextSelectorAction;
        this.onCopy = onCopy;
        this.linkNavigator = linkNavigator;
        // Same dimension resource as ClickableTextViewHolder, resolved once to whole pixels.
        this.verticalPadding = this.binding.root.getContext().getResources().getDimensionPixelSize(R.dimen.mocha_jalbedor_text_item_view_padding_vertical);
    }

    @Override
    public final void recompose() {
        // onCopy is not null-checked in the constructor, so a null helper fails here.
        this.onCopy.recompose();
    }
}
