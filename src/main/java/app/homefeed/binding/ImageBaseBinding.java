package app.homefeed.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.hub.HubBindingComponent;
import app.hub.MiviLorFilterEvent;

/**
 * Base binding of mocha_social_hub_filter_item (one filter tile), in the form the data binding
 * compiler writes it; ImageItemBinding is the layout's binding. Its one variable is the filter's
 * event, whose selected state the tile shows through the hub's binding adapters.
 */
public abstract class ImageBaseBinding extends ViewDataBinding {
    @NonNull public final ImageView image;
    @NonNull public final FrameLayout root;

    /** The hub's binding component, typed so that its binding adapters can be reached. */
    protected final HubBindingComponent mBindingComponent;

    protected MiviLorFilterEvent mMiviLorFilterEvent;

    protected ImageBaseBinding(HubBindingComponent component, View root, ImageView image, FrameLayout rootView) {
        super(component, root, 1);
        this.mBindingComponent = component;
        this.image = image;
        this.root = rootView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
