/*
 * Wraps a selector fixed at construction and retains nothing else from its arguments.
 */
package app.handlers;

import app.types.o1_2;

import app.handlers.t_2;

public final class TypedInvoker4 implements u8.i_2 {
    public final int kind;

    public TypedInvoker4(t_2 errors, int kind) {
        this.kind = kind;
    }

    @Override // u8.i_2
    public final void invoke(Object value) {
        // Kinds 0 through 5 and every other value have their own case, yet each case does the same
        // thing: it passes value to o1_2.x and then executes throw null, which raises a
        // NullPointerException if that call returns.
        switch(this.kind) {
            case 0: {
                o1_2.x(value);
                throw null;
            }
            case 1: {
                o1_2.x(value);
                throw null;
            }
            case 2: {
                o1_2.x(value);
                throw null;
            }
            case 3: {
                o1_2.x(value);
                throw null;
            }
            case 4: {
                o1_2.x(value);
                throw null;
            }
            case 5: {
                o1_2.x(value);
                throw null;
            }
            default: {
                o1_2.x(value);
                throw null;
            }
        }
    }
}
