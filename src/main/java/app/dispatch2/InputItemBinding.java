package app.dispatch2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import quicklinks.QuickLinksView;

/** A listener lambda over a target, the kind telling which: 20, a theme change restyles the quick links strip. */
public final class InputItemBinding implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public InputItemBinding(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ((QuickLinksView) target).applyTheme();
        return Unit.INSTANCE;
    }
}
