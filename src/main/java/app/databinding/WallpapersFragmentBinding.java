/*
 * Holds the wallpaper list fragment's FrameLayout root and its RecyclerView, found once after
 * inflation. The ViewDataBinding base carries no variables or observed fields, so the binding
 * calls do nothing.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** View binding of main_app_themes_wallpapers_fragment (the wallpaper list). */
public final class WallpapersFragmentBinding extends ViewDataBinding {
    /**
     * root is private and reached through getRoot(), which returns it typed as FrameLayout rather
     * than a plain View.
     */
    private final FrameLayout root;

    public final RecyclerView recyclerView;

    private WallpapersFragmentBinding(FrameLayout root) {
        super(null, root, 0);
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    /** As the data-binding mapper builds it, over the inflated layout. */
    public WallpapersFragmentBinding(DataBindingComponent component, View root) {
        // The mapper's root must be a FrameLayout; any other root type throws ClassCastException
        // here.
        this((FrameLayout) root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static WallpapersFragmentBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the layout's root layout_ attributes are not applied until
        // the view is added to a container.
        View view = inflater.inflate(R.layout.main_app_themes_wallpapers_fragment, null, false);
        return new WallpapersFragmentBinding((FrameLayout) view);
    }
}
