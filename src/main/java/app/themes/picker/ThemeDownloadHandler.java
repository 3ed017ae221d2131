/*
 * Completes a theme download started from a tap: one instance handles success and another the
 * failure, and the order of the constructor arguments fixes which. On success the item takes the
 * stored BuiltInTheme, joins the model's downloaded themes and is reported to the view. On failure
 * the error is logged, bad feedback is shown and the item goes back to the Downloadable state with
 * a change notification.
 */
package app.themes.picker;

import app.core.ErrorLogger;
import common.ErrorReporter;
import app.themes.items.ThemeItem;
import app.themes.items.ThemeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.BuiltInTheme;

public final class ThemeDownloadHandler extends Lambda implements Function1 {
    public final int kind;
    public final ThemeItem theme;
    public final ThemesPresenter presenter;

    /**
     * Theme first: kind 0, the success handler, fed a BuiltInTheme.
     */
    public ThemeDownloadHandler(ThemeItem theme, ThemesPresenter presenter) {
        super(1);
        this.kind = 0;
        this.theme = theme;
        this.presenter = presenter;
    }

    /**
     * Presenter first: kind 1, the failure handler, fed a Throwable.
     */
    public ThemeDownloadHandler(ThemesPresenter presenter, ThemeItem theme) {
        super(1);
        this.kind = 1;
        this.presenter = presenter;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BuiltInTheme themeInfo = (BuiltInTheme) obj;
                Intrinsics.checkNotNull(themeInfo);
                ThemeItem theme = this.theme;
                theme.theme = themeInfo;
                ThemeModel themeModel = this.presenter.model;
                themeModel.getClass();
                // Adding the item to downloadedThemes puts it in the first part of getAllThemes,
                // so onThemeChanged also keeps its selection state current.
                themeModel.downloadedThemes.add(theme);
                if (this.presenter.view != null) {
                    ((ThemesButtonController) this.presenter.view).onThemeDownloaded(theme);
                }
                return Unit.INSTANCE;
            default:
                Throwable e = (Throwable) obj;
                ErrorReporter errorReporter = ErrorReporter.INSTANCE;
                Intrinsics.checkNotNull(e);
                errorReporter.getClass();
                ErrorLogger.log(e);
                if (this.presenter.view != null) {
                    ((ThemesButtonController) this.presenter.view).showBadFeedback();
                }
                this.theme.state = ThemeState.Downloadable;
                this.theme.notifyChange(16);
                return Unit.INSTANCE;
        }
    }
}
