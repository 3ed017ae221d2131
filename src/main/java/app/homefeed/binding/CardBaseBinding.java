/*
 * Holds the seven views of a feed card, which the concrete binding passes to the constructor. This
 * base class declares no binding variables of its own.
 */
package app.homefeed.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * Base binding of mocha_social_hub_list_item (one card of the hub's feed), in the form the data
 * binding compiler writes it; NewsItemBinding is the layout's binding.
 */
public abstract class CardBaseBinding extends ViewDataBinding {
    @NonNull public final TextView date;
    @NonNull public final TextView more;
    @NonNull public final PlaceholderImageView placeholderImage;
    @NonNull public final ImageView play;
    @NonNull public final ImageView share;
    @NonNull public final TextView title;
    @NonNull public final ImageView typeImage;

    protected CardBaseBinding(Object component, View root, TextView date, TextView more,
            PlaceholderImageView placeholderImage, ImageView play, ImageView share, TextView title, ImageView typeImage) {
        // The 0 is the number of observable fields this binding watches. It watches none, so
        // nothing here triggers a rebind by itself.
        super(component, root, 0);
        this.date = date;
        this.more = more;
        this.placeholderImage = placeholderImage;
        this.play = play;
        this.share = share;
        this.title = title;
        this.typeImage = typeImage;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No binding variables are accepted; returning false tells the caller that the variable id
        // was not handled.
        return false;
    }
}
