package app.themes.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.List;

import app.databinding.ThemesPanelBinding;
import app.ime.LifecycleOwner;
import app.ime.ViewsHandler;
import app.themes.items.ThemeItem;
import app.themes.items.ThemeState;
import hg.ThemeStyles;
import theme.BuiltInTheme;
import themes.picker.ThemePickerView;

/**
 * The themes panel shown in the keyboard's place: a grid of the themes, an offline note, and the
 * preview popup that applies a theme. ThemesPresenter puts it on screen and fills it.
 */
public final class ThemesButtonController implements ThemesView {
    public final ThemesPanelBinding binding;
    public final ThemeStyles styles;
    public final ViewsHandler viewsHandler;
    public final LifecycleOwner lifecycleOwner;
    public final ThemesViewLifecycle listener;
    public final ThemePickerView pickerView;
    public ThemesAdapter adapter;
    public ThemesContract presenter;

    public ThemesButtonController(Context context, ViewsHandler viewsHandler, LifecycleOwner lifecycleOwner,
                                  ThemeStyles styles, ThemePickerView pickerView) {
        this.binding = ThemesPanelBinding.inflate(LayoutInflater.from(context), null);
        this.viewsHandler = viewsHandler;
        this.lifecycleOwner = lifecycleOwner;
        this.styles = styles;
        this.pickerView = pickerView;
        this.listener = new ThemesViewLifecycle(this);
    }

    public final void initViews() {
        binding.root.setBackground(styles.background.create());
        binding.themesList.setLayoutManager(new GridLayoutManager(binding.root.getContext(),
                binding.root.getResources().getInteger(R.integer.mocha_themes_button_columns)));
        binding.offline.setTextColor(styles.repo.getSelectedThemeConfig().getKeyboardTextColor());
    }

    public final void setItems(List<?> items) {
        ThemesAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.submit(items);
        }
    }

    public final void setOffline(boolean offline) {
        binding.offline.setVisibility(offline ? View.VISIBLE : View.GONE);
    }

    /** A theme could not be downloaded. */
    public final void showBadFeedback() {
        Toast.makeText(binding.root.getContext(), R.string.main_app_themes_download_failed, Toast.LENGTH_SHORT).show();
    }

    /** The downloaded theme can be applied now: its cell changes and its preview opens. */
    public final void onThemeDownloaded(ThemeItem item) {
        item.state = ThemeState.Available;
        item.notifyChange(16);
        showPicker((BuiltInTheme) item.theme);
    }

    /** Opens the preview popup of a stored theme, whose apply button selects it. */
    public final void showPicker(BuiltInTheme theme) {
        pickerView.presenter.selectedTheme = theme;
        pickerView.presenter.view = pickerView;
        lifecycleOwner.addLifecycleListener(pickerView);
        pickerView.onShow();
    }

    public static void refreshAdapter(ThemesButtonController controller) {
        ThemesAdapter adapter = controller.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
