/*
 * Keeps only kind from its constructor arguments. In invoke, cases 0, 1 and the default each pass
 * the value to o1_2.x and then throw null, which raises a NullPointerException if that call
 * returns.
 */
package app.handlers;

import app.types.o1_2;

import app.handlers.t_2;

public final class TypedInvoker implements u8.i_2 {
    public final int kind;

    public TypedInvoker(t_2 errors, boolean flag, int kind) {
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
            default: {
                o1_2.x(value);
                throw null;
            }
        }
    }
}
