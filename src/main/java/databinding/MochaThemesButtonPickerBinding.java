/*
 * Binds the theme preview popup's views for code that handles it as a ViewDataBinding. The
 * overlay, content, title, close button, preview, switch, switch label and apply button are each
 * looked up by id once. All the ViewDataBinding overrides do nothing or return false, so no
 * variables or observable fields are bound and data binding supplies only the type.
 */
package databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** Binding of layout/mocha_themes_button_picker, the theme preview popup. */
public final class MochaThemesButtonPickerBinding extends ViewDataBinding {
    public final View root;
    public final View themePickerOverlay;
    public final View themePickerContent;
    public final TextView themePickerTitle;
    public final ImageView themePickerClose;
    public final ImageView themePickerPreview;
    public final SwitchCompat themePickerSwitch;
    public final TextView themePickerSwitchLabel;
    public final Button themePickerApply;

    private MochaThemesButtonPickerBinding(View root) {
        // Passes a null DataBindingComponent and zero local field ids, which matches the
        // onFieldChange below that never handles a field.
        super(null, root, 0);
        this.root = root;
        this.themePickerOverlay = root.findViewById(R.id.theme_picker_overlay);
        this.themePickerContent = root.findViewById(R.id.theme_picker_content);
        this.themePickerTitle = root.findViewById(R.id.theme_picker_title);
        this.themePickerClose = root.findViewById(R.id.theme_picker_close);
        this.themePickerPreview = root.findViewById(R.id.theme_picker_preview);
        this.themePickerSwitch = root.findViewById(R.id.theme_picker_switch);
        this.themePickerSwitchLabel = root.findViewById(R.id.theme_picker_switch_label);
        this.themePickerApply = root.findViewById(R.id.theme_picker_apply);
    }

    /** As the data-binding mapper builds it, over the inflated layout. */
    public MochaThemesButtonPickerBinding(DataBindingComponent component, View root) {
        // The component is not used; only the root view reaches the view lookups.
        this((View) root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, so a request to execute pending bindings has no work to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with that id exists in this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    public static MochaThemesButtonPickerBinding inflate(LayoutInflater inflater) {
        // The parent is null, so the root's layout params from the XML are not applied and the
        // popup's host must size and attach the view.
        return new MochaThemesButtonPickerBinding(inflater.inflate(R.layout.mocha_themes_button_picker, null, false));
    }
}
