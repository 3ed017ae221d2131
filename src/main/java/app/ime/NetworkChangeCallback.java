/*
 * Reacts to a network becoming available or being lost by posting the same task to the input
 * method's handler with a one-second delay, so both events lead to the same deferred work on that
 * handler's thread; the superclass callback runs after the post.
 */
package app.ime;

import android.net.ConnectivityManager;
import android.net.Network;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.inputmethod.latin.LatinIME;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public static final int $stable = 0;
    public final MochaIME ime;

    public NetworkChangeCallback(MochaIME mochaIME) {
        this.ime = mochaIME;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        LatinIME latinIME = this.ime;
        latinIME.mHandler.postDelayed(new androidx.activity.d_2(latinIME, 27), 1000L);
        super.onAvailable(network);
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        LatinIME latinIME = this.ime;
        latinIME.mHandler.postDelayed(new androidx.activity.d_2(latinIME, 27), 1000L);
        super.onLost(network);
    }
}
