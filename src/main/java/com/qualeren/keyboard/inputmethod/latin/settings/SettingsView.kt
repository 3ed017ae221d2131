/*
 * Builds and runs a settings screen for the keyboard as a SettingsContract.View. The layout is
 * inflated and styled once, at construction. onViewAttached locks the views controller to that
 * root, registers a lifecycle listener and installs an adapter that draws the `items` list in the
 * recycler, one holder type per SettingItemData.Type. The presenter replaces the rows through
 * setItems and can queue a refresh with scheduleLayout. onViewDetached undoes the attach steps,
 * then restores the editor's input connection and the default view. Click and change handling
 * lives in separate listener classes, which receive this view, the row's item and its holder or
 * binding.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings
import colors.withAlphaPercent
import com.qualeren.keyboard.framework.AbcBarView
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import com.qualeren.sdk.internal.framework.database.AdvertDao
import com.qualeren.sdk.internal.framework.database.AnalyticsDao
import com.qualeren.sdk.internal.framework.database.BannersTableHandle
import com.qualeren.sdk.internal.framework.database.PickerItemBinding
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import app.ime.InputConnectionBridge
import app.ime.Editor
import app.ime.LifecycleListenerRegistry
import app.ime.LifecycleOwner
import app.ime.ViewsController
import app.ime.ViewsHandler
import app.providers.Styles
import app.query.ProductQueryHolder
import util.ContextExtKt.layoutInflater as layoutInflaterOf
import views.InputItemBinding
import widgets.applySwitchColors

/**
 * context, viewsHandler, editor and styles are public fields so that helpers given this view can
 * read them; SettingPickerItemCancel, for example, reads viewsHandler. viewsHandler is cast to
 * ViewsController wherever it is used, so it must be one.
 */
internal class SettingsView(
    @JvmField internal val context: Context,
    @JvmField val viewsHandler: ViewsHandler,
    @JvmField internal val editor: Editor,
    private val lifecycleOwner: LifecycleOwner,
    @JvmField internal val styles: Styles,
) : SettingsContract.View {

    /**
     * It is assigned from outside; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: SettingsContract.Presenter

    /**
     * The root is built eagerly when the view is constructed, and it is inflated with a null
     * parent, so it gets no layout params from any container.
     */
    private val binding: BannersTableHandle = run {
        val inflater = layoutInflaterOf(context)
        val rootView = inflater.inflate(R.layout.mocha_settings_view, null, false)
        val abcBarView: AbcBarView? = ViewBindings.findChildViewById(rootView, R.id.abcBar)
        val dragBarView: View? = ViewBindings.findChildViewById(rootView, R.id.drag_bar)
        val settingsView: ExpandableRecyclerView? = ViewBindings.findChildViewById(rootView, R.id.settings_recycler_view)
        // Only the first missing view is reported, in the order abcBar, drag_bar, recycler. If
        // both the drag bar and the recycler are missing, the message names drag_bar.
        if (abcBarView == null || dragBarView == null || settingsView == null) {
            val missingId =
                if (abcBarView == null) R.id.abcBar else if (dragBarView == null) R.id.drag_bar else R.id.settings_recycler_view
            val missingName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(missingName))
        }
        // The layout root must be a ConstraintLayout; any other root type fails here with a
        // ClassCastException.
        val bind = BannersTableHandle(rootView as ConstraintLayout, abcBarView, dragBarView, settingsView)

        (bind.root as ConstraintLayout).background = styles.background.backgroundDrawable()

        // Drag bar uses the primary color at 30% of its own alpha
        val dragBarColor =
            styles.colors().primary().run {
                // Example: a primary of alpha 255 gives 255 * 30 * 0.01 = 76.5, which toInt
                // truncates to 76. An alpha of 3 gives 0.9, which truncates to 0.
                ColorUtils.setAlphaComponent(
                    this,
                    (Color.alpha(this) * 30 * .01f).toInt(),
                )
            }

        // mutate() gives this drawable its own state, so the tint below does not spread to other
        // uses of the same resource. The !! throws if the drawable can't be loaded.
        val dragBarBackground =
            ContextCompat.getDrawable(styles.context, R.drawable.mocha_screen_drag_bar)!!.mutate()
        // The color is 0 only when primary's RGB is 0 and its scaled alpha truncates to 0, for
        // example 0x03000000. In that case the drawable keeps its own colors.
        if (dragBarColor != 0) {
            dragBarBackground.setTint(dragBarColor)
        }
        dragBarView.background = dragBarBackground

        bind
    }

    /**
     * It is registered in onViewAttached and removed in onViewDetached, so it only gets events
     * while the view is attached.
     */
    val lifecycleListener = SettingsLifecycleListener(this)

    /**
     * This is the adapter's single data source. It stays empty until setItems runs, so the list
     * shows no rows before then.
     */
    @JvmField internal var items: List<SettingItemData> = emptyList()

    /**
     * Steps run in this order: redraw, lock the controller to this root, subscribe to lifecycle
     * events, then configure the list. A new adapter is created on each attach.
     */
    override fun onViewAttached() {
        val controller = viewsHandler as ViewsController
        controller.invalidate()
        controller.lock(binding.root as ConstraintLayout)
        (lifecycleOwner as LifecycleListenerRegistry).addLifecycleListener(lifecycleListener)
        (binding.content as ExpandableRecyclerView).apply {
            // This layout manager is a nested type of ExpandableRecyclerView. The list gets the
            // same views handler, and its expand and collapse callbacks are cleared.
            layoutManager = ExpandableRecyclerView.ControlScrollLinearLayoutManager(context)
            viewsHandler = this@SettingsView.viewsHandler
            expandCallback = null
            collapseCallback = null
            adapter = object : RecyclerView.Adapter<ViewHolder>() {
                override fun getItemCount() = items.size
                // The view type is the enum ordinal, which onCreateViewHolder maps back with
                // Type.values()[viewType]. Each holder class therefore matches one Type.
                override fun getItemViewType(position: Int) = items[position].type.ordinal
                override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                    val item = items[position]
                    // The holder class is chosen from the item's Type, so the item cast in each
                    // branch matches. An item whose data class disagrees with its Type throws
                    // ClassCastException.
                    when (holder) {
                        is SettingHeader -> {
                            item as SettingItemData.HeaderData
                            (holder.binding.content as TextView).apply {
                                setTextColor(styles.textColor())
                                text = item.title
                            }
                            (holder.binding.content as TextView).setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                if (item.compact) holder.sizeText else holder.sizeTitle,
                            )
                        }

                        is SettingLink -> {
                            item as SettingItemData.LinkData

                            (holder.binding.root as ConstraintLayout).apply {
                                background = styles.itemBackground()
                                // Link rows pass 1 as the first argument and chevron rows pass 0.
                                // LINK and CHEVRON_LINK share one layout, so this value and the
                                // chevron below are what tell them apart.
                                setOnClickListener(SettingsClickListener(1, this@SettingsView, item))
                            }
                            (holder.binding.icon as ImageView).setImageDrawable(item.icon)
                            (holder.binding.title as TextView).apply {
                                setTextColor(styles.textColor())
                                text = item.title
                            }
                            (holder.binding.chevron as ImageView).visibility = View.GONE
                        }

                        is SettingChevronLink -> {
                            item as SettingItemData.ChevronLinkData

                            (holder.binding.root as ConstraintLayout).apply {
                                background = styles.itemBackground()
                                setOnClickListener(SettingsClickListener(0, this@SettingsView, item))
                            }
                            (holder.binding.icon as ImageView).setImageDrawable(item.icon)
                            (holder.binding.title as TextView).apply {
                                setTextColor(styles.textColor())
                                text = item.title
                            }
                            (holder.binding.chevron as ImageView).setImageDrawable(
                                styles.drawable(R.drawable.mocha_iks_chevron)
                            )
                        }

                        is SettingSwitchItemPref -> {
                            item as SettingItemData.SwitchItemPrefData

                            (holder.binding.root as ConstraintLayout).background = styles.itemBackground()

                            (holder.binding.title as TextView).apply {
                                setTextColor(styles.textColor())
                                text = item.title
                            }

                            (holder.binding.summary as TextView).setTextColor(
                                ColorStateList(
                                    arrayOf(
                                        intArrayOf(-android.R.attr.state_enabled),
                                        intArrayOf(),
                                    ),
                                    intArrayOf(
                                        withAlphaPercent(styles.colors().primary(), 25),
                                        withAlphaPercent(styles.colors().primary(), 50),
                                    )
                                )
                            )
                            // A null summary leaves the recycled text in place, but the next
                            // statement hides the view.
                            item.summary?.let { (holder.binding.summary as TextView).text = it }
                            (holder.binding.summary as TextView).visibility =
                                if (item.summary != null) View.VISIBLE else View.GONE

                            applySwitchColors(
                                holder.binding.switchView as SwitchCompat,
                                styles.switchThumbColor(),
                                styles.switchThumbCheckedColor(),
                                styles.switchTrackColor(),
                                styles.switchTrackCheckedColor(),
                            )
                            (holder.binding.switchView as SwitchCompat).setOnCheckedChangeListener(null)
                            (holder.binding.switchView as SwitchCompat).isChecked = item.checked(item)

                            (holder.binding.root as ConstraintLayout).setOnClickListener(
                                ToggleClickListener(holder.binding, 1)
                            )
                            (holder.binding.switchView as SwitchCompat).setOnCheckedChangeListener(
                                SwitchCheckedChangeListener(holder.binding.switchView as SwitchCompat, item)
                            )
                        }

                        is SettingSwitchItemLang -> {
                            item as SettingItemData.SwitchItemLangData

                            (holder.binding.root as ConstraintLayout).background = styles.itemBackground()

                            (holder.binding.title as TextView).apply {
                                setTextColor(styles.textColor())
                                text = item.title
                                // enabled() is evaluated separately for the title and the switch,
                                // three times in this branch. checked() takes no argument here,
                                // unlike the pref row's checked(item).
                                isEnabled = item.enabled()
                            }

                            applySwitchColors(
                                holder.binding.switchView as SwitchCompat,
                                styles.switchThumbColor(),
                                styles.switchThumbCheckedColor(),
                                styles.switchTrackColor(),
                                styles.switchTrackCheckedColor(),
                            )
                            (holder.binding.switchView as SwitchCompat).isClickable = item.enabled()
                            (holder.binding.switchView as SwitchCompat).isEnabled = item.enabled()
                            (holder.binding.switchView as SwitchCompat).isChecked = item.checked()
                            (holder.binding.switchView as SwitchCompat).setOnClickListener(
                                SettingsClickListener(3, item, holder.binding.switchView as SwitchCompat)
                            )

                            (holder.binding.root as ConstraintLayout).setOnClickListener(
                                ToggleClickListener(holder.binding, 0)
                            )
                        }

                        is SettingPickerItem -> {
                            item as SettingItemData.PickerItemData

                            holder.binding.root().background = styles.itemBackground()
                            (holder.binding.title as TextView).setTextColor(styles.textColor())
                            (holder.binding.title as TextView).text = item.title

                            (holder.binding.value as TextView).setTextColor(styles.textColor())
                            (holder.binding.value as TextView).text = item.options[item.selectedIndex(item)]

                            // The holder is passed along with the item, because the holder carries
                            // the mutable submitAction.
                            holder.binding.root().setOnClickListener(
                                PickerItemClickListener(this@SettingsView, item, holder)
                            )
                        }

                        is SettingInputItem -> {
                            item as SettingItemData.InputData

                            (holder.binding.root as ConstraintLayout).background = styles.itemBackground()

                            (holder.binding.title as TextView).setTextColor(styles.textColor())
                            (holder.binding.title as TextView).text = item.title

                            (holder.binding.inputField as EditText).apply {
                                // The key listener accepts only the characters 0 to 9 and '-'. It
                                // is set first because setRawInputType changes only the keyboard
                                // type and leaves this listener in place.
                                keyListener = DigitsKeyListener.getInstance("0123456789-")
                                setRawInputType(
                                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or
                                        InputType.TYPE_NUMBER_FLAG_DECIMAL
                                )
                                setTextColor(styles.textColor())
                                (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
                                setText(null)
                                // This field has no OnClickListener; taps on it are handled
                                // through the focus listener, which receives the holder.
                                onFocusChangeListener = InputFocusListener(this@SettingsView, holder)
                            }
                            (holder.binding.inputField as EditText).tag = SettingInputWatcher(item).also { holder.binding.inputField.addTextChangedListener(it) }
                        }
                    }
                }
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                    // This reverses the ordinal from getItemViewType.
                    return when (SettingItemData.Type.values()[viewType]) {
                        SettingItemData.Type.SETTING_HEADER -> {
                            val inflater = layoutInflaterOf(parent.context)
                            val view = inflater.inflate(R.layout.mocha_settings_item_header, parent, false)
                            if (view == null) {
                                throw NullPointerException("rootView")
                            }
                            // The header layout's root must itself be a TextView. That TextView is
                            // passed as both the root and the content of the holder binding.
                            val textView = view as TextView
                            SettingHeader(ProductQueryHolder(17, textView, textView))
                        }

                        SettingItemData.Type.LINK -> {
                            val inflater = layoutInflaterOf(parent.context)
                            // LINK and CHEVRON_LINK inflate the same binding and differ only in
                            // how they are bound.
                            val view = AnalyticsDao.inflate(inflater, parent)
                            SettingLink(view)
                        }

                        SettingItemData.Type.CHEVRON_LINK -> {
                            val inflater = layoutInflaterOf(parent.context)
                            val view = AnalyticsDao.inflate(inflater, parent)
                            SettingChevronLink(view)
                        }

                        SettingItemData.Type.SWITCH_ITEM_PREF -> {
                            val inflater = layoutInflaterOf(parent.context)
                            // The parent is cast to RecyclerView, which holds here because the
                            // adapter is only installed on the settings recycler.
                            val view = AdvertDao.inflate(inflater, parent as RecyclerView)
                            SettingSwitchItemPref(view)
                        }

                        SettingItemData.Type.SWITCH_ITEM_LANG -> {
                            val inflater = layoutInflaterOf(parent.context)
                            val view = AdvertDao.inflate(inflater, parent as RecyclerView)
                            SettingSwitchItemLang(view)
                        }

                        SettingItemData.Type.PICKER_ITEM -> {
                            val inflater = layoutInflaterOf(parent.context)
                            val view = inflater.inflate(R.layout.mocha_settings_picker_item, parent, false)
                            // As with the screen root, a missing child fails fast with an NPE that
                            // names the resource id.
                            val title: TextView = ViewBindings.findChildViewById(view, R.id.title)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.title))
                                )
                            val value: TextView = ViewBindings.findChildViewById(view, R.id.value)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.value))
                                )
                            val b = PickerItemBinding(21, view as ConstraintLayout, title, value)
                            SettingPickerItem(b)
                        }

                        SettingItemData.Type.INPUT_ITEM -> {
                            val inflater = layoutInflaterOf(parent.context)
                            val view = inflater.inflate(R.layout.mocha_settings_item_input, parent, false)
                            val input: EditText = ViewBindings.findChildViewById(view, R.id.input_field)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.input_field))
                                )
                            val title: TextView = ViewBindings.findChildViewById(view, R.id.title)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.title))
                                )
                            val b = InputItemBinding(view as ConstraintLayout, input, title)
                            SettingInputItem(b)
                        }
                    }
                }
            }
        }
    }

    /**
     * Assigning the list works before attach too, since adapter is null until onViewAttached.
     * Clearing the recycled pool drops holders bound to the old rows, and notifyDataSetChanged
     * rebinds every visible row.
     */
    override fun setItems(value: List<SettingItemData>) {
        items = value
        (binding.content as ExpandableRecyclerView).apply {
            recycledViewPool.clear()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The refresh task goes on the root's message queue, so it runs after the current pass rather
     * than inside this call.
     */
    override fun scheduleLayout() {
        (binding.root as ConstraintLayout).post(AdapterRefreshTask(binding, this))
    }

    /**
     * The list's height animation and settle callback are stopped first, so they don't run on a
     * detached list. The lifecycle listener is then removed and the controller unlocked. The input
     * connection is restored before the default view comes back, and the final invalidate redraws
     * the result.
     */
    override fun onViewDetached() {
        (binding.content as ExpandableRecyclerView).apply {
            heightAnimator?.cancel()
            handler.removeCallbacks(settleRunnable)
        }
        (lifecycleOwner as LifecycleListenerRegistry).removeLifecycleListener(lifecycleListener)
        val controller = viewsHandler as ViewsController
        controller.unlock()
        (editor as InputConnectionBridge).restoreInputConnection()
        controller.restoreDefaultView()
        controller.invalidate()
    }

    /**
     * Both sizes are read once per holder, in pixels, and the header bind picks between them.
     */
    inner class SettingHeader(val binding: ProductQueryHolder) : ViewHolder(binding.root as TextView) {
        val sizeTitle = context.resources.getDimension(R.dimen.mocha_settings_screen_title_size)
        val sizeText = context.resources.getDimension(R.dimen.mocha_settings_item_language_header_item_text_size)
    }
    inner class SettingLink(val binding: AnalyticsDao) : ViewHolder(binding.root as ConstraintLayout)
    inner class SettingChevronLink(val binding: AnalyticsDao) : ViewHolder(binding.root as ConstraintLayout)
    inner class SettingSwitchItemPref(val binding: AdvertDao) : ViewHolder(binding.root as ConstraintLayout)
    inner class SettingSwitchItemLang(val binding: AdvertDao) : ViewHolder(binding.root as ConstraintLayout)
    inner class SettingPickerItem(val binding: PickerItemBinding) : ViewHolder(binding.root()) {
        /**
         * It starts as SettingPickerItemSubmitAction, and SettingPickerItemCancel replaces it with
         * SettingPickerItemCancelAction on the same holder.
         */
        @JvmField var submitAction: () -> Any = SettingPickerItemSubmitAction
    }
    inner class SettingInputItem(@JvmField val binding: InputItemBinding) : ViewHolder(binding.root as ConstraintLayout)

}
