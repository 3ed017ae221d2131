/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer and Predicate, so the same wrapper
 * can be handed to subscribe-style callbacks or filter-style tests. accept passes each value to
 * the function and discards the result, while test passes the value and unboxes the returned
 * Boolean. The stored type number picks a switch case in accept, but every case makes the same
 * call, including the default for numbers not listed. Neither method keeps state between calls,
 * and the constructor checks nothing, so a null function fails only when accept or test runs.
 */
package app.keyboard2;

/* LEFT OUT: the SDK's content and events callbacks (types 22-24: MochaContentSdk.accept, MochaEventsSdk.acceptResult/acceptValue) are not written; nothing in the build makes those types
import com.qualeren.sdk.content.MochaContentSdk;
import com.qualeren.sdk.events.MochaEventsSdk;
LEFT OUT end */

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackWrapper implements Consumer, Predicate {
    /**
     * Called once per value by both accept and test; test needs it to return a Boolean, and accept
     * ignores what it returns.
     */
    public final Function1 callback;
    /**
     * Only selects a case in accept and never changes the outcome; test ignores it.
     */
    public final int type;

    /**
     * Neither argument is validated here, so a null callback surfaces only when the not-null check
     * throws on first use.
     */
    public CallbackWrapper(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        Function1 callback = this.callback;
        // Example: type 3 and type 21 both end in callback.invoke(obj), because 3 has its own
        // case, 21 reaches default, and the bodies are identical.
        switch (type) {
            case 0:
                // Throws if the callback is null, so the function is never invoked on a missing
                // target.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                // Catches every type without its own case, such as 21 or a negative number, and
                // behaves exactly as the listed cases do.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
/* LEFT OUT: the SDK's content and events callbacks (types 22-24: MochaContentSdk.accept, MochaEventsSdk.acceptResult/acceptValue) are not written; nothing in the build makes those types
            // These three types route through SDK static methods rather than invoking the callback
            // directly.
            case 22:
                MochaContentSdk.accept(callback, obj);
                return;
            case 23:
                MochaEventsSdk.acceptResult(callback, obj);
                return;
            case 24:
                MochaEventsSdk.acceptValue(callback, obj);
                return;
LEFT OUT end */
            case 25:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            // Cases placed after default in source order still match normally, because Java does
            // not match labels by their order.
            case 28:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }

    /**
     * Used where RxJava expects a predicate: the callback's result decides whether the value
     * passes.
     */
    @Override
    public final boolean test(Object obj) {
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        // The result must be a non-null Boolean, because another type throws ClassCastException
        // and null throws NullPointerException on unboxing.
        return ((Boolean) this.callback.invoke(obj)).booleanValue();
    }
}
