/*
 * Adapts a wrapped function into a lifecycle Observer. Each value passed to onChanged goes
 * straight to that function. Equality and hash code follow the wrapped function, so two adapters
 * around the same function compare equal.
 */
package app.flow;

import androidx.lifecycle.Observer;

import app.dispatch2.StateCallback;

import checks.Intrinsics;

import functions.AdFailedListener;

import runtime.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {

    public final AdFailedListener function;

    public FunctionObserver(StateCallback function) {
        this.function = function;
    }

    @Override
    public final AdFailedListener getFunction() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        // Any object that is both an Observer and a FunctionAdapter counts as equal if it exposes
        // an equal function, not just another instance of this class.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            equal = false;
        } else {
            equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunction());
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
