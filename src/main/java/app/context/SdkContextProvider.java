/*
 * Reads the shared f4.a_2 configuration afresh on every call and caches nothing. getCustomTags
 * looks up the "rum" entry of its feature map B. getContext combines clock readings from f, flags,
 * the result of d.y(), the values of info provider A and every entry of B into one z5.a_2.
 */
package app.context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kj.s_2;
import kj.x_2;

import z5.d_2;
import z5.e_2;
import z5.f_2;

/* Provides the current context and a copy of the "rum" feature context. */
public final class SdkContextProvider implements ContextProvider {
    public final f4.a_2 config;

    public SdkContextProvider(f4.a_2 config) {
        super();
        this.config = config;
    }

    @Override
    public final Map getCustomTags() {
        Map rumContext;
        Map rumTags = (Map) this.config.B.get("rum");
        // A missing "rum" entry gives null here, and the return line then yields s_2.b; a null
        // result from x_2.r1 ends the same way.
        rumContext = rumTags != null ? x_2.r1(rumTags) : null;

        return rumContext != null ? rumContext : s_2.b;
    }

    @Override
    public final z5.a_2 getContext() {
        f4.a_2 core = this.config;

        f_2 timing;
        w4.c_2 clock = core.f;

        long start = clock.a();
        long end = clock.b();
        // Both readings are treated as milliseconds. For example, start 1000 and end 1250 give
        // duration 250, so f_2 receives 1000000000, 1250000000 and 250000000 nanoseconds plus the
        // raw 250. TimeUnit.toNanos saturates at Long.MAX_VALUE instead of overflowing.
        long duration = end - start;

        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        timing = new f_2(timeUnit.toNanos(start), timeUnit.toNanos(end), timeUnit.toNanos(duration), duration);

        e_2 flags = new e_2(core.s, f4.a_2.E);
        d_2 info = core.d.y();

        u4.a_2 infoProvider = this.config.A;
        // The feature maps are gathered only when A is present. With A null, the name is passed to
        // uj.a_2.k1, and throw null raises a NullPointerException if that call returns.
        if (infoProvider != null) {
            // Copies every feature context map
            Map featureContexts = new LinkedHashMap();
            // The LinkedHashMap keeps B's iteration order. Each key must be a String and each
            // value a Map, or the casts throw ClassCastException.
            for (Map.Entry entry : (Set<Map.Entry>) core.B.entrySet()) {
                featureContexts.put((String) entry.getKey(), x_2.r1((Map) entry.getValue()));
            }
            return new z5.a_2(core.l,
                    core.o,
                    core.t,
                    core.n.getVersion(),
                    core.u,
                    core.p,
                    core.q,
                    timing,
                    flags,
                    info,
                    new z5.b_2(infoProvider.n(),
                            infoProvider.g(),
                            infoProvider.r(),
                            infoProvider.x(),
                            infoProvider.o(),
                            infoProvider.p(),
                            infoProvider.k(),
                            infoProvider.u(),
                            infoProvider.m()),
                    core.h.b(),
                    core.g.n(),
                    featureContexts);
        } else {
            uj.a_2.k1("androidInfoProvider");
            throw null;
        }
    }
}
