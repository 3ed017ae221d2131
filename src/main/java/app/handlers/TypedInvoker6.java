/*
 * The first constructor argument, yesNo, becomes kind, and the other two are not kept. invoke has
 * cases 0, 1 and 2 and a default, each handing value to o1_2.x and then executing throw null.
 */
package app.handlers;

import app.types.o1_2;

import app.handlers.t_2;

public final class TypedInvoker6 implements u8.i_2 {
    public final int kind;

    public TypedInvoker6(int yesNo, t_2 errors, bm.p_2 value) {
        this.kind = yesNo;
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
