/*
 * Hides a tooltip toolbar view, with the step chosen by action. Action 0 sets the view to GONE at
 * once, and any other value slides it left by the screen width and then calls onHide.
 */
package app.toolbar;

import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView;

public final class TooltipHideRunnable implements Runnable {
    public final int action;
    public final GarmeRiaTooltipToolbarView tooltipView;

    public TooltipHideRunnable(GarmeRiaTooltipToolbarView tooltipView, int action) {
        this.action = action;
        this.tooltipView = tooltipView;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                GarmeRiaTooltipToolbarView view = tooltipView;
                // 8 is View.GONE.
                view.setVisibility(8);
                break;
            }
            default: {
                GarmeRiaTooltipToolbarView view = tooltipView;
                // The slide is started but not awaited, so onHide runs while the view is still
                // moving.
                view.animate().translationX((float) (-view.screenWidth));
                view.onHide.invoke();
                break;
            }
        }
    }
}
