/*
 * Shows a grid whose entries are ThemeItems or other objects, and draws the other objects as blank
 * cells. submit swaps the whole list and redraws it. Each Holder listens to the ThemeItem it
 * shows, so a notifyChange on that item redraws the cell without going through the adapter. A tap
 * reaches clickListener with the holder's current item, and a tap on a blank cell does nothing.
 */
package app.themes.picker;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.keyboard.themesButton.internal.list.ThemeStateView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.ArrayList;
import java.util.List;

import app.themes.DownloadedThemeResources;
import app.themes.items.ThemeItem;
import app.themes.items.ThemeState;
import hg.ThemeStyles;
import kotlin.jvm.functions.Function1;
import theme.BuiltInTheme;
import theme.DownloadableTheme;

/**
 * The themes panel's grid: one cell per theme (its preview, name and state badge) and an empty
 * cell per placeholder. A tap on a theme goes to the click listener; a change of an item's state
 * redraws its cell.
 */
public final class ThemesAdapter extends RecyclerView.Adapter<ThemesAdapter.Holder> {
    public final Function1<ThemeItem, ?> clickListener;
    public final ThemeStyles styles;
    /**
     * Mixed list: only ThemeItem entries get content, and every other object is bound as null.
     */
    public final List<Object> items = new ArrayList<>();

    public ThemesAdapter(Function1<ThemeItem, ?> clickListener, ThemeStyles styles) {
        this.clickListener = clickListener;
        this.styles = styles;
    }

    /**
     * There is no diffing: the list is replaced and every visible cell is rebound, which also
     * moves each holder's change callback onto its new item.
     */
    public void submit(List<?> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mocha_themes_button_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        holder.bind(item instanceof ThemeItem ? (ThemeItem) item : null);
    }

    public final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final ThemeStateView state;
        ThemeItem item;
        /**
         * propertyId is ignored, so any notified change, such as the state field, redraws the
         * whole cell from item.
         */
        final Observable.OnPropertyChangedCallback onChange = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                bind(item);
            }
        };

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.themes_button_item_image);
            name = view.findViewById(R.id.themes_button_item_name);
            state = view.findViewById(R.id.themes_button_item_state);
            state.styles = styles;
            view.setOnClickListener(v -> {
                if (item != null) {
                    clickListener.invoke(item);
                }
            });
        }

        void bind(ThemeItem newItem) {
            // The callback moves only when the item differs, so the rebind that onChange triggers
            // does not register it again. A holder stays subscribed to its last item until it is
            // bound to another item or to null.
            if (item != newItem) {
                if (item != null) {
                    item.removeOnPropertyChangedCallback(onChange);
                }
                if (newItem != null) {
                    newItem.addOnPropertyChangedCallback(onChange);
                }
                item = newItem;
            }
            if (newItem == null) {
                image.setImageDrawable(null);
                name.setText(null);
                state.setState(ThemeState.Available);
                return;
            }
            // A small preview exists only for a BuiltInTheme whose themeSource returns one; a
            // DownloadableTheme, for example, falls back to the default icon.
            Drawable preview = newItem.theme instanceof BuiltInTheme && ((BuiltInTheme) newItem.theme).themeSource != null
                    ? ((BuiltInTheme) newItem.theme).themeSource.getPreviewSmall() : null;
            if (preview != null) {
                image.setImageDrawable(preview);
            } else {
                image.setImageResource(R.drawable.mocha_kb_theme_default_icon);
            }
            // Any theme that is not a DownloadableTheme is cast to BuiltInTheme, so items must
            // hold one of these two kinds.
            if (newItem.theme instanceof DownloadableTheme) {
                name.setText(((DownloadableTheme) newItem.theme).name);
            } else if (((BuiltInTheme) newItem.theme).themeSource instanceof DownloadedThemeResources) {
                // A stored theme by the name its row keeps; a built-in one by its id.
                name.setText(((DownloadedThemeResources) ((BuiltInTheme) newItem.theme).themeSource).getTheme().name);
            } else {
                name.setText(newItem.theme.getId());
            }
            // The colour is read from the selected theme at each bind, so a rebind picks up a
            // theme change.
            name.setTextColor(styles.repo.getSelectedThemeConfig().getKeyboardTextColor());
            state.setState(newItem.state);
        }
    }
}
