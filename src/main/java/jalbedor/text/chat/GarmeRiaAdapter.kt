package jalbedor.text.chat

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.ArrowKeyMovementMethod
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import holders.TappaTextHolder
import holders.TappaTextRecomposer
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

    /** The list the rows show in: a tooltip answer shown whole scrolls it to its end. */
    private var list: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        list = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        list = null
    }

    /**
     * A translation's action row is the target-language picker; a picked language asks again. A pending answer
     * is a TextViewHolder; an answer is a ClickableTextViewHolder in the chat panel, a TooltipTextViewHolder in
     * the tooltip (after its action row); the other rows (the user's, the tooltip's action) are LinkTextViewHolders.
     */
    override fun getItemViewType(position: Int): Int {
        val entry = getItem(position)
        if (entry is TopicEntry) return TOPIC
        entry as MessageEntry
        if (tooltipTask is ChoiceRequestWithExtras && entry.index == 0) return LANGUAGE_PICKER
        if (entry.isLoading) return PENDING
        if (entry.message.sender != MessageSender.ROBOT) return TEXT
        return if (tooltipTask == null) ANSWER else if (entry.index > 0) TOOLTIP_ANSWER else TEXT
    }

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
        val binding = TappaTextItemBinding.inflate(inflater, parent)
        // The rows have nothing of their copy action to release; each text row's selection menu reports through its holder's menu action.
        return when (viewType) {
            PENDING -> TextViewHolder(binding, styles) {}
            ANSWER -> {
                lateinit var holder: ClickableTextViewHolder
                val menu = TappaTextRecomposer(binding.text) { kind -> TextSelectorAction(holder, kind) }
                holder = ClickableTextViewHolder(binding, styles, onTextSelectorAction, menu, {}, linkNavigator)
                menu.attach(binding.copyOverlay)
                holder
            }
            TOOLTIP_ANSWER -> TooltipTextViewHolder(binding, styles, onTextSelectorAction, { scrollToBottom() }, linkNavigator).also { holder ->
                TappaTextRecomposer(binding.text) { kind -> TextMenuAction(holder, kind) }.attach(binding.copyOverlay)
            }
            else -> LinkTextViewHolder(binding, styles, onTextSelectorAction, {}, linkNavigator).also { holder ->
                TappaTextRecomposer(binding.text) { kind -> TextActionHandler(holder, kind) }.attach(binding.copyOverlay)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? TappaTextHolder)?.recompose()
    }

    private fun scrollToBottom() {
        if (itemCount > 0) list?.scrollToPosition(itemCount - 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = when (holder) {
            is LinkTextViewHolder -> holder.binding
            is ClickableTextViewHolder -> holder.binding
            is TooltipTextViewHolder -> holder.binding
            is TextViewHolder -> holder.binding
            else -> return
        }
        val entry = getItem(position) as MessageEntry
        // The tooltip's first row is its action, not an answer.
        val answer = entry.message.sender == MessageSender.ROBOT && !entry.isLoading && (tooltipTask == null || entry.index > 0)
        val whole = if (entry.isLoading) SpannableString("") else linked(entry.message.text)
        val text: Spanned = if (holder is TooltipTextViewHolder && whole.length > PREVIEW_LENGTH) preview(whole, binding.text, holder) else whole
        binding.text.text = text
        binding.text.movementMethod = if (text.getSpans(0, text.length, ClickableSpan::class.java).isEmpty()) ArrowKeyMovementMethod.getInstance() else LinkMovementMethod.getInstance()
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

    /** The text with its web links as LinkSpans: a tap opens the link through the rows' LinkNavigator (LinkOpenAction). */
    private fun linked(text: String): SpannableString {
        val spannable = SpannableString(text)
        val links = Patterns.WEB_URL.matcher(text)
        while (links.find()) {
            val url = links.group()
            spannable.setSpan(LinkSpan({ LinkOpenAction(linkNavigator, 0).invoke(url) }, styles.textColor),
                links.start(), links.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /** A long tooltip answer's start and a "Read more" link (ClickableTextSpan) that shows it whole. */
    private fun preview(whole: CharSequence, view: TextView, holder: TooltipTextViewHolder): Spanned {
        val cut = whole.lastIndexOf(' ', PREVIEW_LENGTH).takeIf { it > 0 } ?: PREVIEW_LENGTH
        val more = view.context.getString(R.string.jalbedor_text_tooltip_read_more)
        val shown = SpannableStringBuilder(whole.subSequence(0, cut)).append("… ").append(more)
        shown.setSpan(ClickableTextSpan(view, whole, holder), shown.length - more.length, shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return shown
    }

    companion object {
        private const val TEXT = 0
        private const val LANGUAGE_PICKER = 1
        private const val TOPIC = 2
        private const val PENDING = 3
        private const val ANSWER = 4
        private const val TOOLTIP_ANSWER = 5

        /** The characters of a tooltip answer shown before its "Read more" link. */
        const val PREVIEW_LENGTH = 200

        private val SAME_ROW = object : DiffUtil.ItemCallback<ChatEntry>() {
            override fun areItemsTheSame(oldItem: ChatEntry, newItem: ChatEntry) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ChatEntry, newItem: ChatEntry) = oldItem == newItem
        }
    }
}
