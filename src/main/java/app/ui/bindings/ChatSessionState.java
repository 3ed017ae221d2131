package app.ui.bindings;

import concurrent.DelayHelper;

import context.ViewExtKt;

import runtime.CollectionUtils2;

import scopes.CoroutineScope;

import streams.MutableEventFlow;
import streams.ReadOnlyEventFlow;

import support.Job;

/**
 * Per-session ad state; network, content type and screen type start empty until events fill them.
 */
public final class ChatSessionState {
    public final ChatAnalyticsHolder analytics;
    public String network = "";
    public String adContentType = "";
    public String screenType = "";
    public final CoroutineScope scope;
    public final MutableEventFlow eventChannel;
    public final ReadOnlyEventFlow eventFlow;

    public ChatSessionState(ChatAnalyticsHolder analytics, Job job) {
        this.analytics = analytics;
        // Scope joins the given job, so cancelling that job cancels the session's launched tasks.
        this.scope = CollectionUtils2.createScope(ViewExtKt.plus(com.bumptech.glide.c_2.a(), job));
        this.eventChannel = DelayHelper.createEventFlow(0, 0, null, 7);
        // Consumers get a read-only view of the same event flow that the session emits into.
        this.eventFlow = new ReadOnlyEventFlow(this.eventChannel);
    }
}
