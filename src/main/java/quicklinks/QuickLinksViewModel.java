package quicklinks;

import analytics.Analytics;
import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;
import app.core.AnalyticsTracker;
import com.qualeren.sdk.QuickLink;
import startup.AppInitializer;

import kotlinx.coroutines.SupervisorKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineScope;

import r3.UrlOpener;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;

// Holds the quick links state and the scope its work runs in
public final class QuickLinksViewModel {
    /**
     * Owns the links state and a coroutine scope running on the injected dispatcher.
     */
    public final UrlOpener urlOpener;
    public final Analytics analytics;
    public List links;
    public final MutableStateFlow linksState;
    public final CoroutineScope scope;

    public QuickLinksViewModel(CoroutineDispatcher dispatcher,
                               UrlOpener urlOpener,
                               Analytics analyticsTracker) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analytics");

        this.urlOpener = urlOpener;
        this.analytics = analyticsTracker;
        // Starts with an empty list, so collectors first receive no items instead of null.
        this.links = CollectionsKt.emptyList();

        // The state is seeded with the same empty list held in links.
        this.linksState = StateFlowKt.MutableStateFlow(this.links);
        this.scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(SupervisorKt.SupervisorJob(null)));
    }

    /**
     * A tap on the strip's link at [index] of the list shown (linksState): tracked as a link click (its title and URL,
     * empty when missing), then opened by the URL opener.
     */
    public final void onItemClicked(int index) {
        QuickLink quickLink = (QuickLink) ((List) linksState.getValue()).get(index);
        String title = quickLink.getTitle();
        String url = quickLink.getLink().getUrl();
        AnalyticsEvent event = AppInitializer.createLinkClick(title == null ? "" : title,
                AnalyticsConstants.QUICK_LINKS, url != null ? url : "", index);
        ((AnalyticsTracker) analytics).track(event, false);
        urlOpener.open(quickLink);
    }
}
