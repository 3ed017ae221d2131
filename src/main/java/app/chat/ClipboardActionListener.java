package app.chat;

import android.content.ClipData;
import android.content.ClipboardManager;

import app.analytics.AnalyticsConstants;
import app.analytics.AnalyticsEvent;
import app.data.ChatMessage;
import app.ime.InputConnectionBridge;
import app.tracking.Analytics;

/**
 * Message actions: index 0 copies the text, any other index pastes it into the host field.
 */
public final class ClipboardActionListener extends wj.l_2 implements vj.b_2 {

    public final int index;
    public final ChatScreen owner;

    public ClipboardActionListener(ChatScreen chatScreen, int i) {
        super(1);
        this.index = i;
        this.owner = chatScreen;
    }

    public final void onEntryAction(ChatEntry chatEntry) {
        int i = this.index;
        ChatScreen chatScreen = this.owner;
        switch (i) {
            case 0:
                uj.a_2.q(chatEntry, "entry");
                MessageEntry messageEntry = (MessageEntry) chatEntry;
                ClipboardManager clipboardManager = chatScreen.clipboard;
                ChatMessage message = messageEntry.message;
                // Without a clipboard service the copy is skipped, but the tap is still logged.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("KeyboardChat", message.text));
                }
                String topicId = message.topicId;
                ChatViewModel viewModel = chatScreen.viewModel;
                viewModel.getClass();
                uj.a_2.q(topicId, "topicId");
                Analytics analytics = viewModel.analytics;
                analytics.getClass();
                AnalyticsEvent analyticsEvent = new AnalyticsEvent("openai_button_tapped", 0);
                analyticsEvent.put("name", "copy");
                analyticsEvent.put("screen_name", AnalyticsConstants.CHAT_SCREEN.value);
                // The message topic id is sent as the session id.
                analyticsEvent.put("session_id", topicId);
                analytics.log(analyticsEvent);
                return;
            default:
                uj.a_2.q(chatEntry, "entry");

                MessageEntry messageEntry2 = (MessageEntry) chatEntry;
                ChatViewModel viewModel2 = chatScreen.viewModel;
                ChatMessage message2 = messageEntry2.message;
                String topicId2 = message2.topicId;
                viewModel2.getClass();
                uj.a_2.q(topicId2, "topicId");
                Analytics analytics2 = viewModel2.analytics;
                analytics2.getClass();
                AnalyticsEvent analyticsEvent2 = new AnalyticsEvent("openai_button_tapped", 0);
                analyticsEvent2.put("name", "pasteabove");
                analyticsEvent2.put("screen_name", AnalyticsConstants.CHAT_SCREEN.value);
                analyticsEvent2.put("session_id", topicId2);
                analytics2.log(analyticsEvent2);
                // The reset task runs on the main dispatcher before the text is committed to the
                // editor.
                ResetContinuation task = new ResetContinuation(viewModel2, null);
                mj.a_2.Y(viewModel2.scope, viewModel2.mainDispatcher, task, 2);
                InputConnectionBridge inputConnectionBridge = (InputConnectionBridge) chatScreen.editor;
                // The input connection is restored first so the commit reaches the host field
                // rather than the chat box.
                inputConnectionBridge.restoreInputConnection();
                inputConnectionBridge.commitText(message2.text);
        }
    }

    @Override
    public Object invoke(Object obj) {
        jj.q_2 unit = jj.q_2.a;
        switch (this.index) {
            case 0:
                onEntryAction((ChatEntry) obj);
                return unit;
            default:
                onEntryAction((ChatEntry) obj);
                return unit;
        }
    }
}
