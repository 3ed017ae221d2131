/*
 * Adapts several interfaces, and neither constructor keeps its arguments. apply returns its
 * argument cast to o7.p_2, invoke ends in throw null after o1_2.x, and onDestroy calls
 * moxy.a_2.a().
 */
package app.handlers;

import app.types.o1_2;

import androidx.emoji2.text.u;

import app.handlers.t_2;

import moxy.OnDestroyListener;

public final class SchedulerTransformer implements u8.i_2, cb.a_2, ji.t_2, OnDestroyListener, z9.g_2, s7.o_2 {
    public SchedulerTransformer(u config) {
        super();
    }

    public SchedulerTransformer(t_2 collector, int first, int second) {
        super();
    }

    @Override
    public Object apply(Object value) {
        // A value of any other type raises ClassCastException, while null passes through
        // unchanged.
        return (o7.p_2) value;
    }

    @Override
    public void invoke(Object value) {
        o1_2.x(value);
        throw null;
    }

    @Override
    public void onDestroy() {
        moxy.a_2.a();
    }
}
