/*
 * Binds the themes panel layout by extending ViewDataBinding while binding no variables. It only
 * finds the theme list and offline text once and exposes them.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** Binding of layout/mocha_themes_button_list, the keyboard's themes panel. */
public final class ThemesPanelBinding extends ViewDataBinding {
    public final View root;
    public final RecyclerView themesList;
    public final TextView offline;

    private ThemesPanelBinding(View root) {
        // The super call passes no binding component and zero observed fields, which fits
        // onFieldChange never reporting a change.
        super(null, root, 0);
        this.root = root;
        this.themesList = root.findViewById(R.id.themes_button_list);
        this.offline = root.findViewById(R.id.themes_button_offline);
    }

    /** As the data-binding mapper builds it, over the inflated layout. */
    public ThemesPanelBinding(DataBindingComponent component, View root) {
        this((View) root);
    }

    /**
     * The binding overrides do nothing: nothing is pending, setVariable accepts no variable and
     * returns false, and executeBindings has nothing to write.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    public static ThemesPanelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated against parent with attach false, so parent supplies the layout params but the
        // caller adds the view.
        return new ThemesPanelBinding(inflater.inflate(R.layout.mocha_themes_button_list, parent, false));
    }
}
