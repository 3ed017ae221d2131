/*
 * Holds the six views of one news card. The concrete binding subclass hands in every view, and
 * inflate builds the news item layout through the data binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.utils.PlaceholderImageView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/**
 * Base binding of main_app_home_news_item (one card of the home feed's news), in the form the data
 * binding compiler writes it; NewsItemBinding is the layout's binding.
 */
public abstract class NewsItemBaseBinding extends ViewDataBinding {
    /**
     * Each view comes from the subclass's constructor call; none is looked up here.
     */
    @NonNull public final FrameLayout container;
    @NonNull public final TextView date;
    @NonNull public final PlaceholderImageView placeholderImage;
    @NonNull public final TextView readMore;
    @NonNull public final TextView share;
    @NonNull public final TextView title;

    protected NewsItemBaseBinding(Object component, View root, FrameLayout container, TextView date,
            PlaceholderImageView placeholderImage, TextView readMore, TextView share, TextView title) {
        // Zero observable local fields: the card observes no data of its own.
        super(component, root, 0);
        this.container = container;
        this.date = date;
        this.placeholderImage = placeholderImage;
        this.readMore = readMore;
        this.share = share;
        this.title = title;
    }

    @NonNull
    public static NewsItemBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the binding registered for main_app_home_news_item, taken as this type; the null
        // binding component means no custom component is used.
        return ViewDataBinding.inflateInternal(inflater, R.layout.main_app_home_news_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as unknown, so setVariable never changes the card.
        return false;
    }
}
