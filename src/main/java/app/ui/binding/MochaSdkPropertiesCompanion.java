package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * Base binding of main_app_home_shop_item (one shop tile: its image), in the form the data binding
 * compiler writes it; PlaceholderImageBinding is the layout's binding.
 */
public abstract class MochaSdkPropertiesCompanion extends ViewDataBinding {
    @NonNull public final PlaceholderImageView image;

    protected MochaSdkPropertiesCompanion(Object component, View root, PlaceholderImageView image) {
        super(component, root, 0);
        this.image = image;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
