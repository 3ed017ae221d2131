/*
 * Dispatches clicks on the toolbar's fixed controls by the action code given at construction. Code
 * 0 runs the expand callback and refreshes the expand button, 1 tracks a return event and clears
 * the navigator, and 2 tracks a clipboard event and runs the optional clipboard callback. Any
 * other value runs the switcher callback. Each branch reads the toolbar's fields at click time,
 * not at construction, and an unset navigator or dependency component throws an
 * uninitialized-property exception.
 */
package app.toolbar;

import android.view.View;

import analytics.Analytics;
import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;
import db.SdkHolder;
import ie.DependenciesComponent;
import app.events.AnalyticsEvents;
import app.ime.NavigationStack;
import app.ime.Navigator;
import app.ime.ToolbarController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * Values other than 0, 1 and 2 all fall through to the switcher branch.
     */
    public final int action;
    public final ToolbarView toolbar;

    public ToolbarClickListener(ToolbarView view, int i) {
        this.action = i;
        this.toolbar = view;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ToolbarView toolbarView = toolbar;
                toolbarView.getOnExpandPressed().invoke();
                // Runs after the callback, so it sees any state the callback changed.
                toolbarView.updateExpandButton();
                return;
            }
            case 1: {
                ToolbarView toolbarView = toolbar;
                Navigator navigator = toolbarView.navigator;
                if (navigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                // The top screen is read before clear below, so the event describes the screen
                // shown at the time of the click.
                ToolbarController currentScreen = navigator.peek();
                // The event is tracked only when a top screen exists and has a mode, and
                // screen_type is added only when non-null.
                if (currentScreen != null) {
                    AnalyticsConstants currentScreenMode = currentScreen.getMode();
                    if (currentScreenMode != null) {
                        DependenciesComponent component = SdkHolder.privateInstance;
                        if (component == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("component");
                            throw null;
                        }
                        Analytics analytics = component.analytics();
                        AnalyticsEvent analyticsEvent = new AnalyticsEvent("bli_return_button", 0);
                        analyticsEvent.putString("name", "return");
                        analyticsEvent.putString("screen_name", currentScreenMode.name);
                        String str = currentScreenMode.type;
                        if (str != null) {
                            analyticsEvent.putString("screen_type", str);
                        }
                        analytics.track(analyticsEvent, false);
                    }
                }
                Navigator navigator2 = toolbarView.navigator;
                if (navigator2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                // Runs whether or not the event was tracked.
                navigator2.clear();
                return;
            }
            case 2: {
                ToolbarView toolbarView = toolbar;
                DependenciesComponent component = SdkHolder.privateInstance;
                if (component == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("component");
                    throw null;
                }
                Analytics analytics2 = component.analytics();
                // Tracked before the callback runs, and also when no clipboard callback is set.
                AnalyticsEvent event = AnalyticsEvents.create(AnalyticsEvent.DEFAULT_CONFIG, "clipboard", AnalyticsConstants.CLIPBOARD_SUGGESTIONS, null, null, 12);
                analytics2.track(event, false);
                Function0<Unit> onClipboardClicked2 = toolbarView.getOnClipboardClicked();
                // The clipboard callback is optional; when it is null the click is only tracked.
                if (onClipboardClicked2 != null) {
                    onClipboardClicked2.invoke();
                }
                return;
            }
            default: {
                ToolbarView toolbarView = toolbar;
                // Unlike the clipboard callback, this one is invoked without a null check.
                toolbarView.getOnSwitcherButtonPressed().invoke();
                return;
            }
        }
    }
}
