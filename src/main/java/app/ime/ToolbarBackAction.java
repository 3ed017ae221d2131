/*
 * Runs one of two toolbar actions, chosen by the variant given at construction, whenever the
 * object is invoked as a no-argument function. Variant 0 returns the toolbar to its default state
 * and clears the service's clipboard-toolbar flag. Any other variant handles the expand button:
 * while it is collapsed, a "more" event is logged and the expanded-buttons presenter is pushed
 * onto the navigation stack; while it is expanded, an active hidden button's back handler gets the
 * first chance, and without hidden active buttons the toolbar is reset and collapsed.
 */
package app.ime;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import java.util.Iterator;

import analytics.Analytics;
import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;
import app.core.AnalyticsTracker;
import app.ui.buttons.ExpandedButtonsPresenter;
import db.SdkHolder;
import injection.ImeComponent;
import app.events.AnalyticsEvents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolbarBackAction extends Lambda<Unit> implements Function0<Unit> {
    public final int variant;
    public final ToolbarView toolbar;
    public final MochaIME ime;

    public ToolbarBackAction(ToolbarView toolbarView, MochaIME mochaIME, int variant) {
        super(0);
        this.variant = variant;
        this.toolbar = toolbarView;
        this.ime = mochaIME;
    }

    public final void runToolbarAction() {
        ToolbarStateConstant constantState = ToolbarStateConstant.DEFAULT;

        switch (this.variant) {
            case 0:
                this.toolbar.setState(constantState);
                this.ime.showToolbarClipboard = false;
                return;
            default:
                // push first resets and removes the controller on top of the stack, if there is
                // one, so the presenter replaces it instead of stacking above it.
                if (!this.toolbar.getExpandButton().expanded) {
                    Analytics analytics = SdkHolder.privateInstance.analytics();
                    AnalyticsEvent analyticsEvent = AnalyticsEvents.create(AnalyticsEvent.DEFAULT_CONFIG, "more", AnalyticsConstants.TOOLBAR, null, null, 12);
                    ((AnalyticsTracker) analytics).track(analyticsEvent, false);
                    NavigationStack navigationStack = (NavigationStack) this.ime.getNavigator();
                    ImeComponent imeComponentProvider = this.ime.imeComponent;
                    // Reading the component before it has been set throws
                    // UninitializedPropertyAccessException; the throw null after it is never
                    // reached.
                    if (imeComponentProvider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imeComponent");
                        throw null;
                    }
                    ExpandedButtonsPresenter expandedButtonsPresenter = ((ImeComponent) imeComponentProvider).expandedButtonsPresenter();
                    navigationStack.push(expandedButtonsPresenter);
                } else {
                    if (this.toolbar.getHasActiveHiddenButton()) {
                        // First toolbar button that is currently active
                        Iterator iterator = ((Iterable) this.ime.toolbarButtons).iterator();
                        Object candidate;
                        // Walks the toolbar buttons in order and stops at the first whose active
                        // flag is set; candidate stays null when none is active.
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!((ToolbarButton) candidate).active);
                        ToolbarButton button = (ToolbarButton) candidate;
                        Function0 listener;
                        Unit result;
                        if (button != null && (listener = button.onBack) != null) {
                            listener.invoke();
                            result = Unit.INSTANCE;
                        } else {
                            result = null;
                        }
                        // A null result means no active button was found or it has no back
                        // handler; then the "back" event is logged and the expanded panel is
                        // pushed instead. When a handler exists, only it runs and nothing is
                        // logged here.
                        if (result == null) {
                            Analytics analytics = SdkHolder.privateInstance.analytics();
                            AnalyticsEvent analyticsEvent = AnalyticsEvents.create(AnalyticsEvent.DEFAULT_CONFIG, "back", AnalyticsConstants.TOOLBAR, null, null, 12);
                            ((AnalyticsTracker) analytics).track(analyticsEvent, false);
                            NavigationStack navigationStack = (NavigationStack) this.ime.getNavigator();
                            ImeComponent imeComponentProvider = this.ime.imeComponent;
                            if (imeComponentProvider == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("imeComponent");
                                throw null;
                            }
                            ExpandedButtonsPresenter expandedButtonsPresenter = ((ImeComponent) imeComponentProvider).expandedButtonsPresenter();
                            navigationStack.push(expandedButtonsPresenter);
                            return;
                        }
                        return;
                    }

                    // The order is fixed: default state first, then the navigation stack is
                    // cleared, which also refreshes the clipboard toolbar with the current text,
                    // and only then is the toolbar collapsed.
                    MochaIME textMochaIME = this.ime;
                    ((ToolbarStateController) textMochaIME.getToolbar()).setToolbarState(constantState);
                    ((NavigationStack) textMochaIME.getNavigator()).clear();
                    ToolbarStateController adToolbarForm = (ToolbarStateController) textMochaIME.getToolbar();
                    adToolbarForm.setToolbarState(ToolbarStateConstant.COLLAPSED);
                }
                return;
        }
    }

    @Override
    public Unit invoke() {
        // The action runs synchronously, and Unit is returned whichever branch was taken.
        runToolbarAction();
        return Unit.INSTANCE;
    }
}
