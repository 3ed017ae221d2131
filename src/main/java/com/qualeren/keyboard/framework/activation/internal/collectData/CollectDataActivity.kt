/*
 * Shows ActivationCollectDataFragment in the activation layout's fragment container, and supplies
 * the activationHistory that CollectDataListener requires.
 */
package com.qualeren.keyboard.framework.activation.internal.collectData

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.activation2.ActivationCollectDataFragment
import app.activation2.CollectDataListener
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import history.ActivationHistory

/**
 * Asks once for consent to data collection, over the main app; the answer closes it.
 */
class CollectDataActivity : AppCompatActivity(), CollectDataListener {
    /**
     * Built on first use, once the activity already has a context.
     */
    override val activationHistory: ActivationHistory by lazy { ActivationHistory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mocha_activation_activity)
        // After a recreation, the fragment manager restores the fragment itself, so the fragment
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ActivationCollectDataFragment())
                .commit()
        }
    }
}
