package com.qualeren.keyboard.framework.activation.internal.collectData

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * Asks once for consent to data collection, over the main app; the answer closes it.
 */
class CollectDataActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mocha_activation_activity)
    }
}
