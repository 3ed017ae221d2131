package wn;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * Base of the main app's view states (instances compared by identity); also holds the view
 * callback that the application installs at start.
 */
public class ViewHelper {
    public static Function1<Object, Object> factory;

    /**
     * Starts a one-argument coroutine body (a suspend block) detached from the caller, on the
     * given context or else the IO dispatcher.
     */
    public static Job launch(Function1 block, CoroutineContext context) {
        return BuildersKt.launch(GlobalScope.INSTANCE, context != null ? context : Dispatchers.getIO(),
                CoroutineStart.DEFAULT, (scope, continuation) -> block.invoke(continuation));
    }

    /** The same on the IO dispatcher. */
    public static Job launch(Function1 block) {
        return launch(block, null);
    }
}
