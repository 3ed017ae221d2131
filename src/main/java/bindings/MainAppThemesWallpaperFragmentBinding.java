/*
 * Exposes the one-wallpaper screen's image, loading spinner and apply button as fields of a
 * data-binding class. It is built either by inflate or by the data-binding mapper's public
 * constructor, and both paths reach the private constructor, which looks each view up once. The
 * layout declares no binding variables, so every data-binding hook is inert: nothing is ever
 * pending, no variable is accepted, no field change is observed and executeBindings does nothing.
 */
package bindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.qualeren.keyboard.utils.PlaceholderImageView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** View binding of main_app_themes_wallpaper_fragment (one wallpaper). */
public final class MainAppThemesWallpaperFragmentBinding extends ViewDataBinding {
    private final FrameLayout root;

    public final PlaceholderImageView wallpaperImage;

    public final ProgressBar loadingView;

    public final Button applyButton;

    private MainAppThemesWallpaperFragmentBinding(FrameLayout root) {
        // No component and zero local field ids are passed, which fits onFieldChange below never
        // having a field to watch.
        super(null, root, 0);
        this.root = root;
        this.wallpaperImage = root.findViewById(R.id.wallpaperImage);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.applyButton = root.findViewById(R.id.applyButton);
    }

    /** As the data-binding mapper builds it, over the inflated layout. */
    public MainAppThemesWallpaperFragmentBinding(DataBindingComponent component, View root) {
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

    public static MainAppThemesWallpaperFragmentBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are ignored, and
        // the caller attaches the returned root itself.
        View view = inflater.inflate(R.layout.main_app_themes_wallpaper_fragment, null, false);
        return new MainAppThemesWallpaperFragmentBinding((FrameLayout) view);
    }
}
