package app.keyboard.callbacks;

import gn.h0_2;
import gn.u;

import kotlin.jvm.internal.Intrinsics;

import app.network.NetworkMonitor;
import app.network.NetworkObserver;

// Lets requests through only while the device has an internet connection.

public final class SdkComponent implements u {
    public final NetworkObserver networkObserver;

    public SdkComponent(NetworkObserver networkObserver) {
        Intrinsics.checkNotNullParameter(networkObserver, "networkObserver");
        this.networkObserver = networkObserver;
    }

    @Override
    public final h0_2 a(ln.g_2 chain) {
        try {
            // When hasInternet is false, chain is not called and NoInternetException is thrown
            // instead.
            if (((NetworkMonitor) this.networkObserver).hasInternet()) {
                return chain.b(chain.e);
            }
            throw new NoInternetException();
        } catch (Throwable th) {
            // Rethrown unchanged, so NoInternetException and any failure from chain reach the
            // caller as they are.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
