package app.chat;

import android.view.View;

import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;
import app.ime.ViewsController;
import tracking.Analytics;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
                Intrinsics.checkNotNullParameter(chatScreen, "this$0");
                // Cases 0 and 1 (the dialog's cancel and its background) report the tap and close the dialog.
                ViewsController handler = (ViewsController) chatScreen.viewsHandler;
                handler.notifyTap();
                handler.closeDialogue();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(chatScreen, "this$0");
                ViewsController handler2 = (ViewsController) chatScreen.viewsHandler;
                handler2.notifyTap();
                handler2.closeDialogue();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(chatScreen, "this$0");
                ViewsController handler3 = (ViewsController) chatScreen.viewsHandler;
                handler3.notifyTap();
                // Clear chat logs the event with the current session id before launching the clear.
                GarmeRiaViewModel viewModel = chatScreen.viewModel;
                String str = viewModel.repository.getTopicModel().b();
                Analytics analytics = viewModel.analytics;
                analytics.getClass();
                AnalyticsEvent analyticsEvent = new AnalyticsEvent("openai_button_tapped", 0);
                analyticsEvent.putString("name", "clearchat");
                analyticsEvent.putString("screen_name", AnalyticsConstants.OPENAI.name);
                analyticsEvent.putString("session_id", str);
                analytics.logEvent(analyticsEvent);
                /* LEFT OUT: the clear runs as viewModel.clearChat, launched below; the built MessageFetchTask re-fetches the last message's answers (the error retry), which a clear must not do; mj.a_2.Y is a shortened launch
                mj.a_2.Y(viewModel.scope, null, new MessageFetchTask(viewModel, null), 3);
                LEFT OUT end */
                BuildersKt.launch(viewModel.scope, viewModel.mainDispatcher, CoroutineStart.DEFAULT, (scope, completion) -> viewModel.clearChat(completion));
                handler3.closeDialogue();
                return;
            // Any other index launches the error state task without reporting a tap.
            default:
                Intrinsics.checkNotNullParameter(chatScreen, "this$0");
                GarmeRiaViewModel viewModel2 = chatScreen.viewModel;
                BuildersKt.launch(viewModel2.scope, viewModel2.mainDispatcher, CoroutineStart.DEFAULT, new ErrorStateTask(viewModel2, null));
                return;
        }
    }
}
