package com.qualeren.sdk.internal.framework.api;

import gn.Interceptor;
import gn.Request;
import gn.RequestBuilder;
import gn.Response;

import ln.Chain;

import uj.Intrinsics;

import vj.Callback;

/**
 * OkHttp-style interceptor that adds fixed User-Agent and JSON Content-Type headers to every
 * outgoing request.
 */
public final class HeadersInterceptor implements Interceptor {

    public final String userAgent;

    /** Supplies the Authorization header value, if any. */
    public final Callback authorization;

    /**
     * The authorization callback is always null with this constructor, so no Authorization header
     * is ever added.
     */
    public HeadersInterceptor(String str) {
        Intrinsics.checkNotNullParameter(str, "userAgent");
        this.userAgent = str;
        this.authorization = null;
    }

    @Override
    public final Response intercept(Chain chain) {
        RequestBuilder builder = new RequestBuilder(chain.request);
        // header() sets rather than appends, so these values replace any the request already
        // carried.
        builder.header("User-Agent", this.userAgent);
        builder.header("Content-Type", "application/json");
        Callback callback = this.authorization;
        String str = callback != null ? (String) callback.get() : null;
        // A null token leaves the request without an Authorization header instead of sending an
        // empty one.
        if (str != null) {
            builder.header("Authorization", str);
        }
        return chain.proceed(new Request(builder));
    }
}
