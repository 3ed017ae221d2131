/*
 * One class for three callbacks of the themes list, picked by kind and all writing to the view
 * cast to ThemesButtonController. Kind 1 gets the first, zipped list from dismiss, shows it and
 * starts a ThemeLoader; kind 0 gets that loader's remote list and adds it to the display, or shows
 * placeholders offline; kind 2 reports a failed first load and takes the panel down.
 */
package app.themes.picker;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.di2.ErrorMessageHandler;
import app.ime.LifecycleListenerRegistry;
import app.ime.ViewsController;
import app.themes.items.PlaceholderItem;

public final class ThemeListHandler extends Lambda implements Function1 {
    public final int kind;
    public final ThemesView view;
    public final ThemesPresenter presenter;

    /**
     * Caller picks the kind: ThemeLoader passes 0, dismiss passes 2.
     */
    public ThemeListHandler(ThemesPresenter presenter, ThemesView listener, int kind) {
        super(1);
        this.kind = kind;
        this.presenter = presenter;
        this.view = listener;
    }

    /**
     * Fixed to kind 1.
     */
    public ThemeListHandler(ThemesView view, ThemesPresenter presenter) {
        super(1);
        this.kind = 1;
        this.view = view;
        this.presenter = presenter;
    }

    public final void handleThemes(List list) {
        boolean hasPlaceholders;
        switch (this.kind) {
            case 0:
                ThemesPresenter presenter = this.presenter;
                boolean hasInternet = presenter.networkObserver.hasInternet();
                ThemeModel model = presenter.model;
                // Only an offline result with items skips this branch and reaches the
                // placeholders.
                if (hasInternet || list.isEmpty()) {
                    if (list.isEmpty()) {
                        // A positive themeCount means placeholders are showing, so an empty result
                        // clears them; otherwise it changes nothing.
                        if (model.themeCount > 0) {
                            hasPlaceholders = true;
                        } else {
                            hasPlaceholders = false;
                        }
                        if (hasPlaceholders) {
                            model.themeCount = 0;
                            ArrayList themes = model.getAllThemes();
                            ((ThemesButtonController) this.view).setItems(themes);
                            return;
                        }
                        return;
                    }
                    ArrayList allThemes = model.getAllThemes();
                    // Remote items come first and exist only on screen; the model is not updated.
                    // Example: two remote and three model themes show five items.
                    ArrayList mappedCategories = (ArrayList) CollectionsKt.plus(ThemesPresenter.mapToItems(presenter, list), allThemes);
                    ((ThemesButtonController) this.view).setItems(mappedCategories);
                    return;
                }
                // Offline: show one placeholder per theme that could not be loaded
                model.themeCount = list.size();
                ArrayList mutableList = (ArrayList) CollectionsKt.toMutableList(model.getAllThemes());
                for (int i = 0; i < model.themeCount; i++) {
                    mutableList.add(new PlaceholderItem());
                }
                ((ThemesButtonController) this.view).setItems(mutableList);
                return;
            default:
                Intrinsics.checkNotNull(list);
                ((ThemesButtonController) this.view).setItems(list);
                ThemesPresenter presenter2 = this.presenter;
                ThemesView currentView = presenter2.view;
                if (currentView != null) {
                    // Built for the presenter's current view, registered in syncCallbacks and as
                    // presenter.loader so reset and onConnectivityChanged can reach it, then run
                    // at once.
                    ThemeLoader newLoader = new ThemeLoader(currentView, presenter2);
                    presenter2.syncStatusContext.syncCallbacks.add(newLoader);
                    presenter2.loader = newLoader;
                    newLoader.invoke();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                handleThemes((List) obj);
                break;
            case 1:
                handleThemes((List) obj);
                break;
            // Any other kind takes the value as the first load's error.
            default:
                Throwable e = (Throwable) obj;
                ErrorMessageHandler errorMessageHandler = this.presenter.errorPresenter;
                Intrinsics.checkNotNull(e);
                errorMessageHandler.showError(e);
                ThemesButtonController controller = (ThemesButtonController) this.view;
                ViewsController viewsController = (ViewsController) controller.viewsHandler;
                viewsController.hide();
                viewsController.removeViews();
                controller.lifecycleOwner.removeLifecycleListener(controller.listener);
                break;
        }
        return Unit.INSTANCE;
    }
}
