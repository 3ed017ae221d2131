package app.ime;

import app.dispatch.CallbackDispatcher;

import app.dispatch2.DefaultActions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Shared default handlers; the fields are static and mutable, so a reassignment affects every
 * later user.
 */
public abstract class Defaults {

    /**
     * Built with no continuation; it only serves as a handler that yields an empty list.
     */
/* LEFT OUT: app.ime.EmptyCoroutine (suspend lambda on shortened coroutine names) is not in the build yet; nothing reads this yet
    public static Function2 emptyResultHandler = new EmptyCoroutine(null);
LEFT OUT end */

    public static Function2 defaultAction = DefaultActions.INSTANCE;

    public static Function1 defaultListener = CallbackDispatcher.PLUGINS;

    /** The SDK module JalbedorSdk.start sets; nothing reads it yet. */
    public static Object callback;
}
