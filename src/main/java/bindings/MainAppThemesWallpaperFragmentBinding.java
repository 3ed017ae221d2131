package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.qualeren.keyboard.utils.PlaceholderImageView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** View binding of main_app_themes_wallpaper_fragment (one wallpaper). */
public final class MainAppThemesWallpaperFragmentBinding {
    private final FrameLayout root;

    public final PlaceholderImageView wallpaperImage;

    public final ProgressBar loadingView;

    public final Button applyButton;

    private MainAppThemesWallpaperFragmentBinding(FrameLayout root) {
        this.root = root;
        this.wallpaperImage = root.findViewById(R.id.wallpaperImage);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.applyButton = root.findViewById(R.id.applyButton);
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static MainAppThemesWallpaperFragmentBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.main_app_themes_wallpaper_fragment, null, false);
        return new MainAppThemesWallpaperFragmentBinding((FrameLayout) view);
    }
}
