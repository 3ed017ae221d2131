package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** Binding of layout/mocha_themes_button_list, the keyboard's themes panel. */
public final class ThemesPanelBinding {
    public final View root;
    public final RecyclerView themesList;
    public final TextView offline;

    private ThemesPanelBinding(View root) {
        this.root = root;
        this.themesList = root.findViewById(R.id.themes_button_list);
        this.offline = root.findViewById(R.id.themes_button_offline);
    }

    public static ThemesPanelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ThemesPanelBinding(inflater.inflate(R.layout.mocha_themes_button_list, parent, false));
    }
}
