package app.chat;

import android.view.View;

import app.analytics.AnalyticsConstants;
import app.analytics.AnalyticsEvent;
import app.ime.ViewsController;
import app.tracking.Analytics;

/**
 * One listener class serving several buttons; index selects the action.
 */
public final class ChatClickListener implements View.OnClickListener {
    public final int index;
    public final ChatScreen owner;

    public ChatClickListener(ChatScreen chatScreen, int i) {
        this.index = i;
        this.owner = chatScreen;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ChatScreen chatScreen = this.owner;
        switch (i) {
            case 0:
                uj.a_2.q(chatScreen, "this$0");
                // Cases 0 and 1 only report the tap.
                ViewsController handler = (ViewsController) chatScreen.viewsHandler;
                handler.notifyTap();
                return;
            case 1:
                uj.a_2.q(chatScreen, "this$0");
                ViewsController handler2 = (ViewsController) chatScreen.viewsHandler;
                handler2.notifyTap();
                return;
            case 2:
                uj.a_2.q(chatScreen, "this$0");
                ViewsController handler3 = (ViewsController) chatScreen.viewsHandler;
                handler3.notifyTap();
                // Clear chat logs the event with the current session id before launching the fetch
                // task.
                ChatViewModel viewModel = chatScreen.viewModel;
                String str = viewModel.repository.session.currentId();
                Analytics analytics = viewModel.analytics;
                analytics.getClass();
                AnalyticsEvent analyticsEvent = new AnalyticsEvent("openai_button_tapped", 0);
                analyticsEvent.put("name", "clearchat");
                analyticsEvent.put("screen_name", AnalyticsConstants.CHAT_SCREEN.value);
                analyticsEvent.put("session_id", str);
                analytics.log(analyticsEvent);
                mj.a_2.Y(viewModel.scope, null, new MessageFetchTask(viewModel, null), 3);
                return;
            // Any other index launches the error state task without reporting a tap.
            default:
                uj.a_2.q(chatScreen, "this$0");
                ChatViewModel viewModel2 = chatScreen.viewModel;
                mj.a_2.Y(viewModel2.scope, null, new ErrorStateTask(viewModel2, null), 3);
                return;
        }
    }
}
