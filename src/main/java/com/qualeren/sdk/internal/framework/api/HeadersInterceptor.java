/*
 * OkHttp interceptor that rewrites every outgoing request to carry a fixed User-Agent and a JSON
 * Content-Type, plus an Authorization header whenever the supplier returns a value.
 */
package com.qualeren.sdk.internal.framework.api;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeadersInterceptor implements Interceptor {

    public final String userAgent;

    /** Supplies the Authorization header value, if any. */
    public final Function0 authorization;

    public HeadersInterceptor(String str) {
        Intrinsics.checkNotNullParameter(str, "userAgent");
        this.userAgent = str;
        // With this constructor there is no supplier, so no request gets an Authorization header.
        this.authorization = null;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any existing value under the same name rather than adding a second
        // one.
        builder.header("User-Agent", this.userAgent);
        builder.header("Content-Type", "application/json");
        Function0 callback = this.authorization;
        // The supplier is asked again on every request, so its value may change between calls, and
        // a null result skips the header.
        String str = callback != null ? (String) callback.invoke() : null;
        if (str != null) {
            builder.header("Authorization", str);
        }
        return chain.proceed(builder.build());
    }
}
