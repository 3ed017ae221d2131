package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.home.nav.HomeScreenConfig;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/**
 * Binding of main_app_home_fragment: the title, the five navigation buttons, the version and the
 * user id, and the "config" variable (HomeScreenConfig holds no values, so binding it sets
 * nothing).
 */
public class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final Button fifthButton;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView userIdText;

    public HomeScreenConfig config;

    protected HomeFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        this.firstButton = root.findViewById(R.id.firstButton);
        this.secondButton = root.findViewById(R.id.secondButton);
        this.thirdButton = root.findViewById(R.id.thirdButton);
        this.fourthButton = root.findViewById(R.id.fourthButton);
        this.fifthButton = root.findViewById(R.id.fifthButton);
        this.versionText = root.findViewById(R.id.versionText);
        this.userIdText = root.findViewById(R.id.userIdText);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_app_home_fragment, parent, attachToParent);
        return new HomeFragmentBinding(null, attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    public void setConfig(HomeScreenConfig config) {
        this.config = config;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
