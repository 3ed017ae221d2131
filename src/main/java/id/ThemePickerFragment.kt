package id

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import io.reactivex.disposables.CompositeDisposable
import lg.Injectable
import r1.ThemePickerPresenter
import theme.BuiltInTheme

/**
 * The main app's theme picker, opened by the themes tab (themes.ThemeFragment) for one theme
 * (argument "theme": its id): shows its preview with key borders on or off and applies it; its
 * presenter is set by app/di3 FragmentMembersInjector kind 0 as it attaches. Once applied it
 * reports [RESULT] to the tab and closes.
 */
class ThemePickerFragment : DialogFragment(), Injectable {
    lateinit var presenter: ThemePickerPresenter

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.main_app_themes_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        disposables.add(
            presenter.loadTheme(requireArguments().getString("theme")!!)
                .subscribe({ show(view, it) }, { presenter.showError(it); dismiss() }, { dismiss() })
        )
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun show(view: View, theme: BuiltInTheme) {
        val preview = view.findViewById<ImageView>(R.id.preview_image)!!
        val borders = view.findViewById<SwitchCompat>(R.id.enable_switch)!!
        borders.isChecked = presenter.initialBorders(theme)
        preview.setImageDrawable(presenter.preview(theme, borders.isChecked))
        borders.setOnCheckedChangeListener { _, checked -> preview.setImageDrawable(presenter.preview(theme, checked)) }
        view.findViewById<Button>(R.id.theme_picker_apply)!!.setOnClickListener {
            presenter.apply(theme, borders.isChecked)
            parentFragmentManager.setFragmentResult(RESULT, bundleOf("theme" to theme.id))
            dismiss()
        }
    }

    companion object {
        const val RESULT = "theme-picker-applied"
        const val TAG = "theme-picker"

        fun newInstance(themeId: String) = ThemePickerFragment().apply { arguments = bundleOf("theme" to themeId) }
    }
}
