/*
 * Toolbar button that runs a supplied action on each click and checks its own configuration on
 * validation. The check requires no notifications, no back button and tint left enabled, and it
 * runs before the superclass's own checks.
 */
package app.ime;

import kotlin.jvm.functions.Function0;

import app.dispatch3.DispatchLambda;

public final class ReturnButtonPresenter extends ToolbarButton {

    public final Function0 action;

    public ReturnButtonPresenter(DispatchLambda action) {
        this.action = action;
        // Tint is enabled at construction, so the tint check in validate passes unless the flag is
        // changed later.
        this.tintDisabled = false;
    }

    /** A return button whose click runs the given action (the toolbar's logo: BrandLogoButtonAdapter). */
    public ReturnButtonPresenter(Function0 action) {
        this.action = action;
        this.tintDisabled = false;
    }

    /**
     * On a false condition, throws IllegalStateException with a message such as "ReturnButton
     * (ReturnButtonPresenter) shouldn't have back button".
     */
    public static void ensure(String message, boolean condition) {
        if (!condition) {
            StringBuilder sb = new StringBuilder("ReturnButton (");
            sb.append(ReturnButtonPresenter.class.getSimpleName());
            sb.append(") ");
            sb.append(message);
            throw new IllegalStateException(sb.toString().toString());
        }
    }

    @Override
    public final void onClick() {
        this.action.invoke();
    }

    @Override
    public final void validate() {
        // For example, a notificationCount of 2 fails here, before the superclass's validation
        // runs.
        ensure("shouldn't have notifications", this.notificationCount == 0);
        ensure("shouldn't have back button", !this.hasBackButton);
        ensure("should have tint", !this.tintDisabled);
        super.validate();
    }
}
