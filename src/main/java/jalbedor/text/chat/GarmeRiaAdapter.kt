package jalbedor.text.chat

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatEntry
import app.chat.ChatStyles
import app.chat.ChatUiState
import app.chat.MessageEntry
import app.chat.TopicEntry
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import app.keyboard.callbacks.LinkNavigator
import app.keyboard.callbacks.LinkSpan
import messages.MessageSender
import preferences.LanguagePreferences
import textitem.TappaTextItemBinding
import tooltip.ChoiceRequest
import tooltip.ChoiceRequestWithExtras
import com.qualeren.sdk.internal.framework.database.ExpandableGroupBinding

/**
 * The rows of the AI chat panel and of the text tooltip's answer screen: the user's messages, the
 * AI's answers (with copy and, in the tooltip, replace-field and retry) and the pending answer.
 * [tooltipTask] is the tooltip's action (null in the chat panel).
 */
class GarmeRiaAdapter(
    private val styles: ChatStyles,
    private val linkNavigator: LinkNavigator,
    private val onRecompose: Function0<*>,
    @JvmField val onCopyClicked: Function1<ChatEntry, *>,
    @JvmField val onPasteClicked: Function1<ChatEntry, *>,
    private val onTextSelectorAction: Function1<*, *>,
    private val onHintChanged: Function1<*, *>,
    private val onRobotClicked: Function0<*>,
    private val tooltipTask: ChoiceRequest?,
    private val storage: LanguagePreferences,
) : ListAdapter<ChatEntry, RecyclerView.ViewHolder>(SAME_ROW) {

    /** The line between two topics' conversations (TopicEntry rows). */
    class TopicHolder(view: View) : RecyclerView.ViewHolder(view)

    fun renderChatState(state: ChatUiState) = submitList(state.entries)

    /** A translation's action row is the target-language picker; a picked language asks again. */
    override fun getItemViewType(position: Int) =
        if (getItem(position) is TopicEntry) TOPIC
        else if (tooltipTask is ChoiceRequestWithExtras && (getItem(position) as MessageEntry).index == 0) LANGUAGE_PICKER else TEXT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == LANGUAGE_PICKER) {
            return ExpandableGroupViewHolder(ExpandableGroupBinding.inflate(inflater, parent), storage, styles,
                { onRecompose.invoke(); Unit }, { false })
        }
        if (viewType == TOPIC) {
            val line = View(parent.context)
            line.setBackgroundResource(R.drawable.mocha_jalbedor_text_tooltip_divider)
            line.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                parent.resources.displayMetrics.density.toInt().coerceAtLeast(1))
            return TopicHolder(line)
        }
        // The row has nothing of its copy action to release.
        return LinkTextViewHolder(TappaTextItemBinding.inflate(inflater, parent), styles, onTextSelectorAction, {}, linkNavigator)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LinkTextViewHolder) return
        val entry = getItem(position) as MessageEntry
        val binding = holder.binding
        // The tooltip's first row is its action, not an answer.
        val answer = entry.message.sender == MessageSender.ROBOT && !entry.isLoading && (tooltipTask == null || entry.index > 0)
        val text = if (entry.isLoading) SpannableString("") else linked(entry.message.text, holder)
        binding.text.text = text
        binding.text.movementMethod = if (text.getSpans(0, text.length, LinkSpan::class.java).isEmpty()) null else LinkMovementMethod.getInstance()
        binding.text.setTextColor(styles.textColor)
        binding.loading.visibility = if (entry.isLoading) View.VISIBLE else View.GONE
        binding.userIndicator.visibility = if (entry.message.sender == MessageSender.USER) View.VISIBLE else View.GONE
        binding.copyOverlay.visibility = View.GONE
        binding.actionCopy.visibility = if (answer) View.VISIBLE else View.GONE
        // Replace-field belongs to the tooltip's answer; retry also recomposes the chat's latest answer.
        val tooltipAnswer = answer && tooltipTask != null
        binding.actionPaste.visibility = if (tooltipAnswer) View.VISIBLE else View.GONE
        binding.actionRetry.visibility = if (tooltipAnswer || (answer && position == itemCount - 1)) View.VISIBLE else View.GONE
        binding.actionCopy.setOnClickListener { EntryClickAction(this, entry, 0).invoke() }
        binding.actionPaste.setOnClickListener { EntryClickAction(this, entry, 1).invoke() }
        binding.actionRetry.setOnClickListener { onRecompose.invoke() }
    }

    /** The text with its web links as LinkSpans: a tap opens the link through the row's LinkNavigator (LinkOpenAction). */
    private fun linked(text: String, holder: LinkTextViewHolder): SpannableString {
        val spannable = SpannableString(text)
        val links = Patterns.WEB_URL.matcher(text)
        while (links.find()) {
            val url = links.group()
            spannable.setSpan(LinkSpan({ LinkOpenAction(holder.linkNavigator, 0).invoke(url) }, styles.textColor),
                links.start(), links.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    companion object {
        private const val TEXT = 0
        private const val LANGUAGE_PICKER = 1
        private const val TOPIC = 2

        private val SAME_ROW = object : DiffUtil.ItemCallback<ChatEntry>() {
            override fun areItemsTheSame(oldItem: ChatEntry, newItem: ChatEntry) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ChatEntry, newItem: ChatEntry) = oldItem == newItem
        }
    }
}
