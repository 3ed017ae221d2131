/*
 * Zero-argument function whose result depends on kind: kinds 0, 1 and 2 return the current theme's
 * badge count, and any other kind opens the tooltip toolbar. Opening first tracks an icon event,
 * with the value error when the network is unavailable. Unless the top screen is a chat presenter,
 * it then slides the button container out and the tooltip view in. It also registers the view for
 * lifecycle callbacks, sets its hide callback, signals that it was shown and schedules its hide
 * runnable.
 */
package app.toolbar;

import android.view.View;

import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;
import app.chat.ChatPresenter;
import app.core.AnalyticsTracker;
import app.dispatch3.DispatchLambda;
import app.events.AnalyticsEvents;
import app.ime.LifecycleOwner;
import app.ime.NavigationStack;
import app.ime.Navigator;
import app.tooltip.TooltipDependencies;
import app.tooltip.di.TooltipComponent;
import app.di5.AppComponentImpl;

import com.bumptech.glide.TappaTextComponentHolder;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.NetworkKt;

public final class TooltipTask extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final ToolbarView toolbar;

    public TooltipTask(ToolbarView view, int kind) {
        super(0);
        this.kind = kind;
        this.toolbar = view;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return getBadgeCount();
            case 1:
                return getBadgeCount();
            case 2:
                return getBadgeCount();
        }
        TooltipComponent tooltipComponent = TappaTextComponentHolder.garmeRiaComponent;
        if (tooltipComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("garmeRiaComponent");
            throw null;
        }
        TooltipDependencies setup = ((AppComponentImpl) tooltipComponent).dependencies();
        // value stays null while the network is available, so the event then carries no value.
        String value = !NetworkKt.isNetworkAvailable(setup.config) ? "error" : null;
        AnalyticsConstants location = AnalyticsConstants.TOOLBAR;
        AnalyticsEvent event = AnalyticsEvents.create(AnalyticsEvent.DEFAULT_CONFIG, "icon", location, value, null, 8);
        ((AnalyticsTracker) setup.analytics).track(event, false);
        ToolbarView toolbarView = toolbar;
        Navigator navigator2 = toolbarView.navigator;
        if (navigator2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        // On a chat screen the event is still tracked but nothing is shown, and Unit is returned
        // either way.
        boolean isChatScreen = ((NavigationStack) navigator2).peek() instanceof ChatPresenter;
        Unit unit = Unit.INSTANCE;
        if (!isChatScreen) {
            // Slide the buttons out and the tooltip toolbar in
            View buttonContainer = toolbarView.buttonContainer;
            int width = toolbarView.getResources().getDisplayMetrics().widthPixels;
            // Translating by the full display width moves the buttons off-screen to the right
            // while the tooltip view slides in to x 0.
            buttonContainer.animate().translationX((float) width);
            GarmeRiaTooltipToolbarView tooltipView = (GarmeRiaTooltipToolbarView) toolbarView.findViewById(R.id.jalbedor_text_tooltip_toolbar);
            // 0 is View.VISIBLE.
            tooltipView.setVisibility(0);
            LifecycleOwner lifecycleOwner = toolbarView.lifecycleOwner;
            if (lifecycleOwner == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lifecycleOwner");
                throw null;
            }
            // Registration happens on every open that reaches this point.
            lifecycleOwner.addLifecycleListener(tooltipView);
            tooltipView.onHide = new DispatchLambda(10, toolbarView, tooltipView);
            tooltipView.shownSignal.onNext(unit);
            tooltipView.animate().translationX(0.0f);
            long durationMs = 5000L;
            // The tooltip view's own hide runnable ends this display after 5000 ms, with no
            // further calls from here.
            tooltipView.postDelayed(tooltipView.hideRunnable, durationMs);
        }
        return unit;
    }

    /**
     * Reads the count from the toolbar's current theme on every call, without caching it.
     */
    public final Integer getBadgeCount() {
        return toolbar.theme.current().badgeCount();
    }
}
