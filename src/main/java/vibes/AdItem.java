package vibes;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.qualeren.sdk.Vibe;

/**
 * A sponsored GIF among a search's results: its size, the GIF as a vibe and creative, and its ad.
 */
public final class AdItem implements SearchEvent {
    public final AdSize adSize;
    public final Vibe vibe;
    public final Vibe.Creative format;
    public final NativeCustomFormatAd nativeAd;

    public AdItem(AdSize adSize, Vibe vibe, Vibe.Creative format, NativeCustomFormatAd nativeAd) {
        this.adSize = adSize;
        this.vibe = vibe;
        this.format = format;
        this.nativeAd = nativeAd;
    }

    @Override
    public String getDescription() {
        return vibe.getType().toString();
    }

    @Override
    public Vibe.Creative getFormat() {
        return format;
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public Vibe getVibe() {
        return vibe;
    }
}
