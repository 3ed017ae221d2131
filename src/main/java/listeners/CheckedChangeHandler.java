package listeners;

import android.widget.CompoundButton;

import themes.picker.ThemePickerPresenter;
import themes.picker.ThemePickerView;

/**
 * The theme picker's bordered-keys switch (code 2): the presenter takes the new mode, the apply
 * button is worked out again and the preview of that mode is shown.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final ThemePickerView view;
    public final int code;

    public CheckedChangeHandler(ThemePickerView view, int code) {
        this.view = view;
        this.code = code;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ThemePickerPresenter presenter = view.presenter;
        presenter.setDarkMode(checked);
        presenter.updateApplyButton();
        if (presenter.view != null) {
            view.showPreview(presenter.previewDrawable());
        }
    }
}
