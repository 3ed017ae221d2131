package app.ime;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import java.util.Iterator;

import analytics.Analytics;
import analytics.AnalyticsConstants;
import analytics.AnalyticsEvent;
import app.core.AnalyticsTracker;
import app.ui.buttons.ExpandedButtonsPresenter;
import jalbedor.text.chat.DependenciesComponent;
import jalbedor.text.chat.ImeComponent;
import jalbedor.text.chat.ImeComponentProvider;
import events.EventFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Toolbar action selected by variant. Variant 0 closes the clipboard strip and resets the toolbar.
 * Any other variant handles the expand/back button.
 */
public final class ToolbarBackAction extends Lambda implements Function0 {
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
                // When the button is collapsed, tapping it logs a "more" event and opens the
                // expanded buttons panel.
                if (!this.toolbar.getExpandButton().expanded) {
                    Analytics analytics = ((DependenciesComponent) MochaIME.access$getDependenciesContainer(this.ime)).analytics();
                    AnalyticsEvent analyticsEvent = EventFactory.buttonEvent(AnalyticsEvent.Companion, "more", AnalyticsConstants.TOOLBAR, null, null, 12);
                    ((AnalyticsTracker) analytics).track(analyticsEvent, false);
                    NavigationStack navigationStack = (NavigationStack) this.ime.getNavigator();
                    ImeComponentProvider imeComponentProvider = this.ime.imeComponent;
                    if (imeComponentProvider == null) {
                        // If imeComponent has not been initialised yet, this throws instead of
                        // dereferencing null.
                        Intrinsics.throwUninitializedPropertyAccessException("imeComponent");
                        throw null;
                    }
                    ExpandedButtonsPresenter expandedButtonsPresenter = ((ImeComponent) imeComponentProvider).expandedButtonsPresenter();
                    navigationStack.push(expandedButtonsPresenter);
                } else {
                    // When the button is expanded and a hidden button is active, that button's
                    // click handler takes priority. If no active button has a handler, the code
                    // logs "back" and reopens the expanded panel.
                    if (this.toolbar.getHasActiveHiddenButton()) {
                        // First toolbar button that is currently active
                        Iterator iterator = ((Iterable) this.ime.toolbarButtons).iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!((Button) candidate).active);
                        Button button = (Button) candidate;
                        Function0 listener;
                        Unit result;
                        if (button != null && (listener = button.onClick) != null) {
                            listener.invoke();
                            result = Unit.INSTANCE;
                        } else {
                            result = null;
                        }
                        if (result == null) {
                            Analytics analytics = ((DependenciesComponent) MochaIME.access$getDependenciesContainer(this.ime)).analytics();
                            AnalyticsEvent analyticsEvent = EventFactory.buttonEvent(AnalyticsEvent.Companion, "back", AnalyticsConstants.TOOLBAR, null, null, 12);
                            ((AnalyticsTracker) analytics).track(analyticsEvent, false);
                            NavigationStack navigationStack = (NavigationStack) this.ime.getNavigator();
                            ImeComponentProvider imeComponentProvider = this.ime.imeComponent;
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

                    // When no hidden button is active, the toolbar goes to DEFAULT, the navigation
                    // stack is cleared, and then the toolbar collapses. Clearing also fires the
                    // stack-change listeners and refreshes the clipboard toolbar.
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
    public Object invoke() {
        runToolbarAction();
        return Unit.INSTANCE;
    }
}
