package themes

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.themes.DownloadingState
import app.wallpapers.WallpapersFragment
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesPresenter
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import id.ThemePickerFragment
import io.reactivex.disposables.CompositeDisposable
import mainapp.MainAppScreen
import navigation.ThemeParameter
import navigation.ThemesTab
import theme.BuiltInTheme
import theme.DownloadableTheme
import theme.KeyboardTheme
import toolbar.MainAppToolbar

/**
 * The main app's themes tab: the built-in themes, the downloaded ones and the SDK's themes not yet
 * downloaded, through its presenter (set by app/di3 FragmentMembersInjector as the tab attaches).
 * Tapping a theme opens the theme picker (id.ThemePickerFragment) on it, which applies it; a theme
 * not yet downloaded is downloaded first (with its progress shown). Arguments: "position" (0 themes,
 * 1 wallpapers: the wallpapers list is shown in its place) and "params" (a navigation.ThemeParameter
 * whose ThemesTab details name a theme to open as if tapped), as NavTabItem puts them. Its child screens
 * are injected through its own injector map. The list shows again at each update of the theme
 * repository (a sync of the SDK's themes, a download stored). As a tab, it shows the bottom bar.
 */
class ThemeFragment : Fragment(), MainAppScreen, HasAndroidInjector {
    lateinit var presenter: ThemesPresenter

    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    lateinit var analytics: Analytics

    lateinit var mainAppToolbar: MainAppToolbar

    private val onThemesUpdated: () -> Any? = { loadThemes() }

    private val disposables = CompositeDisposable()
    private val adapter = ThemesListAdapter { onThemeClicked(it) }

    /** The theme a new theme's notification opened the tab on ("params": ThemesTab details), opened once listed. */
    private var pendingThemeId: String? = null

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.main_app_themes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments?.getInt("position") == 1) {
            view.findViewById<View>(R.id.themes_list)!!.visibility = View.GONE
            if (savedInstanceState == null) {
                childFragmentManager.beginTransaction().add(R.id.themes_container, WallpapersFragment()).commit()
            }
            return
        }
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            pendingThemeId = ((arguments?.getSerializable("params") as? ThemeParameter)?.tab as? ThemesTab)?.details?.id
        }
        childFragmentManager.setFragmentResultListener(ThemePickerFragment.RESULT, viewLifecycleOwner) { _, _ -> loadThemes() }
        val list = view.findViewById<RecyclerView>(R.id.themes_list)!!
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        loadThemes()
        presenter.repository.addUpdateListener(onThemesUpdated)
    }

    override fun onResume() {
        super.onResume()
        mainAppToolbar.showNavigation()
    }

    override fun onDestroyView() {
        presenter.repository.removeUpdateListener(onThemesUpdated)
        disposables.clear()
        super.onDestroyView()
    }

    fun loadThemes() {
        disposables.add(
            presenter.loadThemes().subscribe({ themes ->
                adapter.submit(themes.map { (theme, selected) -> ThemesListAdapter.Item(theme, selected) })
                pendingThemeId?.let { id ->
                    pendingThemeId = null
                    themes.firstOrNull { it.first.id == id }?.let { onThemeClicked(it.first) }
                }
            }, { showError() })
        )
    }

    private fun onThemeClicked(theme: KeyboardTheme) {
        when (theme) {
            is BuiltInTheme -> openPicker(theme)
            is DownloadableTheme -> download(theme)
        }
    }

    private fun openPicker(theme: BuiltInTheme) {
        ThemePickerFragment.newInstance(theme.id).show(childFragmentManager, ThemePickerFragment.TAG)
    }

    private fun download(theme: DownloadableTheme) {
        adapter.setProgress(theme.id, 0)
        disposables.add(
            presenter.downloadTheme(theme)
                .subscribe({ state ->
                    if (state is DownloadingState) adapter.setProgress(theme.id, (state.progress * 100).toInt())
                }, {
                    showError()
                    loadThemes()
                }, {
                    loadThemes()
                    presenter.downloaded(theme)?.let { openPicker(it) }
                })
        )
    }

    private fun showError() {
        Toast.makeText(requireContext(), R.string.main_app_themes_download_failed, Toast.LENGTH_SHORT).show()
    }
}
