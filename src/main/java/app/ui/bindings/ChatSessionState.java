/*
 * Holds per-session ad state. The network, content type and screen type strings start empty, and a
 * coroutine scope and an event flow are built at construction.
 */
package app.ui.bindings;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.Job;

public final class ChatSessionState {
    public final ChatAnalyticsHolder analytics;
    public String network = "";
    public String adContentType = "";
    public String screenType = "";
    public final CoroutineScope scope;
    public final MutableSharedFlow eventChannel;
    public final SharedFlow eventFlow;

    public ChatSessionState(ChatAnalyticsHolder analytics, Job job) {
        this.analytics = analytics;
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(job));
        // With no replay and no extra buffer, an emit suspends until every current subscriber
        // takes the value, and a value emitted while no one subscribes is dropped.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Collectors get this read-only view, so only the owner of eventChannel can emit.
        this.eventFlow = FlowKt.asSharedFlow(this.eventChannel);
    }
}
