/*
 * Handles clicks on toolbar buttons, and the constructor used picks the behaviour: toolbar-first
 * sets action 0 and button-first sets action 1. Both branches read the button's analytics name.
 * When the name is non-null they track a toolbar event from the name and the button's analytics
 * value, then pass the button to ToolbarView.onButtonClicked. Action 0 also tracks a separate
 * named event before the toolbar one, and any other action refreshes the expand button after
 * dispatching.
 */
package app.toolbar;

import android.view.View;

import analytics.Analytics;
import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;
import db.SdkHolder;
import ie.DependenciesComponent;
import app.events.AnalyticsEvents;
import app.ime.ToolbarButton;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors, which differ only in parameter order; that order selects the
     * branch in onClick.
     */
    public final int action;

    public final ToolbarButton button;
    public final ToolbarView toolbar;

    public ButtonClickListener(ToolbarView toolbar, ToolbarButton button) {
        this.action = 0;
        this.toolbar = toolbar;
        this.button = button;
    }

    public ButtonClickListener(ToolbarButton button, ToolbarView toolbar) {
        this.action = 1;
        this.button = button;
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View view) {
        String name;
        switch (action) {
            case 0: {
                ToolbarView toolbarView = toolbar;
                ToolbarButton button2 = button;
                // Action 0 resolves the dependency component before checking the name, so an unset
                // component throws even for a button without an analytics name.
                DependenciesComponent component = SdkHolder.privateInstance;
                if (component == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("component");
                    throw null;
                }
                Analytics analytics2 = component.analytics();
                name = button2.analyticsName;
                // A null analytics name skips tracking, but the click is still dispatched below.
                if (name != null) {
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent("bli_return_button", 0);
                    analyticsEvent.putString("name", name);
                    Analytics analyticsTracker = analytics2;
                    analyticsTracker.track(analyticsEvent, false);

                    String value = button2.analyticsValue;
                    AnalyticsConstants analyticsConstants = AnalyticsConstants.TOOLBAR;
                    AnalyticsEvent event = AnalyticsEvents.create(AnalyticsEvent.DEFAULT_CONFIG, name, analyticsConstants, value, null, 8);
                    analyticsTracker.track(event, false);
                }
                ToolbarView.onButtonClicked(button2);
                return;
            }
            default: {
                ToolbarButton button3 = button;
                ToolbarView toolbarView = toolbar;
                name = button3.analyticsName;
                if (name != null) {
                    // Here the component is resolved only when there is a name to track.
                    DependenciesComponent component = SdkHolder.privateInstance;
                    if (component == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("component");
                        throw null;
                    }
                    Analytics analytics3 = component.analytics();
                    Analytics analyticsTracker2 = analytics3;
                    analyticsTracker2.track(AnalyticsEvents.create(AnalyticsEvent.DEFAULT_CONFIG, name, AnalyticsConstants.TOOLBAR, button3.analyticsValue, null, 8), false);
                }
                ToolbarView.onButtonClicked(button3);
                // Only this branch refreshes the expand button, after the click has been
                // dispatched.
                toolbarView.updateExpandButton();
                return;
            }
        }
    }
}
