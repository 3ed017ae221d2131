/*
 * Hosts the wallpaper grid and carries out the presenter's view commands: show an error, an empty
 * state or a list of wallpapers, or open one wallpaper. The grid first shows a placeholder
 * adapter; the first showWallpapers call swaps in a WallpapersAdapter, and later calls diff
 * against its current list. Each show command acts only while the view binding exists and does
 * nothing otherwise.
 */
package app.wallpapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.WallpapersFragmentBinding
import app.di.Injectable
import app.errors.FullScreenErrorPresenter
import app.home.nav.ItemSpacingDecoration
import app.placeholders.PlaceholderAdapter
import app.util.addFragment

import com.calsara.keyboard.features.mainApp.themes.themes.DiffCallback
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersContract
import com.redraw.keyboard.theme.free2017goldkeyboard.R

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import wallpaper.WallpaperFragment
import wallpaper.instance

class WallpapersFragment : MvpAppCompatFragment(), WallpapersView, Injectable {

    @Inject
    lateinit var fullScreenErrorPresenter: FullScreenErrorPresenter

    @Inject
    lateinit var injector: Provider<WallpapersContract.Presenter>

    /**
     * The presenter comes from the injected provider, so injection must happen before the
     * presenter is first read.
     */
    private val presenter: WallpapersContract.Presenter by moxyPresenter { injector.get() }

    private var binding: WallpapersFragmentBinding?= null

    override fun showError() {
        // The grid is hidden and the root view is passed to the error presenter.
        binding?.run {
            recyclerView.visibility = View.GONE
            fullScreenErrorPresenter.showError(root)
        }
    }

    override fun showEmpty() {
        binding?.run {
            recyclerView.visibility = View.GONE
            fullScreenErrorPresenter.showEmpty(root)
        }
    }

    override fun showWallpapers(wallpapers: List<WallpaperItem>) {
        binding?.let {
            fullScreenErrorPresenter.hide()
            with(it.recyclerView) {
                visibility = View.VISIBLE
                val currentAdapter = adapter
                // On the first call the adapter is still the placeholder one, so the cast fails
                // and a WallpapersAdapter with an empty list is installed; its clicks go to the
                // presenter.
                val wallpapersAdapter = currentAdapter as? WallpapersAdapter ?: run {
                    val callback = presenter::onWallpaperClicked
                    WallpapersAdapter(callback).also { adapter = it }
                }

                // Diffs the adapter's old list against the new one and dispatches the changes
                // before storing the new list, so the adapter holds the new items when the
                // RecyclerView rebinds on its next layout.
                val diffCallback = DiffCallback(wallpapersAdapter.wallpapers, wallpapers)
                DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(wallpapersAdapter)
                wallpapersAdapter.wallpapers = wallpapers
            }
        }
    }

    override fun openWallpaper(wallpaper: WallpaperItem) {
        val supportFragmentManager = requireActivity().supportFragmentManager
        supportFragmentManager.addFragment(WallpaperFragment.instance(wallpaper.url))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WallpapersFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.run {
            layoutManager = GridLayoutManager(
                requireContext(),
                GRID_COL_COUNT,
                RecyclerView.VERTICAL, false
            )
            val itemSpacing = resources.getDimensionPixelSize(
                R.dimen.main_app_themes_wallpapers_spacing
            )
            addItemDecoration(
                ItemSpacingDecoration(
                    itemSpacing
            ))
            // Placeholder cells, full width and as tall as the item-height dimension, fill the
            // grid until showWallpapers replaces this adapter.
            adapter = PlaceholderAdapter(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelSize(
                        R.dimen.main_app_themes_wallpapers_item_height
                    )
            ))
        }
    }

    companion object {
        private const val GRID_COL_COUNT = 2
    }

}
