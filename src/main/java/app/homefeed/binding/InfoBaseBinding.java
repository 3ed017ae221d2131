package app.homefeed.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.miviLor.internal.MiviLorInfoItemView;

/**
 * Base binding of mocha_social_hub_info_item (the hub's info card: title, close and description),
 * in the form the data binding compiler writes it; MiviLorInfoBinding is the layout's binding.
 */
public abstract class InfoBaseBinding extends ViewDataBinding {
    @NonNull public final ImageView close;
    @NonNull public final TextView description;
    @NonNull public final MiviLorInfoItemView infoItemView;
    @NonNull public final TextView title;

    protected InfoBaseBinding(Object component, View root, ImageView close, TextView description,
            MiviLorInfoItemView infoItemView, TextView title) {
        super(component, root, 0);
        this.close = close;
        this.description = description;
        this.infoItemView = infoItemView;
        this.title = title;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
