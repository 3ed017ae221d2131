package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** View binding of main_app_themes_wallpapers (the wallpaper list). */
public final class WallpapersFragmentBinding {
    private final FrameLayout root;

    public final RecyclerView recyclerView;

    private WallpapersFragmentBinding(FrameLayout root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static WallpapersFragmentBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.main_app_themes_wallpapers, null, false);
        return new WallpapersFragmentBinding((FrameLayout) view);
    }
}
