package app.ads

import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/** Gives a shown ad the theme's card and text colours. */
class AdViewThemer {
    fun applyTheme(adView: NativeAdView, colors: ThemeColors) {
        adView.setBackgroundColor(colors.card)
        adView.findViewById<TextView>(R.id.ad_headline)?.setTextColor(colors.text)
        adView.findViewById<TextView>(R.id.ad_cta)?.setTextColor(colors.text)
    }
}
