/*
 * A Kotlin function reference bound to a LinkNavigator receiver. invoke casts its argument to
 * String and calls openLink with false as the second argument. Every kind does the same, so kind
 * has no effect on the result.
 */
package jalbedor.text.chat;

import app.keyboard.callbacks.LinkNavigator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.Unit;

/** Function reference to LinkNavigator.openLink that never opens in a new task. */
public final class LinkOpenAction extends FunctionReference implements Function1 {
    public final int kind;

    public LinkOpenAction(LinkNavigator linkNavigator, int i) {
        // Arity 1, the bound receiver, the owner class, the method name and its JVM signature
        // describe the referenced method for Kotlin reflection and for comparing references.
        super(1, linkNavigator, LinkNavigator.class, "openLink", "openLink(Ljava/lang/String;Z)V", 0);
        this.kind = i;
    }

    public final void openLink(String p0) {
        int i = this.kind;
        Object receiver = this.receiver;
        switch (i) {
            case 0:
                // A null URL throws NullPointerException here, before the navigator is called.
                Intrinsics.checkNotNullParameter(p0, "p0");
                ((LinkNavigator) receiver).openLink(p0, false);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(p0, "p0");
                ((LinkNavigator) receiver).openLink(p0, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(p0, "p0");
                ((LinkNavigator) receiver).openLink(p0, false);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                openLink((String) obj);
                return unit;
            case 1:
                openLink((String) obj);
                return unit;
            default:
                openLink((String) obj);
                return unit;
        }
    }
}
