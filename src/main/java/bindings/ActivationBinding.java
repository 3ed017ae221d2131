/*
 * Wraps the inflated activation splash layout so callers reach its slide pager, slide indicator
 * and splash button as fields rather than by repeated lookups. inflate builds the view tree,
 * attaches it on request, then resolves each child by id once and hands all four to the private
 * constructor.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import activation.SlideIndicator;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/**
 * View binding of mocha_activation_splash: the slides, their indicator and the splash button.
 */
public final class ActivationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewPager2 slides;
    public final SlideIndicator slideIndicator;
    public final Button splashButton;

    private ActivationBinding(LinearLayout rootView, ViewPager2 slides, SlideIndicator slideIndicator, Button splashButton) {
        this.rootView = rootView;
        this.slides = slides;
        this.slideIndicator = slideIndicator;
        this.splashButton = splashButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root (passing true would
        // return the parent instead), so attaching is done by hand below and parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.mocha_activation_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivationBinding((LinearLayout) root, root.findViewById(R.id.slides), root.findViewById(R.id.slide_indicator), root.findViewById(R.id.splash_button));
    }
}
