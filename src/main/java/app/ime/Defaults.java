package app.ime;

import app.dispatch.CallbackDispatcher;

import app.dispatch2.DefaultActions;

import vj.AdFailedListener;
import vj.Function2;

/**
 * Shared default handlers; the fields are static and mutable, so a reassignment affects every
 * later user.
 */
public abstract class Defaults {

    /**
     * Built with no continuation; it only serves as a handler that yields an empty list.
     */
    public static Function2 emptyResultHandler = new EmptyCoroutine(null);

    public static Function2 defaultAction = DefaultActions.INSTANCE;

    public static AdFailedListener defaultListener = CallbackDispatcher.PLUGINS;

    /** The SDK module JalbedorSdk.start sets; nothing reads it yet. */
    public static Object callback;
}
