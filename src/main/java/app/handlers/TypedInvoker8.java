/*
 * Only kind is retained from the constructor. invoke's case 0 and default both pass value to
 * o1_2.x and then execute throw null, raising a NullPointerException if that call returns.
 */
package app.handlers;

import app.types.o1_2;

import app.handlers.t_2;

public final class TypedInvoker8 implements u8.i_2 {
    public final int kind;

    public TypedInvoker8(t_2 errors, boolean flag1, int flags, int kind) {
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
