package ue;

import android.content.Context;

import com.squareup.moshi.Moshi;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * What JalbedorSdk.start hands the keyboard alongside the SDK: the context, a Moshi and the IO
 * dispatcher.
 */
public final class SdkServices {
    public final Context context;
    public final Moshi moshi;
    public final CoroutineDispatcher ioDispatcher;

    public SdkServices(Context context, Moshi moshi, CoroutineDispatcher ioDispatcher) {
        this.context = context;
        this.moshi = moshi;
        this.ioDispatcher = ioDispatcher;
    }
}
