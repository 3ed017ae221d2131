/*
 * Backs a RecyclerView with one of two kinds of item, chosen by constructor: sticker URLs drawn
 * with a placeholder drawable, or toolbar buttons driven by an ExpandedButtonsPresenter. The
 * private constructor stores the items and that second argument as host. The host's type then
 * decides which view holder is created, while the holder's type decides how each row is bound.
 * Items and host must therefore stay paired as the public constructors pair them.
 */
package app.stickers.pack

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.buttons.click.ButtonClickListener
import app.buttons.expand.ExpandedButtonViewHolder
import app.ui.buttons.ExpandedButtonsPresenter
import app.ime.ToolbarButton
import app.ui.placeholderDrawable
import com.qualeren.keyboard.framework.internal.buttons.expand.ExpandedButtonView
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.qualeren.sdk.MochaSdkException
import com.redraw.keyboard.theme.free2017goldkeyboard.R

internal class StickerAdapter private constructor(
    private val items: List<*>,
    private val host: Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  constructor(context: Context, stickersUrls: List<String>) :
      this(stickersUrls, context.placeholderDrawable)

  constructor(listener: ExpandedButtonsPresenter, buttons: List<ToolbarButton>) :
      this(buttons, listener)

  override fun getItemCount() = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // A presenter host gives button rows; any other host, including the sticker drawable, gives
    // sticker rows.
    return when (host) {
      is ExpandedButtonsPresenter -> ExpandedButtonViewHolder(
          LayoutInflater.from(host.context)
              .inflate(R.layout.mocha_expanded_buttons_item, parent, false) as ExpandedButtonView
      )
      else -> StickerViewHolder(
          this,
          DataBindingUtil.inflate(
              LayoutInflater.from(parent.context),
              R.layout.main_app_stickers_sticker,
              parent,
              false
          )
      )
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is StickerViewHolder -> {
        // host is the placeholder Drawable the sticker constructor gave.
        holder.binding.sticker.loadImage(
            host as Drawable,
            items[position] as String,
            PlaceholderImageView.defaultScaleType
        )
      }

      is ExpandedButtonViewHolder -> {
        // The casts hold because only the button constructor puts a presenter in host, paired with
        // ToolbarButton items.
        val item = items[position] as ToolbarButton
        val view = holder.view
        val presenter = host as ExpandedButtonsPresenter

        // Any failure looking up the icon is rethrown as MochaSdkException naming the resource id
        // and the item.
        try {
          view.icon = ContextCompat.getDrawable(view.context, item.drawableRes)
        } catch (exception: Exception) {
          throw MochaSdkException("Could not get icon resource (${item.drawableRes}) for $item")
        }

        view.apply {
          // A labelRes of 0 means no label, so title is left unset.
          if (item.labelRes != 0) {
            title = view.context.getString(item.labelRes)
          }
          useTint = !item.tintDisabled
          hasNotifications = item.notificationCount > 0
          setOnClickListener(ButtonClickListener(item, presenter))

          // Set enabled and clickable
          isEnabled = !item.disabled
          setClickable(!item.disabled)
        }
      }
    }
  }
}
