/*
 * Data-binding class for a single theme item row in the main app's themes list, with every hook
 * left empty. Setting variables and reporting field changes both return false, and executeBindings
 * writes nothing to the views.
 */
package hd;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/main_app_themes_item_theme as the data-binding mapper builds it; it binds no views or variables. */
public final class MainAppThemesItemThemeBinding extends ViewDataBinding {
    public MainAppThemesItemThemeBinding(DataBindingComponent component, View root) {
        // The 0 is the count of observable local fields the base binding tracks; there are none to
        // watch.
        super(component, root, 0);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each variable id is rejected with false, so callers setting one see it was not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
