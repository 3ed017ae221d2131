package app.stickers.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.stickers.pack.PackFragment
import app.ui.placeholderDrawable
import app.util.addFragment
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.DownloadError
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.Downloaded
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.Downloading
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import wc.MainAppStickersPackItemBinding

/** The stickers tab's rows: a pack's name, download status and first stickers; a tap opens the pack. */
internal class StickerPackListAdapter(private val fragment: Fragment) :
    RecyclerView.Adapter<StickerPackListAdapter.Holder>() {

  class Holder(val binding: MainAppStickersPackItemBinding) : RecyclerView.ViewHolder(binding.root)

  var packs: List<StickerPack> = emptyList()
    private set

  fun submit(packs: List<StickerPack>) {
    this.packs = packs
    notifyDataSetChanged()
  }

  override fun getItemCount() = packs.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
      DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.main_app_stickers_pack_item, parent, false)
  )

  override fun onBindViewHolder(holder: Holder, position: Int) {
    val pack = packs[position]
    val binding = holder.binding
    val context = binding.root.context
    binding.title.text = pack.packName
    binding.status.text = when (val status = pack.status) {
      is Downloading -> context.getString(R.string.main_app_stickers_pack_downloading, (status.progress * 100).toInt())
      is Downloaded -> context.getString(R.string.main_app_stickers_pack_downloaded)
      is DownloadError -> context.getString(R.string.main_app_stickers_pack_download_failed)
      else -> ""
    }
    // As many slots show a sticker as there are preview URLs; the rest stay invisible so the row keeps its size.
    for (index in 0 until binding.stickers.childCount) {
      val slot = binding.stickers.getChildAt(index) as PlaceholderImageView
      if (index < pack.stickers.size) {
        slot.visibility = View.VISIBLE
        slot.loadImage(context.placeholderDrawable, pack.stickers[index] as String, PlaceholderImageView.defaultScaleType)
      } else {
        slot.visibility = View.INVISIBLE
      }
    }
    binding.root.setOnClickListener {
      val screen = PackFragment()
      screen.arguments = Bundle().apply { putString("sticker_pack_key", pack.packId) }
      fragment.parentFragmentManager.addFragment(screen)
    }
  }
}
