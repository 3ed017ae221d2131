/*
 * Holds the views of the collect-data consent layout as final fields, so the fragment reaches each
 * one without another lookup. getRoot returns the ConstraintLayout at the top of the layout.
 */
package app.activation2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of mocha_activation_collect_data_fragment; ActivationCollectDataFragment looks the
 * views up.
 */
public final class ActivationCollectDataBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button acceptButton;
    /**
     * A Guideline draws nothing; ConstraintLayout uses it to place the other views.
     */
    public final Guideline centerGuideline;
    public final TextView description;
    public final ImageView image;
    public final TextView question;
    public final Button refuseButton;
    public final TextView title;

    /**
     * Each argument is stored as given, with no lookups or null checks, so the caller must pass
     * views from one inflated layout.
     */
    public ActivationCollectDataBinding(ConstraintLayout root, Button acceptButton, Guideline centerGuideline, TextView description, ImageView image, TextView question, Button refuseButton, TextView title) {
        this.root = root;
        this.acceptButton = acceptButton;
        this.centerGuideline = centerGuideline;
        this.description = description;
        this.image = image;
        this.question = question;
        this.refuseButton = refuseButton;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
