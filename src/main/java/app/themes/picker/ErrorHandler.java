/*
 * Error callback that answers a failure by showing bad feedback on the themes view, ignoring the
 * throwable itself. The kind chosen at construction decides what target holds: kind 0 a
 * ThemesPresenter, any other kind a ThemesButtonController, as ThemeLoader passes with kind 1.
 */
package app.themes.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ErrorHandler(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                invoke((Throwable) obj);
                break;
            default:
                invoke((Throwable) obj);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 0 reaches the view through the presenter and does nothing once the presenter has no
     * view; other kinds call the controller directly.
     */
    public final void invoke(Throwable th) {
        switch (this.kind) {
            case 0:
                ThemesPresenter presenter = (ThemesPresenter) this.target;
                if (presenter.view != null) {
                    ((ThemesButtonController) presenter.view).showBadFeedback();
                    return;
                }
                return;
            default:
                ThemesButtonController controller = (ThemesButtonController) this.target;
                controller.showBadFeedback();
                return;
        }
    }
}
