package app.home.nav;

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
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<HomeView> it = views.iterator(); it.hasNext(); ) {
            it.next().setFirstButtonVisible(visible);
        }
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
