/*
 * Restyles a shared text-item layout for a tooltip, and all of the work happens once in the
 * constructor. The init block rewires the layout's constraints so that the copy action sits at the
 * left anchor, the retry action follows it, and the paste action closes the chain. It then applies
 * ChatStyles colors to the accent image, icon and actions, hides the loading view and user
 * indicator, and styles the copy overlay. The callbacks and link navigator are only stored in
 * fields.
 */
package jalbedor.text.chat

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.sdk.internal.SdkUtilsKt.dpToPx
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import app.keyboard.callbacks.LinkNavigator
import textitem.TappaTextItemBinding
import app.chat.ChatStyles
import views.setTintColor

internal class TooltipTextViewHolder(
    @JvmField val binding: TappaTextItemBinding,
    private val styles: ChatStyles,
    @JvmField val onTextSelectorAction: Function1<*, *>,
    @JvmField val scrollToBottom: Function0<*>,
    private val linkNavigator: LinkNavigator,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved once to whole pixels from a dimension resource.
     */
    private val paddingVertical = binding.root.context.resources.getDimensionPixelSize(
        R.dimen.mocha_jalbedor_text_item_view_padding_vertical,
    )

    init {
        val root = binding.root
        // The constraints are cloned from the current root, edited, and only take effect at
        // applyTo, so every edit must come between the clone and the apply.
        val constraints = ConstraintSet()
        constraints.clone(root)
        val textView = binding.actionCopy
        val hideToRetryChatMessageView = binding.actionPaste
        val spaceView = binding.actionRetry
        // Frees copy's right edge and paste's left edge so the three actions can be chained: copy
        // to the left anchor, and retry between copy and paste.
        constraints.clear(textView.id, ConstraintSet.RIGHT)
        constraints.clear(hideToRetryChatMessageView.id, ConstraintSet.LEFT)
        constraints.connect(textView.id, ConstraintSet.LEFT, binding.leftAnchor.id, ConstraintSet.LEFT)
        constraints.connect(spaceView.id, ConstraintSet.LEFT, textView.id, ConstraintSet.RIGHT)
        constraints.connect(spaceView.id, ConstraintSet.RIGHT, hideToRetryChatMessageView.id, ConstraintSet.LEFT)

        // A horizontal bias of 0.1 places retry close to copy within the space between copy and
        // paste.
        constraints.getConstraint(spaceView.id).layout.horizontalBias = 0.1F

        // The same vertical bias of 0.15 on all three actions keeps them aligned and shifted
        // toward the top.
        constraints.getConstraint(textView.id).layout.verticalBias = 0.15F
        constraints.getConstraint(spaceView.id).layout.verticalBias = 0.15F
        constraints.getConstraint(hideToRetryChatMessageView.id).layout.verticalBias = 0.15F
        constraints.applyTo(root)
        binding.accentImage.setColorFilter(styles.accentColor, PorterDuff.Mode.SRC_IN)
        binding.icon.run {
            setImageResource(R.drawable.mocha_jalbedor_text_tooltip_icon)
            // The icon's layout params are changed before the first layout pass, giving a 37dp
            // square.
            layoutParams.height = dpToPx(37)
            layoutParams.width = dpToPx(37)
        }
        // Assumes the layout gives this view a start compound drawable, which is tinted with the
        // text color.
        textView.run {
            setTintColor(styles.accentColor)
            setTextColor(styles.textColor)
            (compoundDrawablesRelative[0]).setTint(styles.textColor)
        }
        spaceView.run {
            // Retry takes its label from a string resource, while copy keeps the text from the
            // layout.
            text = root.context.getText(R.string.jalbedor_text_tooltip_action_retry)
            setTintColor(styles.accentColor)
            setTextColor(styles.textColor)
            (compoundDrawablesRelative[0]).setTint(styles.textColor)
        }
        // Paste gets fixed colors that ignore ChatStyles.
        hideToRetryChatMessageView.run {
            setTintColor(Color.WHITE)
            setTextColor(Color.BLACK)
        }
        binding.loading.isVisible = false
        binding.userIndicator.isVisible = false
        binding.copyOverlay.background.run {
            // The cast throws if the overlay background is not a GradientDrawable. The stroke is
            // 2dp in the style's tint color.
            val background = this as GradientDrawable
            background.setStroke(dpToPx(2), styles.colors.tintColor)
            background.setColor(Color.parseColor("#DD000000"))
            binding.copyOverlay.setTextColor(Color.WHITE)
        }
    }

    companion object {

        const val DEFAULT_OFFSET = 0
    }
}
