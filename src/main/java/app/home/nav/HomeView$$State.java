/*
 * Each HomeView call is recorded in viewCommands and then passed to every attached view, so a view
 * that attaches later can catch up from what was recorded. All four methods follow the same order:
 * build the command, record it, stop if no view is attached, call each view, then report the call
 * as applied. Each command's apply repeats the same HomeView call with the argument it stored.
 */
package app.home.nav;

import app.factories.NewsItem;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * HomeView's view state, in the form Moxy's compiler writes it (no annotation processor runs in
 * this build): each call is kept as a command and replayed to a view that attaches later.
 */
public class HomeView$$State extends MvpViewState<HomeView> implements HomeView {
    @Override
    public void setFirstButtonVisible(boolean visible) {
        SetFirstButtonVisibleCommand command = new SetFirstButtonVisibleCommand(visible);
        // The call is recorded before the view check so that it is kept even while no screen is
        // attached. With AddToEndSingleStrategy, a new command replaces the queued one of its
        // kind. For example, setFirstButtonVisible(true) then setFirstButtonVisible(false) with no
        // view attached leaves only false to replay.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<HomeView> it = views.iterator(); it.hasNext(); ) {
            it.next().setFirstButtonVisible(visible);
        }
        // This line runs only when a view is attached; the early return above skips afterApply.
        viewCommands.afterApply(command);
    }

    @Override
    public void showNotificationsPermissionRequest(boolean shouldAsk) {
        ShowNotificationsPermissionRequestCommand command = new ShowNotificationsPermissionRequestCommand(shouldAsk);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<HomeView> it = views.iterator(); it.hasNext(); ) {
            it.next().showNotificationsPermissionRequest(shouldAsk);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLatestNews(NewsItem news) {
        // A null news item is stored and replayed unchanged.
        ShowLatestNewsCommand command = new ShowLatestNewsCommand(news);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<HomeView> it = views.iterator(); it.hasNext(); ) {
            it.next().showLatestNews(news);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showNewsLoadingFailed() {
        // The command carries no argument; a later call replaces it rather than queuing a second
        // copy.
        ShowNewsLoadingFailedCommand command = new ShowNewsLoadingFailedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<HomeView> it = views.iterator(); it.hasNext(); ) {
            it.next().showNewsLoadingFailed();
        }
        viewCommands.afterApply(command);
    }

    public class ShowLatestNewsCommand extends ViewCommand<HomeView> {
        public final NewsItem news;

        ShowLatestNewsCommand(NewsItem news) {
            // The first argument names the command after the HomeView method it replays; the
            // strategy class decides how the command joins the queue.
            super("showLatestNews", AddToEndSingleStrategy.class);
            this.news = news;
        }

        @Override
        public void apply(HomeView view) {
            view.showLatestNews(news);
        }
    }

    public class ShowNewsLoadingFailedCommand extends ViewCommand<HomeView> {
        ShowNewsLoadingFailedCommand() {
            super("showNewsLoadingFailed", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HomeView view) {
            view.showNewsLoadingFailed();
        }
    }

    public class SetFirstButtonVisibleCommand extends ViewCommand<HomeView> {
        public final boolean visible;

        SetFirstButtonVisibleCommand(boolean visible) {
            super("setFirstButtonVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(HomeView view) {
            view.setFirstButtonVisible(visible);
        }
    }

    public class ShowNotificationsPermissionRequestCommand extends ViewCommand<HomeView> {
        public final boolean shouldAsk;

        ShowNotificationsPermissionRequestCommand(boolean shouldAsk) {
            super("showNotificationsPermissionRequest", AddToEndSingleStrategy.class);
            this.shouldAsk = shouldAsk;
        }

        @Override
        public void apply(HomeView view) {
            view.showNotificationsPermissionRequest(shouldAsk);
        }
    }
}
