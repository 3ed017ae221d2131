package com.qualeren.sdk.internal.framework.links;

import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds monetised links. A link whose host is (or lies under) the root domain of a synced brand
 * is wrapped in the monetise URL format of the synced client config ("%url%" stands for the
 * encoded link; a format without it is a prefix the encoded link follows). Links to other domains
 * come back unchanged; a bare domain is taken as its https link, and one that is no synced brand's is refused.
 */
public final class LinkBuilder {
    /** The database opens only off the main thread; a link opened from the UI waits for this one. */
    private static final ExecutorService LOOKUP = Executors.newSingleThreadExecutor();

    public final ConfigProvider configProvider;
    public final Defaults defaults = Defaults.INSTANCE;
    public final DatabaseHolder databaseHolder;

    public LinkBuilder(ConfigProvider configProvider, DatabaseHolder databaseHolder) {
        this.configProvider = configProvider;
        this.databaseHolder = databaseHolder;
    }

    public final String buildLink(String url, String prefix) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            // A bare domain (MochaSdk.getMonetisedLinkForDomain): its https link, when it is a synced brand's.
            if (!isMonetised(url.toLowerCase(Locale.ROOT))) {
                throw new MochaSdkException("Domain not supported: " + url);
            }
            url = "https://".concat(url);
        } else if (!isMonetised(host.toLowerCase(Locale.ROOT))) {
            return url;
        }
        String encoded;
        try {
            encoded = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return prefix.contains("%url%") ? prefix.replace("%url%", encoded) : prefix.concat(encoded);
    }

    /** True when a synced brand's root domain is the host or a parent domain of it. */
    private boolean isMonetised(String host) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                return LOOKUP.submit(() -> isMonetised(host)).get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        try (Cursor cursor = databaseHolder.getDatabase().query(
                "SELECT 1 FROM brands WHERE root_domain = ? OR ? LIKE '%.' || root_domain LIMIT 1",
                new Object[]{host, host})) {
            return cursor.moveToFirst();
        }
    }

    /** The link settings of the synced client config. */
    public static final class ConfigProvider {
        public final ClientConfigLoader loader;

        public ConfigProvider(ClientConfigLoader loader) {
            this.loader = loader;
        }

        public final Config current() {
            return new Config(loader.getConfig().monetizeUrlFormat);
        }
    }

    public static final class Config {
        /** The monetise URL format; null until a client config with one has been synced. */
        public final String prefix;

        public Config(String prefix) {
            this.prefix = prefix;
        }
    }

    /** The built-in link constants. */
    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();

        private Defaults() {
        }
    }
}
