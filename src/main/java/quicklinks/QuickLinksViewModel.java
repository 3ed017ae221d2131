package quicklinks;

import ce.Analytics;

import ck.ViewExtKt;

import java.util.List;

import kj.EmptyLists;

import lm.Dispatcher;

import oa.StateFlowFactory;

import om.MutableState;

import qm.CoroutineContextScope;

import r3.UrlOpener;

import uj.RuntimeChecks;

import wj.CollectionUtils2;

// Holds the quick links state and the scope its work runs in
public final class QuickLinksViewModel {
    /**
     * Owns the links state and a coroutine scope running on the injected dispatcher.
     */
    public final UrlOpener urlOpener;
    public final Analytics analytics;
    public List links;
    public final MutableState linksState;
    public final CoroutineContextScope scope;

    public QuickLinksViewModel(Dispatcher dispatcher,
                               UrlOpener urlOpener,
                               Analytics analyticsTracker) {
        RuntimeChecks.checkNotNullParameter(dispatcher, "dispatcher");
        RuntimeChecks.checkNotNullParameter(analyticsTracker, "analytics");

        this.urlOpener = urlOpener;
        this.analytics = analyticsTracker;
        // Starts with an empty list, so collectors first receive no items instead of null.
        this.links = EmptyLists.EMPTY;

        // The state is seeded with the same empty list held in links.
        this.linksState = StateFlowFactory.create(this.links);
        this.scope = CollectionUtils2.createScope(ViewExtKt.plus(dispatcher, com.bumptech.glide.c_2.a()));
    }
}
