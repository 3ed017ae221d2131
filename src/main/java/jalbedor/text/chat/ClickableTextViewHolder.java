/*
 * RecyclerView holder for a chat text item. It keeps the binding, styles, selector callback,
 * selection delegate, copy helper and LinkNavigator for the code that binds it. recompose()
 * forwards to the copy helper and then to the selection delegate. The vertical padding is read
 * from resources once, in the constructor.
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
import holders.TappaTextRecomposer;

public final class ClickableTextViewHolder extends RecyclerView.ViewHolder implements TappaTextHolder {
    public static final int DEFAULT_FLAG = 0;
    public final TappaTextItemBinding binding;
    public final LinkNavigator linkNavigator;
    public final TappaTextHolderFactory onCopy;
    public final Function1 onTextSelectorAction;
    public final TappaTextRecomposer selectionDelegate;
    public final ChatStyles styles;
    public final int verticalPadding;

    public ClickableTextViewHolder(TappaTextItemBinding binding, ChatStyles styles, Function1 onTextSelectorAction, TappaTextRecomposer selectionDelegate, TappaTextHolderFactory onCopy, LinkNavigator linkNavigator) {
        // super must run first in Java, so a null binding fails here before any of the named
        // checks.
        super(binding.root);
        Intrinsics.checkNotNullParameter(styles, "styles");
        Intrinsics.checkNotNullParameter(onTextSelectorAction, "onTextSelectorAction");
        Intrinsics.checkNotNullParameter(linkNavigator, "linkNavigator");
        this.binding = binding;
        this.styles = styles;
        this.onTextSelectorAction = onTextSelectorAction;
        this.selectionDelegate = selectionDelegate;
        this.onCopy = onCopy;
        this.linkNavigator = linkNavigator;
        // Resolved to whole pixels once per holder, so later binds need no resource lookup.
        this.verticalPadding = this.binding.root.getContext().getResources().getDimensionPixelSize(R.dimen.mocha_jalbedor_text_item_view_padding_vertical);
    }

    @Override
    public final void recompose() {
        // The copy helper is recomposed before the selection delegate. Neither field is
        // null-checked in the constructor.
        this.onCopy.recompose();
        this.selectionDelegate.recompose();
    }
}
