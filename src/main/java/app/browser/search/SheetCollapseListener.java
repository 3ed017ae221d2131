package app.browser.search;

import app.ime.ViewsController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The link sheet's expand listener: once the sheet has settled fully collapsed, its views close and
 * its presenter stops.
 */
public final class SheetCollapseListener implements Function0<Unit> {
    public final SearchBrowserPresenter presenter;

    public SheetCollapseListener(SearchBrowserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke() {
        // The views close before the presenter stops.
        ((ViewsController) presenter.viewsHandler).removeViews();
        presenter.onStop();
        return Unit.INSTANCE;
    }
}
