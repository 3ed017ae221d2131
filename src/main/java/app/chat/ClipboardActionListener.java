/*
 * Handles an action on a chat message row, chosen by the index given at construction. Index 0
 * copies the message text to the clipboard; any other index types the text into the field being
 * edited through the input connection. Both paths log an "openai_button_tapped" event whose "name"
 * is "copy" or "pasteabove", with the message's topic id as the session id. invoke is the
 * one-argument function entry point; it forwards to onEntryAction and returns Unit.
 */
package app.chat;

import android.content.ClipData;
import android.content.ClipboardManager;

import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;
import messages.ChatMessage;
import app.ime.InputConnectionBridge;
import tracking.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClipboardActionListener extends Lambda implements Function1 {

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
                Intrinsics.checkNotNullParameter(chatEntry, "entry");
                // The entry must be a MessageEntry. Any other ChatEntry, such as a TopicEntry,
                // throws ClassCastException here.
                MessageEntry messageEntry = (MessageEntry) chatEntry;
                ClipboardManager clipboardManager = chatScreen.clipboard;
                ChatMessage message = messageEntry.message;
                // With no clipboard service the copy is skipped, but the analytics event below is
                // still logged.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("KeyboardChat", message.text));
                }
                String topicId = message.topicId;
                GarmeRiaViewModel viewModel = chatScreen.viewModel;
                viewModel.getClass();
                // A message with a null topic id throws here, before any event is built.
                Intrinsics.checkNotNullParameter(topicId, "topicId");
                Analytics analytics = viewModel.analytics;
                analytics.getClass();
                AnalyticsEvent analyticsEvent = new AnalyticsEvent("openai_button_tapped", 0);
                analyticsEvent.putString("name", "copy");
                analyticsEvent.putString("screen_name", AnalyticsConstants.OPENAI.name);
                analyticsEvent.putString("session_id", topicId);
                analytics.logEvent(analyticsEvent);
                return;
            // Every index other than 0 takes this branch.
            default:
                Intrinsics.checkNotNullParameter(chatEntry, "entry");

                // This branch casts to MessageEntry too, so it needs a message row just like the
                // copy branch.
                MessageEntry messageEntry2 = (MessageEntry) chatEntry;
                GarmeRiaViewModel viewModel2 = chatScreen.viewModel;
                ChatMessage message2 = messageEntry2.message;
                String topicId2 = message2.topicId;
                viewModel2.getClass();
                Intrinsics.checkNotNullParameter(topicId2, "topicId");
                Analytics analytics2 = viewModel2.analytics;
                analytics2.getClass();
                AnalyticsEvent analyticsEvent2 = new AnalyticsEvent("openai_button_tapped", 0);
                analyticsEvent2.putString("name", "pasteabove");
                analyticsEvent2.putString("screen_name", AnalyticsConstants.OPENAI.name);
                analyticsEvent2.putString("session_id", topicId2);
                analytics2.logEvent(analyticsEvent2);
                /* LEFT OUT: the view model's reset task (ResetContinuation) is not written
                ResetContinuation task = new ResetContinuation(viewModel2, null);
                mj.a_2.Y(viewModel2.scope, viewModel2.mainDispatcher, task, 2);
                LEFT OUT end */
                InputConnectionBridge inputConnectionBridge = (InputConnectionBridge) chatScreen.editor;
                // restoreInputConnection runs before commitText, so the text is committed through
                // the restored connection rather than a stale one.
                inputConnectionBridge.restoreInputConnection();
                inputConnectionBridge.commitText(message2.text);
        }
    }

    @Override
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Both branches run the same call; the index only matters inside onEntryAction.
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
