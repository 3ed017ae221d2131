/*
 * Static helpers: d completes a CompletableFuture with a value, e completes it exceptionally with
 * an HttpException, a builds a MediaCodec.CryptoInfo.Pattern from its encrypt and skip block
 * counts, and b does nothing.
 */
package retrofit2;

import android.media.MediaCodec;

import java.util.concurrent.CompletableFuture;

public abstract class a_2 {
    public static void b() {
    }

    public static void d(CompletableFuture completableFuture, Object obj) {
        completableFuture.complete(obj);
    }

    public static void e(CompletableFuture completableFuture, HttpException httpException) {
        completableFuture.completeExceptionally(httpException);
    }

    public static MediaCodec.CryptoInfo.Pattern a(int i, int i2) {
        return new MediaCodec.CryptoInfo.Pattern(i, i2);
    }
}
