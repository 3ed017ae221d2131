/*
 * Tracks the toolbar state and mirrors it into the keyboard service's forcedToolbarState. Any
 * state other than the default constant is also pushed to the service's toolbar view.
 */
package app.ime;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

public final class ToolbarStateController implements ToolbarEventMarker {

    public final MochaIME ime;

    public ToolbarState state = ToolbarStateConstant.INSTANCE;

    public ToolbarStateController(MochaIME ime) {
        this.ime = ime;
    }

    public final void setToolbarState(ToolbarState toolbarState) {
        this.state = toolbarState;
        // The service's copy is updated on every call, including when the state is the default.
        this.ime.forcedToolbarState = toolbarState;
        /* Only a non-default state is pushed to the toolbar view. */
        if (!kotlin.jvm.internal.Intrinsics.areEqual(toolbarState, ToolbarStateConstant.INSTANCE)) {
            ToolbarView toolbarView = this.ime.toolbarView;
            // A non-default state set before the toolbar view exists throws
            // UninitializedPropertyAccessException. By then the state and forcedToolbarState have
            // already been changed, whereas the default state never touches the view.
            if (toolbarView != null) {
                toolbarView.setState(toolbarState);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("toolbarView");
                throw null;
            }
        }
    }
}
