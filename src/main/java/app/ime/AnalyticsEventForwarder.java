/*
 * Turns analytics events from the SDK into the app's own analytics events and tracks them. The
 * call arrives as a single-argument function call. invoke casts the argument to AnalyticEvent and
 * tests its concrete type in one if-else chain. A matching branch builds a link click, a click or
 * an impression, tagged with an AnalyticsConstants section, and passes it to the tracker with
 * false as the second argument. An event type that matches no branch is dropped, and Unit is
 * returned in every case.
 */
package app.ime;

import com.qualeren.sdk.analytics.AnalyticEvent;
import com.qualeren.sdk.analytics.AnalyticEvent$RecentSearchEvent$AllClearedClick;
import com.qualeren.sdk.analytics.AnalyticEvent$RecentSearchEvent$AllShown;
import com.qualeren.sdk.analytics.AnalyticEvent$RecentSearchEvent$EntryClick;
import com.qualeren.sdk.analytics.AnalyticEvent$RecentSearchEvent$EntryDelete;

import app.core.AnalyticsTracker;
import startup.AppInitializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import analytics.Analytics;
import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;

public final class AnalyticsEventForwarder extends Lambda implements Function1 {
    /**
     * Receives every tracked event. Each branch casts it to AnalyticsTracker, so an Analytics of
     * another kind throws ClassCastException on the first event that matches a branch.
     */
    public final Analytics dispatcher;

    public AnalyticsEventForwarder(Analytics analytics) {
        // The argument 1 is the arity passed to Lambda, matching the single parameter of
        // Function1.
        super(1);
        this.dispatcher = analytics;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not an AnalyticEvent throws ClassCastException here. A null passes
        // the cast, fails every instanceof test and falls through to return Unit.
        AnalyticEvent analyticEvent = (AnalyticEvent) obj;
        boolean z = analyticEvent instanceof AnalyticEvent.BrandClickEvent;
        Analytics analytics = this.dispatcher;
        if (z) {
            AppInitializer companion = AnalyticsEvent.Companion;
            // A brand click becomes a link click named "brandSuggestion" under BRAND_SUGGESTION,
            // carrying the brand's link URL and the index of the clicked item.
            AnalyticsEvent analyticsEventA = AppInitializer.createLinkClick("brandSuggestion", AnalyticsConstants.BRAND_SUGGESTION, ((AnalyticEvent.BrandClickEvent) analyticEvent).getBrand().getLink().getUrl(), ((AnalyticEvent.BrandClickEvent) analyticEvent).getIndex());
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) analytics;
            analyticsTracker.track(analyticsEventA, false);
        } else if (analyticEvent instanceof AnalyticEvent.ProductClickEvent) {
            AppInitializer companion2 = AnalyticsEvent.Companion;
            // Built the same way as the brand branch, with the product's link URL, its index and
            // the "productSuggestion" name.
            AnalyticsEvent analyticsEventA2 = AppInitializer.createLinkClick("productSuggestion", AnalyticsConstants.PRODUCT_SUGGESTION, ((AnalyticEvent.ProductClickEvent) analyticEvent).getProduct().getLink().getUrl(), ((AnalyticEvent.ProductClickEvent) analyticEvent).getIndex());
            AnalyticsTracker analyticsTracker2 = (AnalyticsTracker) analytics;
            analyticsTracker2.track(analyticsEventA2, false);
        } else if (analyticEvent instanceof AnalyticEvent.ProductShareEvent) {
            // A share carries no item data, only the "productShare" name under the SEARCH_BOX
            // section.
            AnalyticsEvent analyticsEventB = AppInitializer.createClick$default(AnalyticsEvent.Companion, "productShare", AnalyticsConstants.SEARCH_BOX, null, null, 12);
            AnalyticsTracker analyticsTracker3 = (AnalyticsTracker) analytics;
            analyticsTracker3.track(analyticsEventB, false);
        } else if (analyticEvent instanceof AnalyticEvent.QuickLinkClickEvent) {
            AppInitializer companion4 = AnalyticsEvent.Companion;
            String title = ((AnalyticEvent.QuickLinkClickEvent) analyticEvent).getQuickLink().getTitle();
            // A quick link with no title is still recorded, with an empty string as the click
            // name.
            if (title == null) {
                title = "";
            }
            AnalyticsEvent analyticsEventA3 = AppInitializer.createLinkClick(title, AnalyticsConstants.QUICK_LINKS, ((AnalyticEvent.QuickLinkClickEvent) analyticEvent).getQuickLink().getLink().getUrl(), ((AnalyticEvent.QuickLinkClickEvent) analyticEvent).getIndex());
            AnalyticsTracker analyticsTracker4 = (AnalyticsTracker) analytics;
            analyticsTracker4.track(analyticsEventA3, false);
        } else if (analyticEvent instanceof AnalyticEvent.SuggestionClickEvent) {
            AppInitializer companion5 = AnalyticsEvent.Companion;
            // The suggestion text itself becomes the click name, sent with its index under
            // SEARCH_SUGGESTION.
            AnalyticsEvent analyticsEventB2 = AppInitializer.createClick$default(companion5, ((AnalyticEvent.SuggestionClickEvent) analyticEvent).getSuggestion(), AnalyticsConstants.SEARCH_SUGGESTION, null, ((AnalyticEvent.SuggestionClickEvent) analyticEvent).getIndex(), 4);
            AnalyticsTracker analyticsTracker5 = (AnalyticsTracker) analytics;
            analyticsTracker5.track(analyticsEventB2, false);
        } else if (analyticEvent instanceof AnalyticEvent.SuggestionBoxShownEvent) {
            AppInitializer companion6 = AnalyticsEvent.Companion;
            AnalyticsEvent analyticsEventE = AppInitializer.createImpression(AnalyticsConstants.SEARCH_BOX, null);
            // The screen_type value follows the personalisation flag. An event with the flag
            // enabled records "personalised_search", and one with it disabled records
            // "personalised_search_off".
            analyticsEventE.putString("screen_type", ((AnalyticEvent.SuggestionBoxShownEvent) analyticEvent).isPersonalisedSearchEnabled() ? "personalised_search" : "personalised_search_off");
            AnalyticsTracker analyticsTracker6 = (AnalyticsTracker) analytics;
            analyticsTracker6.track(analyticsEventE, false);
        } else if (analyticEvent instanceof AnalyticEvent.QuickLinksShownEvent) {
            AppInitializer companion7 = AnalyticsEvent.Companion;
            // Impressions for quick links and recent searches carry only their section, with no
            // extra fields.
            AnalyticsEvent analyticsEventE2 = AppInitializer.createImpression(AnalyticsConstants.QUICK_LINKS, null);
            AnalyticsTracker analyticsTracker7 = (AnalyticsTracker) analytics;
            analyticsTracker7.track(analyticsEventE2, false);
        } else if (analyticEvent instanceof AnalyticEvent$RecentSearchEvent$AllShown) {
            AppInitializer companion8 = AnalyticsEvent.Companion;
            AnalyticsEvent analyticsEventE3 = AppInitializer.createImpression(AnalyticsConstants.RECENT_SEARCHES, null);
            AnalyticsTracker analyticsTracker8 = (AnalyticsTracker) analytics;
            analyticsTracker8.track(analyticsEventE3, false);
        } else if (analyticEvent instanceof AnalyticEvent$RecentSearchEvent$EntryClick) {
            AppInitializer companion9 = AnalyticsEvent.Companion;
            // The clicked recent entry's text is the click name, and its position is the index.
            AnalyticsEvent analyticsEventB3 = AppInitializer.createClick$default(companion9, ((AnalyticEvent$RecentSearchEvent$EntryClick) analyticEvent).getEntry(), AnalyticsConstants.RECENT_SEARCHES, null, ((AnalyticEvent$RecentSearchEvent$EntryClick) analyticEvent).getIndex(), 4);
            AnalyticsTracker analyticsTracker9 = (AnalyticsTracker) analytics;
            analyticsTracker9.track(analyticsEventB3, false);
        } else if (analyticEvent instanceof AnalyticEvent$RecentSearchEvent$EntryDelete) {
            // Deletions are logged under the fixed name "delete" with only the index, so the
            // deleted entry's text is not recorded.
            AnalyticsEvent analyticsEventB4 = AppInitializer.createClick$default(AnalyticsEvent.Companion, "delete", AnalyticsConstants.RECENT_SEARCHES, null, ((AnalyticEvent$RecentSearchEvent$EntryDelete) analyticEvent).getIndex(), 4);
            AnalyticsTracker analyticsTracker10 = (AnalyticsTracker) analytics;
            analyticsTracker10.track(analyticsEventB4, false);
        } else if (analyticEvent instanceof AnalyticEvent$RecentSearchEvent$AllClearedClick) {
            // Clearing all entries has no index, since it affects the whole list.
            AnalyticsEvent analyticsEventB5 = AppInitializer.createClick$default(AnalyticsEvent.Companion, "clear_all", AnalyticsConstants.RECENT_SEARCHES, null, null, 12);
            AnalyticsTracker analyticsTracker11 = (AnalyticsTracker) analytics;
            analyticsTracker11.track(analyticsEventB5, false);
        } else if (analyticEvent instanceof AnalyticEvent.PersonalisedSearchChangedEvent) {
            // The new toggle state is sent as "ON" or "OFF" in the third argument.
            AnalyticsEvent analyticsEventB6 = AppInitializer.createClick$default(AnalyticsEvent.Companion, "personalised_search", AnalyticsConstants.SEARCH_BOX, ((AnalyticEvent.PersonalisedSearchChangedEvent) analyticEvent).getEnabled() ? "ON" : "OFF", null, 8);
            AnalyticsTracker analyticsTracker12 = (AnalyticsTracker) analytics;
            analyticsTracker12.track(analyticsEventB6, false);
        } else if (analyticEvent instanceof AnalyticEvent.PersonalisedSearchShowInfoPressedEvent) {
            AnalyticsEvent analyticsEventB7 = AppInitializer.createClick$default(AnalyticsEvent.Companion, "personalised_search_info_opened", AnalyticsConstants.SEARCH_BOX, null, null, 12);
            AnalyticsTracker analyticsTracker13 = (AnalyticsTracker) analytics;
            analyticsTracker13.track(analyticsEventB7, false);
        } else if (analyticEvent instanceof AnalyticEvent.PersonalisedSearchCloseInfoPressedEvent) {
            AnalyticsEvent analyticsEventB8 = AppInitializer.createClick$default(AnalyticsEvent.Companion, "personalised_search_info_closed", AnalyticsConstants.SEARCH_BOX, null, null, 12);
            AnalyticsTracker analyticsTracker14 = (AnalyticsTracker) analytics;
            analyticsTracker14.track(analyticsEventB8, false);
        }
        // Unit is returned whether or not any branch matched.
        return Unit.INSTANCE;
    }
}
