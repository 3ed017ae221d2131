package jalbedor.text.chat;

import app.chat.TextSelectionEvent;

import functions.Callback;
import functions.Function1;

import lambda.LambdaBase;

import lang.Unit;

/**
 * The kind maps to an event: 0 is OPEN, 1 is SHARE, 2 is COPY, and any other value is SELECT_ALL.
 */
public final class TextActionHandler extends LambdaBase implements Callback {
    public final int kind;
    public final LinkTextViewHolder owner;

    public TextActionHandler(LinkTextViewHolder linkTextViewHolder, int i) {
        super(0);
        this.kind = i;
        this.owner = linkTextViewHolder;
    }

    public final void dispatchMenuAction() {
        int i = this.kind;
        LinkTextViewHolder linkTextViewHolder = this.owner;
        switch (i) {
            case 0:
                Function1 function1 = linkTextViewHolder.onTextSelectorAction;
                TextSelectionEvent textSelectionEvent = TextSelectionEvent.OPEN;
                function1.invoke(textSelectionEvent);
                return;
            case 1:
                Function1 function12 = linkTextViewHolder.onTextSelectorAction;
                TextSelectionEvent textSelectionEvent2 = TextSelectionEvent.SHARE;
                function12.invoke(textSelectionEvent2);
                return;
            case 2:
                Function1 function13 = linkTextViewHolder.onTextSelectorAction;
                TextSelectionEvent textSelectionEvent3 = TextSelectionEvent.COPY;
                function13.invoke(textSelectionEvent3);
                return;
            default:
                Function1 function14 = linkTextViewHolder.onTextSelectorAction;
                TextSelectionEvent textSelectionEvent4 = TextSelectionEvent.SELECT_ALL;
                function14.invoke(textSelectionEvent4);
                return;
        }
    }

    /**
     * Every branch behaves the same; only dispatchMenuAction reads the kind.
     */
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
