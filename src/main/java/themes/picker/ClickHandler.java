/*
 * Handles every click in the theme picker popup, with the action code given at construction
 * picking the behaviour. Code 1 applies the presenter's selected theme: it tracks an "apply"
 * analytics event, saves the theme with the presenter's darkMode flag through the theme
 * repository, and closes the picker. Code 0, and any other code, only close it.
 */
package themes.picker;

import android.view.View;

import app.analytics2.AnalyticsEvent;
import app.events.AnalyticsEvents;

import app.core.AnalyticsTracker;
import app.themes.ThemeRepository;

import kotlin.jvm.internal.Intrinsics;

import startup.AppInitializer;


import theme.BuiltInTheme;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final ThemePickerView owner;

    public ClickHandler(ThemePickerView themePickerView, int i) {
        this.action = i;
        this.owner = themePickerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ThemePickerView themePickerView = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(themePickerView, "this$0");
                themePickerView.detach();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(themePickerView, "this$0");
                ThemePickerPresenter themePickerPresenter = themePickerView.presenter;
                // buildEvent reads selectedTheme as well, so when no theme is set the click throws
                // there, before anything is tracked or saved.
                AnalyticsEvent event = AnalyticsEvents.create(AnalyticsEvent.DEFAULT_CONFIG, "apply", themePickerPresenter.buildEvent(), null, null, 12);
                ((AnalyticsTracker) themePickerPresenter.analytics).track(event, false);
                BuiltInTheme theme = themePickerPresenter.selectedTheme;
                if (theme == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("theme");
                    throw null;
                }
                boolean darkMode = themePickerPresenter.darkMode;
                ((ThemeRepository) themePickerPresenter.themesRepo).selectTheme(theme, darkMode);
                // The picker is closed through presenter.view, which detach sets to null, so a
                // view that is already closed is skipped.
                ThemePickerView themePickerView2 = themePickerPresenter.view;
                if (themePickerView2 != null) {
                    themePickerView2.detach();
                }
                break;
            // ThemePickerView passes 2 for the close button, and that code lands here.
            default:
                Intrinsics.checkNotNullParameter(themePickerView, "this$0");
                themePickerView.detach();
                break;
        }
    }
}
