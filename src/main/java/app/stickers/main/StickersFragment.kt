/*
 * Shows the list of sticker packs and keeps their download statuses current while the screen is
 * started. onCreateView fills the list with a StickerPacksAdapter sized by the placeholder height.
 * onStart connects to StickerViewModel, whose listener swaps in packsAdapter and submits the
 * loaded packs, and then calls refresh. onStart also registers one status receiver, kept in
 * StickerPackDownloadService.receiver, and asks the service to resend status; onStop detaches the
 * listener and unregisters that receiver, so the two calls must stay paired.
 */
package app.stickers.main

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import app.analytics2.AnalyticsConstants
import app.events.AnalyticsEvents
import app.broadcast.StickersStatusReceiver
import wc.MainAppStickersMainListBinding as StickersMainListBinding
import app.errors.FullScreenErrorPresenter
import app.home.nav.ItemSpacingDecoration
import toolbar.MainAppToolbar
import app.mainapp.StickerPacksAdapter
import mainapp.MainAppScreen as ScreenProvider
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackAction
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import javax.inject.Inject
import app.stickers.pack.PackFragment
import app.util.addFragment

internal class StickersFragment : Fragment(), ScreenProvider {

  @Inject internal lateinit var fullScreenErrorPresenter: FullScreenErrorPresenter
  @Inject internal lateinit var analytics: Analytics
  @Inject internal lateinit var mainAppToolbar: MainAppToolbar
  @Inject internal lateinit var viewModelFactory: StickerViewModelFactory

  private lateinit var viewModel: StickerViewModel
  private var binding: StickersMainListBinding? = null
  /**
   * Created once per fragment on first use, so it outlives each view; every tapped pack is cast to
   * StickerPack.
   */
  private val packsAdapter by lazy { StickerPackAdapter { pack -> openPack(pack as StickerPack) } }

  /** A tapped pack opens its screen (PackFragment, argument "sticker_pack_key"). */
  private fun openPack(pack: StickerPack) {
    val screen = PackFragment()
    screen.arguments = Bundle().apply { putString("sticker_pack_key", pack.packId) }
    parentFragmentManager.addFragment(screen)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      state: Bundle?
  ): View? {
    // Inflated with no parent and not attached; the fragment framework adds the returned root.
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.main_app_stickers_main_list,
        null,
        false
    )
    binding!!.list.layoutManager = LinearLayoutManager(requireContext())
    binding!!.list.addItemDecoration(ItemSpacingDecoration(this))

    val heightInPx = requireContext().resources.getDimensionPixelSize(
        R.dimen.main_app_stickers_pack_item_placeholder_height
    )
    val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        heightInPx
    )
    // This adapter stays in the list until the view model's listener replaces it with
    // packsAdapter.
    binding?.list?.adapter = StickerPacksAdapter(layoutParams)

    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaching the adapter unregisters the list from packsAdapter, which outlives this view.
    binding?.list?.adapter = null
    binding = null
    fullScreenErrorPresenter.dismiss()
  }

  override fun onResume() {
    super.onResume()
    analytics.track(AnalyticsEvents.forScreen(AnalyticsConstants("app_stickers", "all"), null), false)
    mainAppToolbar.showNavigation()
  }

  override fun onStart() {
    super.onStart()

    // Fetched on every start; ViewModelProvider returns the same instance for this fragment.
    viewModel = ViewModelProvider(this, viewModelFactory)[StickerViewModel::class.java]
    // Runs when packs arrive; if the view is gone the binding is null and nothing is shown.
    viewModel.listener = { packs ->
      binding?.list?.adapter = packsAdapter
      packsAdapter.submit(packs)
    }
    viewModel.active = true
    viewModel.refresh()

    // Register for download status updates
    val context = viewModel.context
    val receiver = StickersStatusReceiver(viewModel::onDownloadStatus)
    LocalBroadcastManager.getInstance(context).also {
      // Unregisters any receiver left from an earlier start, so at most one receiver is registered
      // on this manager.
      StickerPackDownloadService.receiver?.let(it::unregisterReceiver)
      it.registerReceiver(receiver, IntentFilter("StickerPackDownloadService.status"))
    }

    // Ask the service to send the current download status again
    StickerPackDownloadService.receiver = receiver
    // The resent status arrives through the receiver registered above, so registration must come
    // first.
    Intent(context, StickerPackDownloadService::class.java).apply {
      putExtra("action", StickerPackAction.ResendStatus)
    }.also(context::startService)
  }

  override fun onStop() {
    super.onStop()
    // Cleared so packs loaded after stop no longer reach the list.
    viewModel.listener = null
    viewModel.active = false

    // Unregister our download status receiver
    val context = viewModel.context
    StickerPackDownloadService.receiver?.let { receiver ->
      LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }
    // Cleared so the next onStart finds no stale receiver to unregister.
    StickerPackDownloadService.receiver = null
  }
}
