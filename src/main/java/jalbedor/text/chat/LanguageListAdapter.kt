/*
 * Backs an expandable list with one group whose header shows either a select-language title when
 * expanded or the stored target language in bold after an action message when collapsed. Child
 * rows are a spacer at position 0 followed by one row per entry of LanguageNames.LANGUAGE_NAMES,
 * so every language lookup subtracts one from the child position. Each language row shows a radio
 * button that is checked when its name equals preferences.getTargetLanguage(). Clicks on a row go
 * to a LanguageSelectListener built from the row binding, this adapter and the language. Expanding
 * or collapsing the group resizes the outer binding's root view.
 */
package jalbedor.text.chat

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.qualeren.sdk.internal.LanguageNames
import com.qualeren.sdk.internal.SdkUtilsKt.dpToPx
import com.qualeren.sdk.internal.framework.database.ExpandableGroupBinding
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import android.view.LayoutInflater
import languageitem.LanguageItemBinding
import preferences.LanguagePreferences
import app.chat.ChatStyles
import androidx.core.content.ContextCompat

internal class LanguageListAdapter(
    private val binding: ExpandableGroupBinding,
    @JvmField val preferences: LanguagePreferences,
    private val styles: ChatStyles,
    @JvmField val onRetryAction: () -> Unit,
    @JvmField val onRetryClicked: () -> Unit,
) : BaseExpandableListAdapter() {
    /**
     * Taken from the outer binding's root and used for strings, the divider drawable and row
     * inflation.
     */
    private val context = binding.root.context
    /**
     * A single drawable instance is loaded once and set as the background of every spacer view,
     * and its layer tint is reapplied on each spacer bind. The `as` cast throws ClassCastException
     * if the resource is not a layer list.
     */
    private val dividerDrawable = ContextCompat.getDrawable(
        context,
        R.drawable.mocha_jalbedor_text_tooltip_divider
    ) as LayerDrawable
    /**
     * Resolved once so that header binds only read the cached strings.
     */
    private val selectLanguageModeTitle = context.getString(R.string.jalbedor_text_tooltip_select_language_mode)
    private val translationActionMessage = context.getString(R.string.translation_action_message)

    /**
     * Keys are listed in the map's iteration order, and each key is cast to String, which throws
     * if a key is not a String. Index i here is shown at child position i + 1.
     */
    private val languages = LanguageNames.LANGUAGE_NAMES.keys.map { it as String }

    /**
     * Position 0 is the spacer and yields an empty string. Any other position is shifted down by
     * one, so child 3 returns languages[2].
     */
    override fun getChild(groupPosition: Int, childPosition: Int) = if (childPosition == 0) "" else languages[childPosition - 1]

    /**
     * Ids equal positions, and the list never changes after construction, which keeps them
     * consistent with hasStableIds.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val context = context
        val styles = styles
        // The spacer ignores convertView and builds a new 10dp-high View on each call.
        return if (childPosition == 0) {
            // Spacer view.
            val view = View(context)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(10),
            )
            // Tints only the space_color layer of the shared divider drawable, using SRC_IN.
            dividerDrawable
                .findDrawableByLayerId(R.id.space_color)
                .colorFilter = PorterDuffColorFilter(styles.colors.miscElementsColor, PorterDuff.Mode.SRC_IN)
            view.background = dividerDrawable
            view
        } else {
            // A recycled view is reused only if it is a LinearLayout. Spacer views are plain
            // Views, so they fail the cast and a fresh row is inflated without a parent.
            val binding = (convertView as? LinearLayout)
                ?.let { LanguageItemBinding.bind(it) }
                ?: LanguageItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.mocha_jalbedor_text_tooltip_language_item_view, null, false))
            val language = languages[childPosition - 1]
            binding.text.text = language
            binding.text.textSize = 16f
            binding.text.setTextColor(styles.textColor)
            // Selection is a plain string match between the display name and the stored target
            // language, so both must be in the same form.
            binding.radio.isChecked = language == preferences.getTargetLanguage()
            // The disabled and enabled states get the same color, so the radio tint looks the same
            // in either state.
            binding.radio.buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled),
                ),
                intArrayOf(
                    styles.colors.mainElementsColor,
                    styles.colors.mainElementsColor,
                ),
            )
            // A new listener is set on every bind, which replaces the one left on a recycled row.
            binding.root().setOnClickListener(LanguageSelectListener(binding, this, language))
            binding.root()
        }
    }

    /**
     * One extra child for the spacer; for example, 5 languages give 6 children.
     */
    override fun getChildrenCount(groupPosition: Int) = languages.size + 1

    override fun getGroup(groupPosition: Int) = languages

    override fun getGroupCount() = 1

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        // The header reuses convertView when it is already a TextView.
        val title = (convertView as? TextView) ?: TextView(context)
        title.text = if (isExpanded) {
            selectLanguageModeTitle
        } else {
            val language = preferences.getTargetLanguage()
            // Builds "<message> <b>language</b>", and the HTML parse below turns the language into
            // bold text.
            val text = StringBuilder().append(translationActionMessage).append(" <b>").append(language).append("</b>").toString()
            // On API 24 and up HtmlCompat is used with compact mode, while older devices fall back
            // to the deprecated Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(text)
            }
        }
        // TextUtils.concat keeps the spans of the parsed text, so the bold language survives the
        // two leading spaces.
        title.text = TextUtils.concat("  ", title.text)
        title.textSize = 12f
        val padding = dpToPx(4)
        title.setPadding(padding, padding, padding, padding)
        title.setTextColor(styles.textColor)
        return title
    }

    override fun hasStableIds() = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun onGroupCollapsed(groupPosition: Int) {
        // Collapsing hands the container's height back to its content.
        binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onGroupExpanded(groupPosition: Int) {
        // Expanded height is 49dp per language row, so 10 languages give 490dp in pixels. The
        // spacer row is not part of this count.
        binding.root.layoutParams.height = languages.size * dpToPx(49)
    }
}
