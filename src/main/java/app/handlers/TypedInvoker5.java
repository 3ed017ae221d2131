/*
 * Stores only kind, ignoring flags and the error collector. invoke has cases 0 to 3 plus a
 * default, and each passes the value to o1_2.x and then executes throw null, which raises a
 * NullPointerException whenever o1_2.x returns.
 */
package app.handlers;

import app.types.o1_2;

import app.handlers.t_2;

public final class TypedInvoker5 implements u8.i_2 {
    public final int kind;

    public TypedInvoker5(t_2 errors, int flags, int kind) {
        this.kind = kind;
    }

    @Override // u8.i_2
    public final void invoke(Object value) {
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
            default: {
                o1_2.x(value);
                throw null;
            }
        }
    }
}
