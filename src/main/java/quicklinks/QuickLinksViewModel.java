package quicklinks;

import analytics.Analytics;

import kotlinx.coroutines.SupervisorKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineScope;

/* LEFT OUT: r3.UrlOpener (the quick links' URL-opener events) and SubmitPressedCollector are not written yet
import r3.UrlOpener;
LEFT OUT end */

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;

// Holds the quick links state and the scope its work runs in
public final class QuickLinksViewModel {
    /**
     * Owns the links state and a coroutine scope running on the injected dispatcher.
     */
/* LEFT OUT: r3.UrlOpener (the quick links' URL-opener events) and SubmitPressedCollector are not written yet
    public final UrlOpener urlOpener;
LEFT OUT end */
    public final Analytics analytics;
    public List links;
    public final MutableStateFlow linksState;
    public final CoroutineScope scope;

    public QuickLinksViewModel(CoroutineDispatcher dispatcher,
/* LEFT OUT: r3.UrlOpener (the quick links' URL-opener events) and SubmitPressedCollector are not written yet
                               UrlOpener urlOpener,
LEFT OUT end */
                               Analytics analyticsTracker) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analytics");

/* LEFT OUT: r3.UrlOpener (the quick links' URL-opener events) and SubmitPressedCollector are not written yet
        this.urlOpener = urlOpener;
LEFT OUT end */
        this.analytics = analyticsTracker;
        // Starts with an empty list, so collectors first receive no items instead of null.
        this.links = CollectionsKt.emptyList();

        // The state is seeded with the same empty list held in links.
        this.linksState = StateFlowKt.MutableStateFlow(this.links);
        this.scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(SupervisorKt.SupervisorJob(null)));
    }
}
