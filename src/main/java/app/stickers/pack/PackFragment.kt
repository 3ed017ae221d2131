/*
 * Shows one sticker pack as a four-column grid. Loading starts from init in lifecycleScope but
 * waits, through PackLifecycleLoader, until the fragment is started. By then onCreateView has set
 * binding and viewModel, which PackDetailsLoader reads directly. The title and the StickerAdapter
 * come from that loader.
 */
package app.stickers.pack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import analytics.Analytics
import wc.MainAppStickersStickerpackScreenBinding as StickerPackScreenBinding
import app.di.PackViewModelFactory
import app.home.nav.ItemSpacingDecoration
import toolbar.MainAppToolbar
import app.mainapp.PackListAdapter
import mainapp.MainAppScreen as ScreenProvider
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class PackFragment : Fragment(), ScreenProvider {

  @Inject internal lateinit var mainAppToolbar: MainAppToolbar
  @Inject internal lateinit var analytics: Analytics
  @Inject internal lateinit var viewModelFactory: PackViewModelFactory

  internal lateinit var viewModel: PackViewModel
  internal var binding: StickerPackScreenBinding? = null

  /**
   * Launched at construction, before any view exists; whenStarted holds it back until onStart.
   */
  init {
    lifecycleScope.launch {
      PackLifecycleLoader(this@PackFragment).load()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    state: Bundle?
  ): View? {
    mainAppToolbar.showSubScreenTitle(getString(R.string.main_app_stickers_pack_toolbar_title))

    val layout = DataBindingUtil.inflate<StickerPackScreenBinding>(
        inflater,
        R.layout.main_app_stickers_stickerpack_screen,
        container,
        false
    )
    layout.list.apply {
      val spacing = resources.getDimensionPixelSize(R.dimen.main_app_stickers_pack_item_spacing)

      setHasFixedSize(true)
      addItemDecoration(ItemSpacingDecoration(spacing, 2))
      layoutManager = GridLayoutManager(requireContext(), 4)
    }

    binding = layout
    // PackListAdapter fills the grid until PackDetailsLoader sets a StickerAdapter.
    binding?.list?.adapter = PackListAdapter(requireContext())
    // Must be set before start, since the loader reads viewModel and would fail on an unset
    // lateinit.
    viewModel = ViewModelProvider(this, viewModelFactory)[PackViewModel::class.java]

    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // With the binding null, the loader's binding?.apply does nothing once the view is gone.
    binding = null
  }
}
