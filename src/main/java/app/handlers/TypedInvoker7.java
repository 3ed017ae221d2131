/*
 * kind is fixed by which constructor overload runs: (t_2, int, long) sets 0 and (t_2, long, int)
 * sets 1. So new TypedInvoker7(e, 5, 10L) gets 0 and new TypedInvoker7(e, 10L, 5) gets 1. Both
 * branches of invoke end in throw null after o1_2.x.
 */
package app.handlers;

import app.types.o1_2;

import app.handlers.t_2;

public final class TypedInvoker7 implements u8.i_2 {
    public final int kind;

    public TypedInvoker7(t_2 errors, int flags, long value) {
        super();
        this.kind = 0;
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

    public TypedInvoker7(t_2 errors, long value, int flags) {
        this.kind = 1;
    }
}
