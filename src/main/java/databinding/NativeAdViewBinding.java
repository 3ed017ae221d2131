/*
 * Wraps an already inflated native ad view and looks up its icon, metadata, headline and
 * call-to-action views by id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** View binding of the layout jalbedor_native_ad_view: one AdMob native ad. */
public final class NativeAdViewBinding {
    public final NativeAdView root;
    public final ImageView adIcon;
    public final View adMetadata;
    public final TextView adHeadline;
    public final TextView adCta;

    private NativeAdViewBinding(NativeAdView root) {
        this.root = root;
        this.adIcon = root.findViewById(R.id.ad_icon);
        this.adMetadata = root.findViewById(R.id.ad_metadata);
        this.adHeadline = root.findViewById(R.id.ad_headline);
        this.adCta = root.findViewById(R.id.ad_cta);
    }

    public static NativeAdViewBinding bind(View view) {
        // The cast requires the view to be a NativeAdView, and any other view throws
        // ClassCastException, so the caller must pass the layout's root rather than a child of it.
        return new NativeAdViewBinding((NativeAdView) view);
    }
}
