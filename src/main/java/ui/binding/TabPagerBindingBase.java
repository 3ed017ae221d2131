package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Base binding of layouts with a tab strip over a pager (main_app_core_tabs). */
public abstract class TabPagerBindingBase extends ViewDataBinding {
    public final ViewPager2 pager;

    public final TabLayout tabs;

    public TabPagerBindingBase(Object _bindingComponent, View _root, ViewPager2 pager, TabLayout tabs) {
        super(_bindingComponent, _root, 0);
        this.pager = pager;
        this.tabs = tabs;
    }
}
