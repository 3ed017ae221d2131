/*
 * Builds a Datadog configuration whose logs and core settings point at the EU1 site, using the
 * client token and environment from string resources. It starts the SDK core once per process,
 * guarded by the shared SdkRegistry.initialized flag. It then wraps an SDK-backed log handler, or
 * a no-op handler if the SDK core, its logs feature or its core feature is missing, in a Logger.
 * Finally it registers itself with the analytics tracker, which then calls onEvent and
 * setAttribute. Attributes set through setAttribute are kept on the Logger and merged into every
 * later event.
 */
package app.analytics;

import android.content.Context;

import app.analytics.api.Analytics;
import app.analytics.api.AnalyticsEvent;
import app.analytics.api.AnalyticsListener;
import app.core.AnalyticsTracker;

import collections.ArrayUtils;
import collections.EmptyMap;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import config.Configuration;
import config.CoreConfig;
import config.Credentials;
import config.LogsConfig;
import config.RumConfig;

import features.CoreFeature;

import handlers.LogHandler;
import handlers.SdkLogHandler;

import hashing.HexFunctions;

import interactions.InteractionPredicate;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import loggen.LogGenerator;

import logs.Logger;

import logsfeature.LogsFeature;

import mappers.EventMapper;

import noop.NoOpLogHandler;

import sampling.DefaultSampler;

import sdk.SdkRegistry;
import sdk.Site;

import sdkapi.SdkInstance;
import sdkapi.Target;

import sdkcore.InternalLogger;
import sdkcore.SdkCore;

import sdkinternal.InternalLogs;
import sdkinternal.NullMarker;

import text.Charsets;

import util.CollectionUtils2;

import viewattrs.ViewAttributesProvider;

public final class DatadogAnalytics implements AnalyticsListener {
    /**
     * Assigned only when the registry reports an initialized SDK, which is also the only case in
     * which this listener is added to the tracker.
     */
    public Logger logger;

    /**
     * Order matters: the configuration must be complete before the SdkCore is built, and the
     * registry flag must be checked again afterwards, because initialization can fail or may
     * already have been done by another caller.
     */
    public DatadogAnalytics(Context context, Analytics analytics) {
        String token = context.getString(R.string.mocha_analytics_datadog_token);
        String env = context.getString(R.string.mocha_analytics_datadog_env);
        Credentials credentials = new Credentials(token, env);
        LogsConfig defaultLogsConfig = Configuration.DEFAULT_LOGS_CONFIG;
        RumConfig defaultRumConfig = Configuration.DEFAULT_RUM_CONFIG;
        EmptyMap additionalConfig = EmptyMap.INSTANCE;
        CoreConfig defaultCoreConfig = Configuration.DEFAULT_CORE_CONFIG;
        ViewAttributesProvider[] attributesProviders = new ViewAttributesProvider[0];
        InteractionPredicate interactionPredicate = new InteractionPredicate();
        NoOpLogHandler.applyInteractionTracking(Configuration.DEFAULT_RUM_SETUP, attributesProviders, interactionPredicate);
        InternalLogger internalLogger = InternalLogs.logger;
        Target target = Target.USER;
        String format = String.format(Locale.US, "The %s feature has been disabled in your Configuration.Builder, but you're trying to edit the RUM configuration with the %s() method.", Arrays.copyOf(new Object[]{"RUM", "trackInteractions"}, 2));
        CollectionUtils2.log(internalLogger, 5, target, format);
        Site site = Site.EU1;
        List plugins = defaultLogsConfig.plugins;
        String endpointUrl = site.endpointUrl;
        EventMapper logsEventMapper = defaultLogsConfig.logsEventMapper;
        // Keeps the default plugins and event mapper but replaces the endpoint with the EU1 site's
        // URL.
        LogsConfig logsConfig = new LogsConfig(endpointUrl, plugins, logsEventMapper);
        RumConfig.copy(defaultRumConfig, site.endpointUrl, 0.0F, 0.0F, null, 4094);
        // The resulting core config carries the EU1 site, whose siteName is later hashed into the
        // instance id.
        CoreConfig coreConfig = CoreConfig.copy(defaultCoreConfig, 0, 0, site, 510);
        Configuration configuration = new Configuration(coreConfig, logsConfig, null, null, null, additionalConfig);
        AtomicBoolean initialized = SdkRegistry.initialized;
        CoreFeature coreFeature = null;
        // The guard makes a second construction reuse the SDK instance already held by the
        // registry instead of creating another one.
        if (initialized.get()) {
            CollectionUtils2.log(internalLogger, 4, target, "The Datadog library has already been initialized.");
        } else {
            // The SDK instance id is the SHA-256 hex digest of the client token and the site.
            String hashInput = token + configuration.coreConfig.site.siteName;
            String instanceId;
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                byte[] bytes = hashInput.getBytes(Charsets.UTF_8);
                messageDigest.update(bytes);
                byte[] digest = messageDigest.digest();
                instanceId = ArrayUtils.joinToString(digest, HexFunctions.BYTE_TO_HEX);
            } catch (NoSuchAlgorithmException e) {
                InternalLogs.logger.log(5, target, "Cannot generate SHA-256 hash.", e);
                instanceId = null;
            }
            // instanceId is null only when SHA-256 is unavailable; initialization then stops, and
            // the flag stays false, so no logger is created and no listener is registered below.
            if (instanceId == null) {
                CollectionUtils2.log(InternalLogs.logger, 5, target, "Cannot create SDK instance ID, stopping SDK initialization.");
            } else {
                SdkCore sdkCore = new SdkCore(context, credentials, configuration, instanceId);
                // The instance is published to the registry and initialized before the flag is
                // set, so any code that sees the flag as true also finds the instance.
                SdkRegistry.instance = sdkCore;
                sdkCore.initialize();
                initialized.set(true);
            }
        }
        // Checked again instead of reusing the branch above, so that an SDK initialized earlier
        // elsewhere still yields a logger here.
        if (SdkRegistry.initialized.get()) {
            SdkInstance instance = SdkRegistry.instance;
            // A registry instance that is not an SdkCore gives null here, which leads to the no-op
            // handler below.
            SdkCore sdkCore = instance instanceof SdkCore ? (SdkCore) instance : null;
            LogsFeature logsFeature = sdkCore == null ? null : sdkCore.getLogsFeature();
            if (sdkCore != null) {
                coreFeature = sdkCore.coreFeature;
            }
            LogHandler handler;
            // All three pieces are required to build a handler that can write events, so a missing
            // logs or core feature falls back to a handler that drops every message.
            if (sdkCore != null && logsFeature != null && coreFeature != null) {
                String loggerName = logsFeature.loggerName;
                LogGenerator logGenerator = new LogGenerator(logsFeature.serviceName);
                handler = new SdkLogHandler(loggerName, logGenerator, sdkCore, coreFeature.eventWriter, false, new DefaultSampler());
            } else {
                String message = "You're trying to create a Logger instance, but the SDK was not yet initialized. This Logger will not be able to send any messages. Please initialize the Datadog SDK first before creating a new Logger instance.\nPlease add the following code in your application's onCreate() method:\nval credentials = Credentials(\"<CLIENT_TOKEN>\", \"<ENVIRONMENT>\", \"<VARIANT>\", \"<APPLICATION_ID>\")\nDatadog.initialize(context, credentials, configuration, trackingConsent);";
                CollectionUtils2.log(InternalLogs.logger, 5, target, message);
                handler = new NoOpLogHandler();
            }
            // Registration happens only after the logger exists, so events arriving through the
            // tracker always find a logger.
            this.logger = new Logger(handler);
            ((AnalyticsTracker) analytics).addListener(this);
        }
    }

    /**
     * Errors reported by the tracker are not forwarded to Datadog.
     */
    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onEvent(AnalyticsEvent analyticsEvent) {
        Logger currentLogger = this.logger;
        int level = analyticsEvent.level;
        LinkedHashMap attributes = analyticsEvent.attributes;
        String message = analyticsEvent.message;
        // Logger attributes go in first and event attributes second, so the event wins on
        // duplicate keys: logger {"user":"a"} and event {"user":"b"} send "user" = "b".
        LinkedHashMap mergedAttributes = new LinkedHashMap();
        mergedAttributes.putAll(currentLogger.attributes);
        mergedAttributes.putAll(attributes);
        // The handler gets its own copy of the logger's tags for this one call.
        HashSet tags = new HashSet(currentLogger.tags);
        currentLogger.handler.handleLog(level, message, null, mergedAttributes, tags, null);
    }

    @Override
    public final void setAttribute(String key, String value) {
        Logger currentLogger = this.logger;
        Object attributeValue = value;
        if (value == null) {
            // A null value is stored as NullMarker.INSTANCE rather than null, so the key stays
            // present in the map with a marker value.
            attributeValue = NullMarker.INSTANCE;
        }
        currentLogger.attributes.put(key, attributeValue);
    }
}
