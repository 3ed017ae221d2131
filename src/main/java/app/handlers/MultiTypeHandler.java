/*
 * One class serves several callback interfaces. The kind chosen at construction picks the branch
 * taken in a, e and invoke, while b, createExtractors and release behave the same for every kind.
 */
package app.handlers;

import app.types.o1_2;

import android.net.Uri;

import app.handlers.t_2;

import c8.u0_2;

import java.util.Map;
import java.util.regex.Pattern;

import u8.b0_2;

import app.animation.z_2;

public final class MultiTypeHandler implements u8.i_2, u8.d_2, g7.q_2, h7.n_2, y7.g_2, s7.t_2, t8.j_2, z_2 {
    // Selects which of the merged behaviours this instance performs
    public final int kind;

    public MultiTypeHandler(int kind) {
        super();
        this.kind = kind;
    }

    public MultiTypeHandler(t_2 errors, int flags, long value1, long value2, int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 calls a() and kind 1 calls c() on target cast to g7.o_2; any other kind releases
     * field b of a u0_2. A target of the wrong type raises ClassCastException.
     */
    @Override
    public void a(Object target) {
        switch(this.kind) {
            case 0: {
                ((g7.o_2)target).a();
                return;
            }
            case 1: {
                ((g7.o_2)target).c();
                return;
            }
            default: {
                ((u0_2)target).b.release();
                return;
            }
        }
    }

    @Override
    public h7.k_2[] b(Uri uri, Map map) {
        return this.createExtractors();
    }

    /**
     * Each call returns a fresh one-element array holding a new r7.d_2; b ignores its uri and map
     * and delegates here.
     */
    public h7.k_2[] createExtractors() {
        return new h7.k_2[]{new r7.d_2()};
    }

    @Override
    public int e(Object item) {
        switch(this.kind) {
            case 19: {
                s7.l_2 codecInfo = (s7.l_2)item;
                Pattern pattern = s7.u.a;
                String name = codecInfo.a;
                // Names starting "OMX.google" or "c2.android" score 1. Otherwise
                // "OMX.MTK.AUDIO.DECODER.RAW" scores -1 when b0_2.a is below 26, and any other
                // name scores 0. For example, "c2.android.aac.decoder" gives 1.
                return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                        ? b0_2.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
            }
            default: {
                s7.l_2 codecInfo = (s7.l_2)item;
                Pattern pattern = s7.u.a;
                // Only the "OMX.google" prefix counts here, so "c2.android.aac.decoder" gives 0.
                return codecInfo.a.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    @Override
    public void invoke(Object value) {
        // Both branches pass value to o1_2.x and then execute throw null, which raises a
        // NullPointerException if that call returns.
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

    @Override
    public void release() {
    }
}
