package app.hub;

import android.view.View;

/**
 * The social hub's binding adapters, reached through HubBindingComponent.
 */
public final class BindingAdapters {
    /** Shows a filter tile as selected or not. */
    public final void bindSelected(View view, boolean selected) {
        view.setSelected(selected);
    }
}
