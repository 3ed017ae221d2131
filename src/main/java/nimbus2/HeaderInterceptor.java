/*
 * A request interceptor with two behaviours chosen by its constructor. Mode 0 holds a v_2 content
 * type and gzip-encodes outgoing bodies by adding Content-Encoding: gzip and wrapping the body in
 * a kind 0 RequestBodyWrapper. That wrapper reads this interceptor's target back as its fallback
 * content type. Mode 1 holds a NetworkConfig and adds its user-agent value as a User-Agent header.
 */
package nimbus2;

import com.qualeren.sdk.ml.internal.framework.network.NetworkConfig;

import gn.c0_2;
import gn.d0_2;
import gn.h0_2;
import gn.u;
import gn.v_2;

public final class HeaderInterceptor implements u {
    public final int mode;
    public final Object target;

    public HeaderInterceptor(v_2 contentType) {
        this.mode = 0;
        this.target = contentType;
    }

    @Override // gn.u
    public final h0_2 a(ln.g_2 chain) {
        int mode = this.mode;
        d0_2 request = chain.e;
        switch (mode) {
            case 0: {
                // Requests that already declare an encoding are passed on unchanged.
                d0_2 outgoing;
                if ((request.c.a("Content-Encoding") != null ? 1 : 0) != 0) {
                    outgoing = request;
                } else {
                    outgoing = null;
                }
                if (outgoing == null) {
                    // The copy gets the gzip header, and its body becomes a wrapper around the
                    // original request with this interceptor as payload. The wrapper can then fall
                    // back to target when the original body declares no content type.
                    c0_2 builder = new c0_2(request);
                    builder.b("Content-Encoding", "gzip");
                    Object payload = this;
                    RequestBodyWrapper requestBodyWrapper = new RequestBodyWrapper(0, request, payload);
                    builder.c(request.b, requestBodyWrapper);
                    outgoing = new d0_2(builder);
                }
                return chain.b(outgoing);
            }
            // Reached only in mode 1, where target is a NetworkConfig.
            default: {
                c0_2 builder = new c0_2(request);
                NetworkConfig networkConfig = (NetworkConfig) target;
                builder.a("User-Agent", networkConfig.networkUserAgent.value);
                return chain.b(new d0_2(builder));
            }
        }

    }

    public HeaderInterceptor(NetworkConfig networkConfig) {
        this.mode = 1;
        this.target = networkConfig;
    }
}
