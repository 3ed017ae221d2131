package app.homefeed.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.keyboard.framework.AbcBarView;

/**
 * Base binding of mocha_social_hub_content (the social hub's feed with its error bar and the abc
 * bar), in the form the data binding compiler writes it; AbcBarListBinding is the layout's binding.
 */
public abstract class ItemBinding extends ViewDataBinding {
    @NonNull public final AbcBarView abcBar;
    @NonNull public final ImageView background;
    @NonNull public final Group error;
    @NonNull public final View errorBottomLine;
    @NonNull public final TextView errorText;
    @NonNull public final RecyclerView list;

    protected ItemBinding(Object component, View root, AbcBarView abcBar, ImageView background, Group error,
            View errorBottomLine, TextView errorText, RecyclerView list) {
        super(component, root, 0);
        this.abcBar = abcBar;
        this.background = background;
        this.error = error;
        this.errorBottomLine = errorBottomLine;
        this.errorText = errorText;
        this.list = list;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
