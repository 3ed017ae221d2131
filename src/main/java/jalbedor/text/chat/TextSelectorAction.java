/*
 * A no-argument lambda bound to a ClickableTextViewHolder that forwards a fixed
 * TappaTextSelectionAction to the holder's onTextSelectorAction. Kind 0 maps to OPEN, 1 to SHARE,
 * 2 to COPY, and all other kinds to SELECT_ALL. invoke() performs this dispatch and returns Unit.
 */
package jalbedor.text.chat;

import chat.TappaTextSelectionAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class TextSelectorAction extends Lambda implements Function0 {
    public final int kind;
    public final ClickableTextViewHolder owner;

    /**
     * Arity 0 matches Function0; the kind is kept without a range check.
     */
    public TextSelectorAction(ClickableTextViewHolder clickableTextViewHolder, int i) {
        super(0);
        this.kind = i;
        this.owner = clickableTextViewHolder;
    }

    /**
     * The holder's callback was null-checked when the holder was built, so only the chosen
     * constant varies between calls.
     */
    public final void dispatchMenuAction() {
        int i = this.kind;
        ClickableTextViewHolder clickableTextViewHolder = this.owner;
        switch (i) {
            case 0:
                Function1 function1 = clickableTextViewHolder.onTextSelectorAction;
                TappaTextSelectionAction textSelectionEvent = TappaTextSelectionAction.OPEN;
                function1.invoke(textSelectionEvent);
                return;
            case 1:
                Function1 function12 = clickableTextViewHolder.onTextSelectorAction;
                TappaTextSelectionAction textSelectionEvent2 = TappaTextSelectionAction.SHARE;
                function12.invoke(textSelectionEvent2);
                return;
            case 2:
                Function1 function13 = clickableTextViewHolder.onTextSelectorAction;
                TappaTextSelectionAction textSelectionEvent3 = TappaTextSelectionAction.COPY;
                function13.invoke(textSelectionEvent3);
                return;
            // Any kind not 0, 1 or 2 ends here and sends SELECT_ALL.
            default:
                Function1 function14 = clickableTextViewHolder.onTextSelectorAction;
                TappaTextSelectionAction textSelectionEvent4 = TappaTextSelectionAction.SELECT_ALL;
                function14.invoke(textSelectionEvent4);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                dispatchMenuAction();
                return unit;
            case 1:
                dispatchMenuAction();
                return unit;
            case 2:
                dispatchMenuAction();
                return unit;
            default:
                dispatchMenuAction();
                return unit;
        }
    }
}
