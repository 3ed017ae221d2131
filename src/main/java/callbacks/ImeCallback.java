package callbacks;

import clipboard.ClipboardToolbarButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function references of the keyboard's parts, handed out as listeners (R8 merged them into one
 * class; kind picks the target and the function). Two references are equal when their target and
 * function are, so a listener added under one kind is removed under another kind of the same
 * function.
 */
public final class ImeCallback extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public ImeCallback(Object receiver, int kind) {
        super(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0);
        this.kind = kind;
    }

    private static Class<?> ownerOf(int kind) {
        switch (kind) {
            case 10:
            case 11:
                return ClipboardToolbarButton.class;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    private static String nameOf(int kind) {
        switch (kind) {
            case 10:
            case 11:
                return "refreshEnabled";
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    private static String signatureOf(int kind) {
        switch (kind) {
            case 10:
            case 11:
                return "refreshEnabled(Ljava/lang/String;)V";
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 10:
            case 11:
                ((ClipboardToolbarButton) this.receiver).refreshEnabled((String) arg);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
