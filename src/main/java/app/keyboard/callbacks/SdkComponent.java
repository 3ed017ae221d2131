/*
 * OkHttp interceptor that forwards each request down the chain only while networkObserver reports
 * internet access. Otherwise the call fails with NoInternetException before any network I/O.
 */
package app.keyboard.callbacks;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import app.network.NetworkObserver;

// Lets requests through only while the device has an internet connection.

public final class SdkComponent implements Interceptor {
    public final NetworkObserver networkObserver;

    public SdkComponent(NetworkObserver networkObserver) {
        Intrinsics.checkNotNullParameter(networkObserver, "networkObserver");
        this.networkObserver = networkObserver;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            if (this.networkObserver.hasInternet()) {
                return chain.proceed(chain.request());
            }
            throw new NoInternetException();
        } catch (Throwable th) {
            // Every Throwable is rethrown unchanged, including NoInternetException and an
            // IOException from proceed, so OkHttp callers see the original type.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
