/*
 * Acts on a tapped tooltip message for a ChatPresenter when invoke() receives a ChatEntry; mode
 * chooses the action. Mode 0 puts the message text on the clipboard, if the view model has one,
 * and sends a "copy" event. Any other mode replaces all text in the current input field with the
 * message, sends a "paste_above" event and clears the view model's navigation stack. Both modes
 * cast the entry to MessageEntry, so any other ChatEntry type throws ClassCastException. Both tag
 * the event with the presenter's screen types, and with the message's topicId as session_id.
 */
package app.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.inputmethod.InputConnection;

import app.core.AnalyticsTracker;
import app.ime.InputConnectionBridge;
import app.ime.NavigationStack;
import app.tooltips.ChoiceRequest;
import events.AppInitializer;
import messages.ChatMessage;
import metrics.AnalyticsConstants;
import metrics.AnalyticsEvent;
import tracking.TooltipAnalytics;

/**
 * Mode 0 copies a tooltip message to the clipboard; any other mode replaces the editor text with it.
 */
public final class TooltipActionHandler extends wj.l_2 implements vj.b_2 {
    /**
     * 0 copies; every other value pastes.
     */
    public final int mode;
    public final ChatPresenter owner;

    public TooltipActionHandler(ChatPresenter owner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    public void handleEntry(ChatEntry entry) {
        switch (this.mode) {
            case 0: {
                uj.a_2.q(entry, "entry");
                MessageEntry messageEntry = (MessageEntry) entry;
                ComposeViewModel viewModel = this.owner.viewModel;
                viewModel.getClass();
                ChoiceRequest task = this.owner.tooltipTask;
                uj.a_2.q(task, "tooltipTask");
                ChatMessage message = messageEntry.message;
                ClipboardManager clipboard = viewModel.clipboardManager;
                // Without a clipboard manager nothing is copied, but the analytics event is still
                // sent.
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText("GarmeRiaTooltip", message.text);
                    clipboard.setPrimaryClip(clip);
                }
                String topicId = message.topicId;
                TooltipAnalytics analytics = viewModel.analytics;
                analytics.getClass();
                uj.a_2.q(topicId, "topicId");
                AnalyticsEvent event = AppInitializer.createDefault(AnalyticsEvent.Companion, "copy", AnalyticsConstants.TOOLTIP, null, null, 12);
                event.put("screen_types", task.screenTypes);
                event.put("session_id", topicId);
                ((AnalyticsTracker) analytics.tracker).send(event, false);
                break;
            }
            default: {
                uj.a_2.q(entry, "entry");
                MessageEntry messageEntry = (MessageEntry) entry;
                ComposeViewModel viewModel = this.owner.viewModel;
                viewModel.getClass();
                ChoiceRequest task = this.owner.tooltipTask;
                uj.a_2.q(task, "tooltipTask");
                ChatMessage message = messageEntry.message;
                String text = message.text;
                InputConnectionBridge bridge = (InputConnectionBridge) viewModel.editor;
                bridge.getClass();
                uj.a_2.q(text, "text");
                // The connection comes from the editor bridge's input method service and refers to
                // whichever field currently has input focus.
                InputConnection connection = bridge.ime.getCurrentInputConnection();
                uj.a_2.n(connection);
                // Any composing text is committed first, so the delete that follows treats it as
                // ordinary text.
                connection.finishComposingText();
                // Integer.MAX_VALUE on both sides asks the editor to delete everything before and
                // after the cursor. The editor clamps the request to what the field holds, so the
                // field is emptied before the commit.
                connection.deleteSurroundingText(Integer.MAX_VALUE, Integer.MAX_VALUE);
                int len = text.length();
                connection.commitText(text, len);
                TooltipAnalytics analytics = viewModel.analytics;
                analytics.getClass();
                String topicId = message.topicId;
                uj.a_2.q(topicId, "topicId");
                AnalyticsEvent event = AppInitializer.createDefault(AnalyticsEvent.Companion, "paste_above", AnalyticsConstants.TOOLTIP, null, null, 12);
                event.put("screen_types", task.screenTypes);
                event.put("session_id", topicId);
                ((AnalyticsTracker) analytics.tracker).send(event, false);
                NavigationStack composeStack = (NavigationStack) viewModel.navigator;
                // The navigation stack is cleared only after the paste and the event.
                composeStack.clear();
                break;
            }
        }
    }

    @Override
    public Object invoke(Object entry) {
        jj.q_2 value = jj.q_2.a;
        switch (this.mode) {
            case 0: {
                handleEntry((ChatEntry) entry);
                break;
            }
            default: {
                handleEntry((ChatEntry) entry);
                break;
            }
        }
        return value;
    }
}
