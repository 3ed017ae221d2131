package util;

import android.content.Context;
import android.view.LayoutInflater;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.events.MochaEventsSdk;

/** Helpers the code reaches through util.ContextExtKt. */
public final class ContextExtKt {
    private ContextExtKt() {
    }

    /** The SDK's events (MochaSdk.Events). */
    public static MochaEventsSdk eventsSdk() {
        return MochaSdk.Events();
    }

    /** Whether the active network has internet (the in-keyboard browser's page state and button). */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** The layout inflater of the context (the keyboard's panels inflate their views with it). */
    public static LayoutInflater layoutInflater(Context context) {
        return LayoutInflater.from(context);
    }
}
