package util;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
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

    /** The package of the keyboard now chosen on the device; null when none is. */
    public static String getCurrentKeyboardPackage(Context context) {
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName component = current == null ? null : ComponentName.unflattenFromString(current);
        return component == null ? null : component.getPackageName();
    }
}
