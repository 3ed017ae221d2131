/*
 * Wraps one of several one-argument methods on a clipboard toolbar button, the keyboard service or
 * the views controller as a Kotlin Function1, picked by kind. The constructor gives
 * FunctionReferenceImpl the owner class, name and JVM signature that the kind maps to, which is
 * what its equality compares. invoke casts the receiver and argument and calls the matching
 * method. Kinds 10 and 11 map to the same method, as do 16 and 17.
 */
package callbacks;

import android.view.View;

import app.ime.ViewsController;
import clipboard.ClipboardToolbarButton;
import com.qualeren.keyboard.framework.MochaIME;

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
        // Arity 1, flags 0. The three lookups run before the field is set, so an unknown kind
        // fails here with IllegalArgumentException rather than later at invoke.
        super(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0);
        this.kind = kind;
    }

    private static Class<?> ownerOf(int kind) {
        switch (kind) {
            case 10:
            case 11:
                return ClipboardToolbarButton.class;
            case 16:
            case 17:
            case 18:
                return MochaIME.class;
            case 19:
                return ViewsController.class;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    private static String nameOf(int kind) {
        switch (kind) {
            case 10:
            case 11:
                return "refreshEnabled";
            case 16:
            case 17:
                return "updateClipboardToolbar";
            case 18:
                return "onKeyPressed";
            case 19:
                return "showFullScreenView";
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    private static String signatureOf(int kind) {
        switch (kind) {
            case 10:
            case 11:
                return "refreshEnabled(Ljava/lang/String;)V";
            case 16:
            case 17:
                return "updateClipboardToolbar(Ljava/lang/CharSequence;)V";
            // The $keyboard_sdk_release suffix is the JVM name Kotlin gives an internal member, so
            // the signature has to carry it exactly for equality to match.
            case 18:
                return "onKeyPressed$keyboard_sdk_release(Ljava/lang/CharSequence;)V";
            case 19:
                return "showFullScreenView(Landroid/view/View;)V";
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public Object invoke(Object arg) {
        // Each case casts the receiver and the argument to the types its signature names, and a
        // mismatch throws ClassCastException. The default case is unreachable because the
        // constructor rejects other kinds. The result is Unit.
        switch (kind) {
            case 10:
            case 11:
                ((ClipboardToolbarButton) this.receiver).refreshEnabled((String) arg);
                break;
            case 16:
            case 17:
                ((MochaIME) this.receiver).updateClipboardToolbar((CharSequence) arg);
                break;
            case 18:
                ((MochaIME) this.receiver).onKeyPressed$keyboard_sdk_release((CharSequence) arg);
                break;
            case 19:
                ((ViewsController) this.receiver).showFullScreenView((View) arg);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
