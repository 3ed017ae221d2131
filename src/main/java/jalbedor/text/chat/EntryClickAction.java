/*
 * A no-argument Kotlin lambda that binds one ChatEntry to a callback of the adapter. Kinds 0 and 2
 * pass the entry to onCopyClicked; kind 1 and every other kind pass it to onPasteClicked. invoke()
 * performs the dispatch and returns Unit. The adapter's callback is read each time the lambda
 * runs.
 */
package jalbedor.text.chat;

import app.chat.ChatEntry;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EntryClickAction extends Lambda implements Function0 {
    public final int kind;
    public final GarmeRiaAdapter owner;
    public final ChatEntry entry;

    public EntryClickAction(GarmeRiaAdapter textAdapter, ChatEntry chatEntry, int i) {
        // Arity 0 matches Function0; the entry and adapter are captured here.
        super(0);
        this.kind = i;
        this.owner = textAdapter;
        this.entry = chatEntry;
    }

    public final void dispatchEntry() {
        int i = this.kind;
        ChatEntry chatEntry = this.entry;
        GarmeRiaAdapter textAdapter = this.owner;
        switch (i) {
            case 0:
                Function1 function1 = textAdapter.onCopyClicked;
                // Throws NullPointerException with the captured-variable name if the entry is
                // null, before any callback runs.
                Intrinsics.checkNotNullExpressionValue(chatEntry, "$entry");
                function1.invoke(chatEntry);
                return;
            case 1:
                Function1 function12 = textAdapter.onPasteClicked;
                Intrinsics.checkNotNullExpressionValue(chatEntry, "$entry");
                function12.invoke(chatEntry);
                return;
            case 2:
                Function1 function13 = textAdapter.onCopyClicked;
                Intrinsics.checkNotNullExpressionValue(chatEntry, "$entry");
                function13.invoke(chatEntry);
                return;
            // Any kind other than 0, 1 or 2 behaves like kind 1.
            default:
                Function1 function14 = textAdapter.onPasteClicked;
                Intrinsics.checkNotNullExpressionValue(chatEntry, "$entry");
                function14.invoke(chatEntry);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                dispatchEntry();
                return unit;
            case 1:
                dispatchEntry();
                return unit;
            case 2:
                dispatchEntry();
                return unit;
            default:
                dispatchEntry();
                return unit;
        }
    }
}
