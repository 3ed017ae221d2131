/*
 * Asks the injected provider for its analytics object only when the
 * mocha_analytics_datadog_enabled boolean resource is true, so with the flag off nothing behind
 * the provider is ever built.
 */
package app.analytics;

import android.content.Context;

import app.keyboard.callbacks.Initializer;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import javax.inject.Provider;

public final class AnalyticsInitializer implements Initializer {
    /**
     * Queried at most once per initialize call, and only when the resource flag is set.
     */
    public final Provider analyticsDatadog;
    public final Context context;

    public AnalyticsInitializer(Provider analyticsDatadog, Context context) {
        this.analyticsDatadog = analyticsDatadog;
        this.context = context;
    }

    @Override
    public final void initialize() {
        // Requesting the instance from the provider is what sets up the Datadog analytics.
        if (this.context.getResources().getBoolean(R.bool.mocha_analytics_datadog_enabled)) {
            this.analyticsDatadog.get();
        }
    }
}
