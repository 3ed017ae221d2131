/*
 * Of its constructor arguments only kind is retained. invoke's case 0 and default both hand the
 * value to o1_2.x and then execute throw null, raising a NullPointerException if that call
 * returns.
 */
package app.handlers;

import a7.g0_2;

import app.types.o1_2;

import app.handlers.t_2;

public final class TypedInvoker10 implements u8.i_2 {
    public final int kind;

    public TypedInvoker10(t_2 errors, g0_2 value1, e7.g_2 value2, int kind) {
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
