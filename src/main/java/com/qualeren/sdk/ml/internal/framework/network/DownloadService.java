package com.qualeren.sdk.ml.internal.framework.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the ML model files: a plain GET with the SDK's user agent through the host's custom
 * interceptors (MochaMlSdk.interceptors).
 */
public final class DownloadService {
    public final NetworkConfig config;
    public final OkHttpClient client;

    public DownloadService(NetworkConfig config) {
        this.config = config;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Object interceptor : config.customInterceptors) {
            builder.addInterceptor((Interceptor) interceptor);
        }
        this.client = builder.build();
    }

    /** Returns the body of a successful response; the caller closes it. */
    public final ResponseBody download(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .header("User-Agent", config.networkUserAgent.userAgent)
                .build();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response.body();
    }
}
