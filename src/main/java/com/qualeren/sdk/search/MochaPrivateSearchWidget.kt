package com.qualeren.sdk.search

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import shared.PrivateSearchWidgetBinding

/**
 * The search widget's private-search panel, shown in place of the results while private search is
 * on: an info popup (turn suggestions back on, or later), a row saying private search is on (show
 * the info again, close it, feedback) and a feedback popup that slides open to [peekHeight].
 */
class MochaPrivateSearchWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    @JvmField
    val binding: PrivateSearchWidgetBinding = PrivateSearchWidgetBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    var feedbackOpenCallback: () -> Unit = {}

    @JvmField
    var feedbackCloseCallback: () -> Unit = {}

    @JvmField
    var feedbackActionCallback: () -> Unit = {}

    /** The feedback popup's open height. */
    @JvmField
    val peekHeight: Int = resources.getDimensionPixelSize(R.dimen.mocha_private_search_feedback_peek_height)

    /** Opens and closes the feedback popup (SearchWidgetClickListener sets its values and listener). */
    @JvmField
    val animationInstance: ValueAnimator = ValueAnimator().apply {
        duration = resources.getInteger(R.integer.mocha_suggestions_anim_duration).toLong()
        addUpdateListener {
            binding.mochaSearchFeedbackPopup.layoutParams.height = it.animatedValue as Int
            binding.mochaSearchFeedbackPopup.requestLayout()
        }
    }

    val warningImage: Drawable? = icon(R.drawable.mocha_search_icon, Color.BLACK)
    val warningImageDark: Drawable? = icon(R.drawable.mocha_search_icon, Color.WHITE)
    val crossImage: Drawable? = icon(R.drawable.mocha_search_close, Color.BLACK)
    val crossImageDark: Drawable? = icon(R.drawable.mocha_search_close, Color.WHITE)
    val privacySettingsIcon: Drawable? = icon(R.drawable.mocha_search_privacy_settings, Color.BLACK)
    val privacySettingsIconDark: Drawable? = icon(R.drawable.mocha_search_privacy_settings, Color.WHITE)

    private var onCloseInfoPressed: () -> Unit = {}
    private var onShowInfoPressed: () -> Unit = {}
    private var onPersonalisedSearchTurnedOn: () -> Unit = {}

    init {
        binding.privateSearchInfoLaterButton.setOnClickListener {
            onCloseInfoPressed()
            setHasPrivateSearchWindowBeenDismissed(true)
        }
        binding.privateSearchAlreadyEnabledClose.setOnClickListener {
            onCloseInfoPressed()
            setHasPrivateSearchWindowBeenDismissed(true)
        }
        binding.privateSearchAlreadyEnabledPrivacySettings.setOnClickListener {
            onShowInfoPressed()
            setHasPrivateSearchWindowBeenDismissed(false)
        }
        binding.privateSearchInfoTurnOnButton.setOnClickListener { onPersonalisedSearchTurnedOn() }
        binding.mochaSearchFeedbackClose.setOnClickListener(SearchWidgetClickListener(this, 0))
        binding.feedbackButton.setOnClickListener(SearchWidgetClickListener(this, 1))
        binding.mochaSearchFeedbackAction.setOnClickListener(SearchWidgetClickListener(this, 2))
    }

    private fun icon(drawable: Int, tint: Int): Drawable? =
        ContextCompat.getDrawable(context, drawable)?.mutate()?.apply { setTint(tint) }

    fun setOnPrivateSearchCloseInfoPressed(callback: () -> Unit) {
        onCloseInfoPressed = callback
    }

    fun setOnShowInfoPressed(callback: () -> Unit) {
        onShowInfoPressed = callback
    }

    fun setOnPersonalisedSearchTurnedOn(callback: () -> Unit) {
        onPersonalisedSearchTurnedOn = callback
    }

    /** The info popup shows until it is dismissed; the "already enabled" row stays. */
    fun setHasPrivateSearchWindowBeenDismissed(dismissed: Boolean) {
        binding.privateSearchInfoPopupBackground.isVisible = !dismissed
    }

    companion object {
        /** Read by the click listeners before they act (no other use). */
        @JvmField
        val classMarker: Int = 0
    }
}
