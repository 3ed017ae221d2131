/*
 * Keeps only kind, not the string. Both branches of invoke give the value to o1_2.x and then
 * execute throw null, which raises a NullPointerException if that call returns.
 */
package app.handlers;

import app.types.o1_2;

import app.handlers.t_2;

public final class TypedInvoker9 implements u8.i_2 {
    public final int kind;

    public TypedInvoker9(t_2 errors, String value, int kind) {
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
