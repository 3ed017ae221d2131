package ads.admob;

import app.model.StringBuilderExtKt;
import kotlin.jvm.internal.Intrinsics;

// Configuration for the admob plugin.
// @param enabled: whether the plugin is enabled
// @param adId: Admob ad unit id.
// @param refreshFrequencyMinutes: the frequency of the ads to refresh in minutes
public final class AdmobConfig {

    /**
     * The default id is a placeholder of zeros, so a real ad unit id must be supplied before the
     * plugin can serve ads.
     */
    public final String adId;

    public final int refreshFrequencyMinutes;

    public final boolean enabled;

    public AdmobConfig(boolean enabled, String adId, int refreshFrequencyMinutes) {
        this.enabled = enabled;
        this.adId = adId;
        this.refreshFrequencyMinutes = refreshFrequencyMinutes;
    }

    /** The defaults: off, the placeholder id, a refresh every 30 minutes. */
    public AdmobConfig() {
        this(false, "ca-app-pub-0000000000000000/0000000000", 30);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Equality covers exactly the three fields, and hashCode must combine the same three so equal
     * configs hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdmobConfig)) return false;

        AdmobConfig admobConfig = (AdmobConfig) o;
        return this.enabled == admobConfig.enabled
                && Intrinsics.areEqual(adId, admobConfig.adId)
                && refreshFrequencyMinutes == admobConfig.refreshFrequencyMinutes;
    }

    @Override
    public final int hashCode() {
        // The enabled flag maps to 0 or 1 and is scaled by 31 before the id hash and the refresh
        // minutes are folded in.
        return StringBuilderExtKt.addHash(adId, (this.enabled ? 1 : 0) * 31, 31) + refreshFrequencyMinutes;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder("AdmobConfig(enabled=").append(this.enabled).append(", adId=");
        result.append(adId);
        result.append(", refreshFrequencyMinutes=");
        return StringBuilderExtKt.appendAndClose(result, refreshFrequencyMinutes, ")");
    }
}
