/*
 * Builds a scrollable debug screen entirely in code, with no layout file. It shows a bold
 * "AdsConfig" header and a row listing an enabled flag, the ads application id read from the
 * manifest meta-data, an ad unit id and a refresh interval. While no valid install variant is
 * stored, it also shows a "TestVariant" section with one tappable row per InstallVariant. Every
 * row comes from createOptionRow, which builds a ripple-backed TextView and hands it to a callback
 * for padding, typeface or click handling. Tapping a variant row writes its variantName under
 * install_variant in the InstallVariant preferences, which is the value CalsaraApplication and
 * EntryActivity check in debug builds.
 */
package com.calsara.keyboard

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import fg.InstallVariant
import kotlin.math.roundToInt
import s.prefs

class DebugConfigActivity : AppCompatActivity() {
    /**
     * Converts dp to pixels using the display density, rounded to the nearest pixel: at density
     * 2.75, 8 dp gives 22 px.
     */
    fun dpToPx(dp: Int): Int = (resources.displayMetrics.density * dp).roundToInt()

    companion object {
        // Builds an unattached row that is full width and wraps its height. onClicked runs once,
        // right away, on the new view before it is returned, so it is where callers set padding,
        // style or a click listener. The ripple is light gray over a transparent background, with
        // white as its mask.
        @JvmStatic
        fun createOptionRow(
            context: Context,
            label: String,
            onClicked: (TextView) -> Unit,
        ): TextView {
            return TextView(context).also {
                it.text = label
                it.background =
                    RippleDrawable(
                        ColorStateList.valueOf(Color.LTGRAY),
                        ColorDrawable(Color.TRANSPARENT),
                        ColorDrawable(Color.WHITE),
                    )
                it.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                it.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                onClicked(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val scrollView = ScrollView(this)

        val content =
            LinearLayout(this).also {
                it.orientation = LinearLayout.VERTICAL
            }

        val padding = dpToPx(8)

        val adsConfigHeader =
            createOptionRow(this, "AdsConfig") {
                it.setPadding(padding, padding, padding, padding)
                it.setTypeface(it.typeface, Typeface.BOLD)
            }

        content.addView(adsConfigHeader)

        // Reads the app's own ApplicationInfo with its meta-data. From API 33 (TIRAMISU) this uses
        // the long-flags overload; below that it uses the deprecated int-flags one.
        val manifestFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()),
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            }

        // Everything goes into one multi-line string shown in a single row: enabled=false,
        // gmsAdsAppId=…, adId=… and refreshFrequencyMinutes=30, each on its own line.
        val text =
            buildString {
                append("enabled=")
                append(false.toString())
                append('\n')
                run {
                    val key = "com.google.android.gms.ads.APPLICATION_ID"
                    // If the key is absent, getString gives null, and append then writes the text
                    // null.
                    val value = manifestFlags.metaData.getString(key)
                    append("gmsAdsAppId=")
                    append(value)
                }
                append('\n')
                append("adId=")
                append("ca-app-pub-0000000000000000/0000000000")
                append('\n')
                append("refreshFrequencyMinutes=")
                append(30)
            }

        content.addView(
            createOptionRow(
                this,
                text,
            ) {
                it.setPadding(padding, padding, padding, padding)
            },
        )

        // offer the install variants when none of them is stored yet
        val installVariant =
            content.context.prefs(0, "InstallVariant").getString("install_variant", "")
        // An empty or unrecognised stored name counts as no variant, so in debug builds this
        // section shows until a variant has been chosen.
        val hasInstallVariant =
            installVariant in InstallVariant.values().map({ it.variantName })
        if (!hasInstallVariant) {
            val variantTestHeader =
                createOptionRow(
                    this,
                    "TestVariant",
                ) {
                    it.setPadding(padding, padding, padding, padding)
                    it.setTypeface(it.typeface, Typeface.BOLD)
                }

            content.addView(variantTestHeader)

            // Each variant name is paired with whether it is CONTROL. That flag only adds a "
            // (default)" suffix to the label; nothing is stored until a row is tapped.
            val variants =
                InstallVariant.values().map { variant ->
                    val isDefault = variant == InstallVariant.CONTROL
                    variant.variantName to isDefault
                }

            for ((variantName, isDefault) in variants) {
                val label =
                    buildString {
                        append(variantName)
                        if (isDefault) {
                            append(" (default)")
                        }
                    }
                // The click listener is set inside the onClicked callback because createOptionRow
                // offers no other hook. The row stays on screen after a tap and can be tapped
                // again to overwrite the stored choice.
                val onClicked: (TextView) -> Unit = { row ->
                    row.setPadding(padding, padding, padding, padding)
                    row.setOnClickListener {
                        // Tapping a variant stores it and shows its name.
                        prefs(0, "InstallVariant").edit().putString("install_variant", variantName).apply()
                        Toast.makeText(this, variantName, Toast.LENGTH_SHORT).show()
                    }
                }
                val row = createOptionRow(this, label, onClicked)
                content.addView(row)
            }
        }

        scrollView.addView(content)

        setContentView(scrollView)
    }
}
