package app.ime;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardId;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardView;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
/* LEFT OUT: keyboard screen analytics (KeyboardScreenMapper, EventFactory, screen events) not written yet
import analytics.AnalyticsConstants;
import analytics.AnalyticsEvent;
LEFT OUT end */
import app.core.AnalyticsTracker;
/* LEFT OUT: keyboard screen analytics (KeyboardScreenMapper, EventFactory, screen events) not written yet
import jalbedor.text.chat.DependenciesComponent;
import events.EventFactory;
LEFT OUT end */
import kotlin.collections.CollectionsKt;
/* LEFT OUT: keyboard screen analytics (KeyboardScreenMapper, EventFactory, screen events) not written yet
import screens.KeyboardScreenMapper;
LEFT OUT end */

/**
 * Overlay stack for toolbar controllers. The shown operations never keep more than one entry: push
 * replaces the top entry, and clear empties the stack.
 */
public final class NavigationStack implements Navigator {
    public final MochaIME ime;
    public final ArrayList stateListeners;
    public boolean hasOverlay;
    public final ArrayList stack = new ArrayList();

    public NavigationStack(MochaIME mochaIME) {
        this.ime = mochaIME;
        this.stateListeners = new ArrayList();
    }

    @Override
    public final void addListener(ToggleListener listener) {
        this.stateListeners.add(listener);
    }

    @Override
    public final void removeListener(ToggleListener listener) {
        this.stateListeners.remove(listener);
    }

    public final ToolbarController peek() {
        return (ToolbarController) CollectionsKt.lastOrNull(this.stack);
    }

    /**
     * The outgoing controller is reset before it is removed, so it can release its UI before the
     * new controller takes over.
     */
    public final void push(ToolbarController controller) {
        final ToolbarController oldController = (ToolbarController) CollectionsKt.lastOrNull(this.stack);
        if (oldController != null) {
            oldController.reset();
            this.stack.remove(this.stack.size() - 1);
        }
        this.stack.add(controller);
        controller.dismiss();
        this.notifyStackChanged();
    }

    public final void clear() {
        final ToolbarController currentController = (ToolbarController) CollectionsKt.lastOrNull(this.stack);
        if (currentController != null) {
            currentController.reset();
        }
        this.stack.clear();
        this.notifyStackChanged();
        // Once the stack is empty, the clipboard toolbar is recomputed from the editor's current
        // text.
        this.ime.updateClipboardToolbar(((InputConnectionBridge) this.ime.getEditor()).getCurrentText());
    }

    public final void notifyStackChanged() {
        boolean hasControllers = !this.stack.isEmpty();
        // Listeners are told only when the overlay goes from shown to hidden or back, not on every
        // push. Iterating over a copy lets a listener add or remove listeners while it is being
        // called.
        if (hasControllers != this.hasOverlay) {
            this.hasOverlay = hasControllers;
            for (ToggleListener listener : (List<ToggleListener>) CollectionsKt.toList(this.stateListeners)) {
                listener.onToggled(hasControllers);
            }
/* LEFT OUT: keyboard screen analytics (KeyboardScreenMapper, EventFactory, screen events) not written yet
            if (!hasControllers) {
                // The keyboard is visible again: report its screen
                KeyboardView kv = this.ime.getKeyboardView$keyboard_sdk_release();
                if (kv != null) {
                    Keyboard keyboard = kv.getKeyboard();
                    if (keyboard != null) {
                        KeyboardId keyboardId = keyboard.id;
                        if (keyboardId != null) {
                            AnalyticsConstants keyboardScreen = AnalyticsConstants.KEYBOARD;
                            // A screen event is sent only for keyboard types that the mapper
                            // recognises.
                            AnalyticsConstants analyticsConst = KeyboardScreenMapper.fromKeyboardType(keyboardId.type);
                            if (analyticsConst != null) {
                                Analytics analytics = ((DependenciesComponent) MochaIME.access$getDependenciesContainer(this.ime)).analytics();
                                EventFactory companion = AnalyticsEvent.Companion;
                                AnalyticsEvent analyticsEvent = EventFactory.screenEvent(analyticsConst, null);
                                ((AnalyticsTracker) analytics).track(analyticsEvent, false);
                            }
                        }
                    }
                }
            }
LEFT OUT end */
        }
    }
}
