package app.dispatch2;

import com.qualeren.keyboard.framework.MochaIME;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lambdas over the keyboard service (R8 merged them into one class; kind picks the body).
 * Kind 16: the text observer of ImeLifecycleHandler.onStart, which hands the field's new text to
 * every text-typing callback of the service.
 */
public final class ImeLambda implements Function1 {
    public final MochaIME ime;
    public final int kind;

    public ImeLambda(MochaIME ime, int kind) {
        this.ime = ime;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 16:
                // Copied first, so a callback that changes the set does not disturb the loop.
                for (Object callback : new ArrayList<>(ime.textTypeCallbacks)) {
                    ((Function1) callback).invoke((CharSequence) arg);
                }
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
