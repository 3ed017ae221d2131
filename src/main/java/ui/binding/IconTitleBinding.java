/*
 * Gives generated binding classes typed access to one icon and two text views; subclasses look the
 * views up and pass them in, and the final fields keep them for callers.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base class for layouts with an icon, a label and a title. */
public abstract class IconTitleBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    public IconTitleBinding(Object _bindingComponent, View _root,
                               ImageView icon,
                               TextView label,
                               TextView title) {
        // The third argument 0 tells ViewDataBinding there are no observable local fields to
        // track.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.label = label;
        this.title = title;
    }

    public final ImageView icon;

    public final TextView label;

    public final TextView title;

}
