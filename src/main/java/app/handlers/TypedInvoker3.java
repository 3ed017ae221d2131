/*
 * Keeps just kind from its arguments. invoke's case 0 and default both send the value to o1_2.x
 * and then execute throw null, giving a NullPointerException if that call returns.
 */
package app.handlers;

import app.types.o1_2;

import app.handlers.t_2;

public final class TypedInvoker3 implements u8.i_2 {
    public final int kind;

    public TypedInvoker3(t_2 errors, c8.s_2 value, int kind) {
        this.kind = kind;
    }

    @Override // u8.i_2
    public final void invoke(Object value) {
        switch(this.kind) {
            case 0: {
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
