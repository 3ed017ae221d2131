package themes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.themes.DownloadingState
import app.themes.ThemeDownloadCallable
import app.themes.ThemeListCallable
import app.themes.ThemeRepository
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import db.SdkHolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import theme.BuiltInTheme
import theme.DownloadableTheme
import theme.KeyboardTheme
import theme.ThemeDownloader

/**
 * The main app's themes tab: the built-in themes, the downloaded ones and the SDK's themes not yet
 * downloaded, from the keyboard's theme repository. Tapping a theme applies it; a theme not yet
 * downloaded is downloaded (with its progress shown) and then applied. Arguments: "position"
 * (0 themes, 1 wallpapers) and "params" (a navigation.ThemeParameter), as NavTabItem puts them.
 */
class ThemeFragment : Fragment() {
    private val disposables = CompositeDisposable()
    private val adapter = ThemesListAdapter { onThemeClicked(it) }

    private val repository: ThemeRepository
        get() = SdkHolder.privateInstance.themesRepository() as ThemeRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.main_app_themes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.themes_list)!!
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        loadThemes()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** Built-in, then downloaded, then downloadable themes; the database and SDK reads run on io. */
    fun loadThemes() {
        val repository = repository
        val defaults = Single.just(repository.defaultThemes)
        val downloaded = rxSingle(Dispatchers.IO, ThemeListCallable(repository, null))
        val downloadable = rxSingle(Dispatchers.IO, ThemeDownloadCallable(repository, null))
        disposables.add(
            Single.zip(defaults, downloaded, downloadable) { builtIn, stored, remote -> builtIn + stored + remote }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ themes ->
                    adapter.submit(themes.map { ThemesListAdapter.Item(it, repository.isSelectedTheme(it)) })
                }, { showError() })
        )
    }

    private fun onThemeClicked(theme: KeyboardTheme) {
        when (theme) {
            is BuiltInTheme -> apply(theme)
            is DownloadableTheme -> download(theme)
        }
    }

    private fun apply(theme: BuiltInTheme) {
        repository.selectTheme(theme, false)
        loadThemes()
    }

    private fun download(theme: DownloadableTheme) {
        adapter.setProgress(theme.id, 0)
        disposables.add(
            repository.observeThemeProgress(theme, ThemeDownloader(theme.url))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                    if (state is DownloadingState) adapter.setProgress(theme.id, (state.progress * 100).toInt())
                }, {
                    showError()
                    loadThemes()
                }, {
                    repository.loadTheme(theme.id)?.let { apply(it) }
                })
        )
    }

    private fun showError() {
        Toast.makeText(requireContext(), R.string.main_app_themes_download_failed, Toast.LENGTH_SHORT).show()
    }
}
