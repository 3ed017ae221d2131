package com.qualeren.sdk;

import com.qualeren.sdk.internal.SdkUtilsKt;

import java.io.IOException;
import java.util.Locale;

import kotlin.Unit;

import kotlin.text.Regex;

/* LEFT OUT: the web socket ping (label 1) copies OkHttp's internals (RealWebSocket); nothing in the project reaches it
import nn.ImageCall;
LEFT OUT end */

import kotlin.jvm.internal.Intrinsics;

/**
 * One class for two callbacks, selected by label: 0 builds a logo URL from a domain, and any other
 * label pings an ImageCall.
 */
public final class LogoQrImageLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int label;
    public final Object input;
    public final int dimension;
    public final int quality;

    /**
     * The catch rethrows checked exceptions without wrapping them, so callers see the original
     * exception type.
     */
    @Override
    public final Object invoke() {
        // MochaSdkException leaves this method without being declared
        try {
            switch (this.label) {
                case 0: {
                    String domain = (String) this.input;
                    Regex hPattern = SdkUtilsKt.heightParam;
                    Intrinsics.checkNotNullParameter(domain, "domain");
                    // Dimension must be in 1..1024 and quality in 1..100. Values outside throw
                    // before the URL is built.
                    if (this.dimension < 1 || this.dimension > 1024) {
                        throw new MochaSdkException("Invalid dimension: " + this.dimension);
                    }
                    if (this.quality < 1 || this.quality > 100) {
                        throw new MochaSdkException("Invalid quality: " + this.quality);
                    }
                    // The dimension is used for both height and width. For example, 64, 80 and
                    // "abc" give h_64,w_64,q_80 and logosqr/abc.png.
                    return String.format(Locale.US, "https://assets.mocha.global/mobicast/image/upload/c_pad,h_%d,w_%d,q_%d/logosqr/%s.png", new Object[]{Integer.valueOf(this.dimension), Integer.valueOf(this.dimension), Integer.valueOf(this.quality), domain});
                }
                default: {
/* LEFT OUT: see the import above
                    ImageCall call = (ImageCall) this.input;
                    try {
                        // Here dimension and quality are passed as the two ping arguments. An
                        // IOException fails the call and is not thrown.
                        call.writer.ping(this.dimension, this.quality, true);
                    } catch (IOException e) {
                        call.fail(e);
                    }
                    return Unit.INSTANCE;
LEFT OUT end */
                    throw new UnsupportedOperationException("label " + this.label);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The argument order is dimension, quality, label, input, which is not the field order.
     */
    public LogoQrImageLambda(int dimension, int quality, int label, Object input) {
        super(0);
        this.label = label;
        this.input = input;
        this.dimension = dimension;
        this.quality = quality;
    }
}
