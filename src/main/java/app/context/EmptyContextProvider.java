/*
 * Supplies a placeholder context made of empty strings, zero numbers and empty maps, for callers
 * that need a ContextProvider with no live data behind it.
 */
package app.context;

import java.util.Map;

import kj.s_2;

import z5.d_2;
import z5.e_2;
import z5.f_2;
import z5.g_2;

/* Provides an empty context. */
public final class EmptyContextProvider implements ContextProvider {
    @Override
    public final Map getCustomTags() {
        return s_2.b;
    }

    @Override
    public final z5.a_2 getContext() {
        // A new object is built on every call, with all four timing values zero, z5.c_2.OTHER and
        // h5.a_2.NOT_GRANTED.
        return new z5.a_2("", "", "", "", "", "", "", new f_2(0L, 0L, 0L, 0L), new e_2(true, 0),
                new d_2(12, null, null, null, null,
                        null, null), new z5.b_2("", "", "", z5.c_2.OTHER,
                "", "", "", "", ""), new g_2(null, null,
                null, s_2.b), h5.a_2.NOT_GRANTED, s_2.b);
    }
}
