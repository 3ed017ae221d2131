package app.hub;

import androidx.databinding.DataBindingComponent;

/**
 * The social hub's data binding component: the binding adapters that its layouts' bindings call
 * on an instance (the filter tile's selected state).
 */
public final class HubBindingComponent implements DataBindingComponent {
    public final BindingAdapters bindingAdapters;

    public HubBindingComponent(BindingAdapters bindingAdapters) {
        this.bindingAdapters = bindingAdapters;
    }
}
