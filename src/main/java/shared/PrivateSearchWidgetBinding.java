/*
 * Inflates layout mocha_private_search_widget directly into a given panel and collects its views
 * by id into public fields. inflate uses the panel as the root with attaching on, so the binding's
 * root is the panel itself and every lookup searches the whole panel tree. Lookups are not
 * checked: an id absent from the tree leaves its field null.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/**
 * The views of layout mocha_private_search_widget (merged into MochaPrivateSearchWidget): the info
 * popup and its buttons, the "already enabled" row and the feedback popup.
 */
public final class PrivateSearchWidgetBinding {
    /**
     * This is the parent passed to inflate, not a view created from the layout.
     */
    public final ViewGroup root;
    public final ConstraintLayout container;
    public final View privateSearchInfoPopupBackground;
    public final View privateSearchInfoPopupForeground;
    public final TextView privateSearchInfoTitle;
    public final TextView privateSearchInfoText;
    public final TextView privateSearchInfoLaterButton;
    public final TextView privateSearchInfoTurnOnButton;
    public final TextView privateSearchAlreadyEnabled;
    public final ImageView privateSearchAlreadyEnabledWarning;
    public final ImageView privateSearchAlreadyEnabledClose;
    public final ImageView privateSearchAlreadyEnabledPrivacySettings;
    public final ImageView feedbackButton;
    public final ConstraintLayout mochaSearchFeedbackPopup;
    public final TextView mochaSearchFeedbackAction;
    public final ImageView mochaSearchFeedbackClose;

    private PrivateSearchWidgetBinding(ViewGroup root) {
        this.root = root;
        // findViewById returns the first match in the subtree, so a view with the same id already
        // in the panel could be bound instead.
        this.container = root.findViewById(R.id.container);
        this.privateSearchInfoPopupBackground = root.findViewById(R.id.private_search_info_popup_background);
        this.privateSearchInfoPopupForeground = root.findViewById(R.id.private_search_info_popup_foreground);
        this.privateSearchInfoTitle = root.findViewById(R.id.private_search_info_title);
        this.privateSearchInfoText = root.findViewById(R.id.private_search_info_text);
        this.privateSearchInfoLaterButton = root.findViewById(R.id.private_search_info_later_button);
        this.privateSearchInfoTurnOnButton = root.findViewById(R.id.private_search_info_turn_on_button);
        this.privateSearchAlreadyEnabled = root.findViewById(R.id.private_search_already_enabled);
        this.privateSearchAlreadyEnabledWarning = root.findViewById(R.id.private_search_already_enabled_warning);
        this.privateSearchAlreadyEnabledClose = root.findViewById(R.id.private_search_already_enabled_close);
        this.privateSearchAlreadyEnabledPrivacySettings = root.findViewById(R.id.private_search_already_enabled_privacy_settings);
        this.feedbackButton = root.findViewById(R.id.feedback_button);
        this.mochaSearchFeedbackPopup = root.findViewById(R.id.mocha_search_feedback_popup);
        this.mochaSearchFeedbackAction = root.findViewById(R.id.mocha_search_feedback_action);
        this.mochaSearchFeedbackClose = root.findViewById(R.id.mocha_search_feedback_close);
    }

    /** Inflates the layout's views into parent (the panel itself). */
    public static PrivateSearchWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches to parent whenever parent is non-null, and a
        // merge-rooted layout needs a non-null parent. The call returns parent, so its result is
        // not kept.
        inflater.inflate(R.layout.mocha_private_search_widget, parent);
        // Lookups run after inflation, so they see the newly added views.
        return new PrivateSearchWidgetBinding(parent);
    }
}
