/*
 * Base binding that keeps the activity layout's three views as final fields. A subclass looks the
 * views up and passes them to the constructor, together with the component, the root and the count
 * of observed fields. Nothing here declares variables or writes to the views.
 */
package wc;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding of main_app_activity: the toolbar, the screen container and the bottom navigation.
 */
public abstract class MainAppActivityBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    protected MainAppActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNavigation, FrameLayout fragmentContainer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
