/*
 * The constructor's Exception argument is not stored; only kind is. invoke has cases 0, 1 and 2
 * and a default, and every one passes the value to o1_2.x and then executes throw null, raising a
 * NullPointerException if that call returns.
 */
package app.handlers;

import app.types.o1_2;

import app.handlers.t_2;

public final class TypedInvoker12 implements u8.i_2 {
    public final int kind;

    public TypedInvoker12(t_2 errors, Exception value, int kind) {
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
            default: {
                o1_2.x(value);
                throw null;
            }
        }
    }
}
