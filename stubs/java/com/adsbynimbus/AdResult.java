// Stand-in for the Nimbus ad SDK's ad response (the ad network is not rebuilt here): holds the plain
// ad and makes a plain view that says it is a stand-in ad. Nothing is counted or reported.
package com.adsbynimbus;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class AdResult {
    public final NimbusAd ad;

    public AdResult(NimbusAd ad) {
        this.ad = ad;
    }

    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad (stand-in)");
        return view;
    }
}
