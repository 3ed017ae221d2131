package app.keyboard2;

/* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
import androidx.appcompat.widget.k4_2;
LEFT OUT end */

/* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
import analytics.AnalyticsConstants;
LEFT OUT end */
import app.analytics2.AnalyticsEvent;
import app.di2.ErrorMessageHandler;
/* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
import callbacks.ErrorCallback;
import callbacks.ErrorLogger;
LEFT OUT end */
import app.chat.QueryTask;
import chat.TappaTextSelectionAction;
import app.chat.GarmeRiaViewModel;
import kotlin.jvm.internal.Intrinsics;
/* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPacksController;
LEFT OUT end */
import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.internal.framework.route.QuickLinkNavigator;
/* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
import com.qualeren.sdk.search.internal.vm.RecentSearchClickTracker;
LEFT OUT end */
import com.qualeren.sdk.search.internal.vm.RecentSearchDeleteTracker;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;
import kotlin.Unit;
/* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
import coroutines.DelayHelper;
import exceptions.NoBranchMatchedException;
LEFT OUT end */
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
/* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
import hub.FilterView;
LEFT OUT end */
import app.hub.HubCallback;
import app.hub.ItemView;
/* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
import app.hub.MiviLorFilterType;
import app.hub.MiviLorLoadState;
import app.hub.MiviLorViewModel;
LEFT OUT end */
import app.keyboard.ValueHolder;
/* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
import livescore.Filter;
import livescore.FilterSwitchMap;
import livescore.LiveScoreCallback;
LEFT OUT end */
import livescore.LiveScoreConstants;
/* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
import livescore.LiveScoreLayout;
LEFT OUT end */
import livescore.LiveScoreLoadState;
import livescore.LiveScorePresenter;
import livescore.LiveScorePresenter2;
import app.di2.ErrorMessageHandler;
/* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
import app.network.NetworkEvent;
import app.network.NetworkEventOnline;
import app.network.NetworkEventState;
LEFT OUT end */
import kotlin.jvm.internal.FunctionReference;
/* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
import sectionview.VibesSectionView;
LEFT OUT end */
import startup.AppInitializer;
import tracking.Analytics;
import app.themes.picker.ThemeLoader;
import app.themes.picker.ThemesButtonController;
import app.themes.picker.ThemesPresenter;
/* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
import themes.ThemesView;
LEFT OUT end */
import app.core.AnalyticsTracker;
import vibes.SearchEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/** Function reference that forwards each call, chosen by {@code id}, to its bound receiver. */
public final class FunctionAdapter extends FunctionReference implements Function1 {
    /**
     * Selects both the reflective metadata passed to the superclass and the branch taken by every
     * dispatch method; ids 0 through 27 are handled, and anything outside the explicit cases falls
     * to a default branch.
     */
    public final int id;

    public FunctionAdapter(Object obj, int id) {
        super(1, obj, ownerOf(id), memberOf(id), signatureOf(id), 0);
        this.id = id;
    }

    /**
     * Ids without a case here, 0 through 4, map to SearchPresenter; keep this table in step with
     * memberOf, signatureOf and the switch in invoke when adding an id.
     */
    private static Class<?> ownerOf(int id) {
        switch (id) {
            case 5:
            case 14:
            case 17:
            case 22:
                return ErrorMessageHandler.class;
            /* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
            case 6:
            case 7:
            case 12:
                return ErrorCallback.class;
            case 8:
            case 9:
            case 10:
                return ValueHolder.class;
            case 11:
                return StickerPacksController.class;
            case 13:
                return LiveScorePresenter2.class;
            case 21:
                return ThemesPresenter.class;
            case 15:
                return LiveScorePresenter.class;
            case 16:
                return MiviLorViewModel.class;
            case 18:
            case 19:
            case 20:
                return HubCallback.class;
            case 23:
            case 24:
            case 25:
                return SearchViewModel.class;
            LEFT OUT end */
            case 26:
            case 27:
                return GarmeRiaViewModel.class;
            default:
                return SearchPresenter.class;
        }
    }

    /**
     * Several ids share one member name but differ in owner or signature; 15 and 18 are both
     * "onFilterClicked" but take different parameter types.
     */
    private static String memberOf(int id) {
        switch (id) {
            case 5:
            case 14:
            case 17:
            case 22:
                return "showErrorMessage";
            case 6:
            case 7:
            case 12:
                return "e";
            case 8:
            case 9:
                return "onVibePressed";
            case 10:
                return "onSectionSelected";
            case 11:
                return "onPacksUpdated";
            case 13:
            case 16:
            case 21:
                return "onNetworkEvent";
            case 15:
            case 18:
                return "onFilterClicked";
            case 19:
            case 20:
                return "onVideoExternalLinkClicked";
            case 23:
                return "onImpression";
            case 24:
                return "onRecentSearchRemoved";
            case 25:
                return "onRecentSearchClick";
            case 26:
                return "onTextSelectorAction";
            case 27:
                return "onHintChanged";
            default:
                return "onSearchTextChanged";
        }
    }

    /**
     * These are JVM descriptors: parameter types in parentheses, then V for a void return, so
     * "(Ljava/lang/Throwable;)V" means one Throwable argument and no result.
     */
    private static String signatureOf(int id) {
        switch (id) {
            case 5:
            case 14:
            case 17:
            case 22:
                return "showErrorMessage(Ljava/lang/Throwable;)V";
            case 6:
            case 7:
            case 12:
                return "e(Ljava/lang/Throwable;)V";
            case 8:
            case 9:
                return "onVibePressed(Ljava/lang/Object;)V";
            case 10:
                return "onSectionSelected(Lcom/qualeren/keyboard/framework/vibes/internal/sectionView/VibesSectionView;)V";
            case 11:
                return "onPacksUpdated(Ljava/util/List;)V";
            case 13:
            case 16:
            case 21:
                return "onNetworkEvent(Lcom/qualeren/keyboard/utils/networkConnection/NetworkObserver$Event;)V";
            case 15:
                return "onFilterClicked(Lcom/qualeren/keyboard/livescore/Filter;)V";
            case 18:
                return "onFilterClicked(Lcom/qualeren/keyboard/miviLor/internal/MiviLorContract$FilterView;)V";
            case 19:
            case 20:
                return "onVideoExternalLinkClicked(Ljava/lang/String;)V";
            case 23:
                return "onImpression(Lcom/qualeren/sdk/QuickLink;)V";
            case 24:
                return "onRecentSearchRemoved(Ljava/lang/String;)V";
            case 25:
                return "onRecentSearchClick(Ljava/lang/String;)V";
            case 26:
                return "onTextSelectorAction(Lcom/jalbedor/garmeria/presentation/chat/TappaTextSelectionAction;)V";
            case 27:
                return "onHintChanged(Ljava/lang/String;)V";
            default:
                return "onSearchTextChanged(Ljava/lang/CharSequence;)V";
        }
    }

    /**
     * Every id reaching here forwards to the same SearchPresenter call; only ids 0 through 4 route
     * to this method from invoke.
     */
    public final void onQueryChanged(CharSequence charSequence) {
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "p0");
                ((SearchPresenter) this.receiver).onSearchTextChanged(charSequence);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "p0");
                ((SearchPresenter) this.receiver).onSearchTextChanged(charSequence);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "p0");
                ((SearchPresenter) this.receiver).onSearchTextChanged(charSequence);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(charSequence, "p0");
                ((SearchPresenter) this.receiver).onSearchTextChanged(charSequence);
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "p0");
                ((SearchPresenter) this.receiver).onSearchTextChanged(charSequence);
                return;
        }
    }

    /**
     * Reached from invoke for ids 19, 20, 24, 25 and the default id 27, so the default branch
     * handles the GarmeRiaViewModel hint change.
     */
    public final void onStringInput(String str) {
        switch (this.id) {
            /* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
            case 19:
                Intrinsics.checkNotNullParameter(str, "p0");
                // The receiver is typed as HubCallback by ownerOf, but the work needs the
                // MiviLorViewModel field, so a HubCallback of any other class fails this cast.
                MiviLorViewModel hubCallback = (MiviLorViewModel) (HubCallback) this.receiver;
                hubCallback.getClass();
                // The false flag is passed for both link-click ids 19 and 20.
                hubCallback.queryHandler.submit(str, false);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(str, "p0");
                MiviLorViewModel hubCallback2 = (MiviLorViewModel) (HubCallback) this.receiver;
                hubCallback2.getClass();
                hubCallback2.queryHandler.submit(str, false);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(str, "p0");
                SearchViewModel searchViewModel = (SearchViewModel) this.receiver;
                // Work is handed to launchSearch, so the removal completes asynchronously, after
                // this call has returned.
                searchViewModel.launchSearch(new RecentSearchDeleteTracker(searchViewModel, str, null));
                return;
            case 25:
                Intrinsics.checkNotNullParameter(str, "p0");
                SearchViewModel searchViewModel2 = (SearchViewModel) this.receiver;
                searchViewModel2.launchSearch(new RecentSearchClickTracker(searchViewModel2, str, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "p0");
                GarmeRiaViewModel garmeRiaViewModel = (GarmeRiaViewModel) this.receiver;
                garmeRiaViewModel.getClass();
                // Starts the query in the view model's coroutine scope; the trailing 3 is the
                // defaults mask for the omitted launch arguments, so the context argument is left
                // at its default.
                DelayHelper.launch(com.bumptech.glide.c_2.S(garmeRiaViewModel), null, new QueryTask(garmeRiaViewModel, str, null), 3);
                return;
            LEFT OUT end */
            case 27:
                Intrinsics.checkNotNullParameter(str, "p0");
                GarmeRiaViewModel garmeRiaViewModel = (GarmeRiaViewModel) this.receiver;
                BuildersKt.launch(garmeRiaViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueryTask(garmeRiaViewModel, str, null));
                return;
            default:
                throw new IllegalStateException("id " + this.id);
        }
    }

    /**
     * Always returns Unit after dispatching; the argument is cast to the type this id expects, so
     * a mismatched value throws ClassCastException before any null check runs.
     */
    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        Integer num = null;
        ArrayList arrayList = null;
        switch (this.id) {
            case 0:
                onQueryChanged((CharSequence) obj);
                return unit;
            case 1:
                onQueryChanged((CharSequence) obj);
                return unit;
            case 2:
                onQueryChanged((CharSequence) obj);
                return unit;
            case 3:
                onQueryChanged((CharSequence) obj);
                return unit;
            case 4:
                onQueryChanged((CharSequence) obj);
                return unit;
            // 5: the error of a search presenter's mapped pick, shown to the user.
            case 5:
                onError((Throwable) obj);
                return unit;
            /* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
            case 6:
                onError((Throwable) obj);
                return unit;
            case 7:
                onError((Throwable) obj);
                return unit;
            case 8:
                onEventReceived((SearchEvent) obj);
                return unit;
            case 9:
                onEventReceived((SearchEvent) obj);
                return unit;
            case 10:
                VibesSectionView section = (VibesSectionView) obj;
                Intrinsics.checkNotNullParameter(section, "p0");
                SearchPresenter searchPresenter = (SearchPresenter) this.receiver;
                searchPresenter.getClass();
                List list = searchPresenter.sections;
                // When the section list is not loaded yet, a null index is passed rather than -1;
                // a section absent from a loaded list still yields -1 from indexOf.
                if (list != null) {
                    num = Integer.valueOf(list.indexOf(section));
                }
                searchPresenter.selectSection(section, num, true);
                return unit;
            case 11:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "p0");
                StickerPacksController stickerPacksController = (StickerPacksController) this.receiver;
                stickerPacksController.getClass();
                // An empty pack list marks the controller as having no packs before the view
                // refreshes, so the view reads the updated flag.
                stickerPacksController.hasPacks = !list2.isEmpty();
                stickerPacksController.updateView();
                return unit;
            case 12:
                onError((Throwable) obj);
                return unit;
            case 13:
                handleNetwork((NetworkEvent) obj);
                return unit;
            case 14:
                onError((Throwable) obj);
                return unit;
            case 15:
                Filter liveScoreFilterType = (Filter) obj;
                Intrinsics.checkNotNullParameter(liveScoreFilterType, "p0");
                LiveScorePresenter2 liveScorePresenter2 = (LiveScorePresenter2) this.receiver;
                liveScorePresenter2.getClass();
                // The filter's ordinal is remapped through the switch map so branch numbers stay
                // stable even if the enum's order changes.
                int index = FilterSwitchMap.$SwitchMap$livescore$Filter[liveScoreFilterType.ordinal()];
                Filter liveScoreFilterType2 = liveScoreFilterType;
                // For a filter other than the current fixture type, the analytics screen label is
                // taken from the opposite filter, PAST_MATCHES for switch index 1 and UPCOMING for
                // index 2; any other index throws NoBranchMatchedException.
                if (liveScoreFilterType != liveScorePresenter2.fixtureType) {
                    if (index == 1) {
                        liveScoreFilterType2 = Filter.PAST_MATCHES;
                    } else if (index != 2) {
                        throw new NoBranchMatchedException(12, 0);
                    } else {
                        liveScoreFilterType2 = Filter.UPCOMING;
                    }
                }
                // The screen is recorded on the presenter before the event is sent, and
                // setFixtureType runs last with the clicked filter, not the remapped one.
                AnalyticsConstants analyticsConstants = new AnalyticsConstants(LiveScoreConstants.INSTANCE.screenName, liveScoreFilterType2.label);
                liveScorePresenter2.analyticsScreen = analyticsConstants;
                AnalyticsEvent event = AppInitializer.buildSelectEvent(AnalyticsEvent.Companion, liveScoreFilterType.label, analyticsConstants, null, null, 8);
                ((AnalyticsTracker) liveScorePresenter2.analytics).send(event, false);
                liveScorePresenter2.setFixtureType(liveScoreFilterType);
                return unit;
            case 16:
                handleNetwork((NetworkEvent) obj);
                return unit;
            case 17:
                onError((Throwable) obj);
                return unit;
            case 18:
                FilterView miviLorFilterEvent = (FilterView) obj;
                Intrinsics.checkNotNullParameter(miviLorFilterEvent, "p0");
                MiviLorViewModel miviLorViewModel = (MiviLorViewModel) this.receiver;
                miviLorViewModel.getClass();
                MiviLorFilterType miviLorFilterType = miviLorFilterEvent.type;
                AnalyticsConstants analyticsConstants2 = miviLorViewModel.currentScreen;
                // A select event is sent only when a previous screen exists; on the first filter
                // click no select event is sent, only the screen event below.
                if (analyticsConstants2 != null) {
                    ((AnalyticsTracker) miviLorViewModel.analytics).send(AppInitializer.buildSelectEvent(AnalyticsEvent.Companion, miviLorFilterType.label(), analyticsConstants2, null, null, 12), false);
                }
                AnalyticsConstants analyticsConstants3 = new AnalyticsConstants("social_hub", miviLorFilterType.label());
                AnalyticsEvent event2 = AppInitializer.buildScreenEvent(analyticsConstants3, null);
                ((AnalyticsTracker) miviLorViewModel.analytics).send(event2, false);
                // The new screen becomes the context for the next filter click's select event.
                miviLorViewModel.currentScreen = analyticsConstants3;
                FilterView miviLorFilterEvent2 = miviLorViewModel.lastEvent;
                // The previous selection is cleared before the new one is set, so when the same
                // filter is clicked again it still ends selected.
                if (miviLorFilterEvent2 != null) {
                    miviLorFilterEvent2.selected = false;
                    miviLorFilterEvent2.notifyChanged(14);
                }
                miviLorFilterEvent.selected = true;
                miviLorFilterEvent.notifyChanged(14);
                miviLorViewModel.lastEvent = miviLorFilterEvent;
                // ALL reuses the full list without copying; other types keep only items whose
                // mapped filter equals the clicked one, and a null items map keeps none.
                if (miviLorFilterType == MiviLorFilterType.ALL) {
                    arrayList = miviLorViewModel.allItems;
                } else {
                    ArrayList arrayList2 = miviLorViewModel.allItems;
                    if (arrayList2 != null) {
                        arrayList = new ArrayList();
                        Iterator it = arrayList2.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            LinkedHashMap itemsMap = miviLorViewModel.itemsMap;
                            FilterView miviLorFilterEvent3 = itemsMap != null ? (FilterView) itemsMap.get((ItemView) next) : null;
                            if (Intrinsics.areEqual(miviLorFilterEvent3, miviLorFilterEvent)) {
                                arrayList.add(next);
                            }
                        }
                    }
                }
                // With no items loaded, applyFilter is skipped entirely, although selection and
                // analytics have already changed.
                if (arrayList != null) {
                    miviLorViewModel.applyFilter(miviLorFilterEvent, arrayList);
                }
                return unit;
            case 19:
                onStringInput((String) obj);
                return unit;
            case 20:
                onStringInput((String) obj);
                return unit;
            case 21:
                handleNetwork((NetworkEvent) obj);
                return unit;
            case 22:
                onError((Throwable) obj);
                return unit;
            case 23:
                QuickLink quickLink = (QuickLink) obj;
                Intrinsics.checkNotNullParameter(quickLink, "p0");
                SearchViewModel searchViewModel = (SearchViewModel) this.receiver;
                searchViewModel.getClass();
                String str = quickLink.uid;
                // A null navigator means the router was never set; this throws instead of dropping
                // the impression silently.
                QuickLinkNavigator quickLinkNavigator = (QuickLinkNavigator) ((k4_2) searchViewModel.dependencies.routerHolder).c;
                if (quickLinkNavigator != null) {
                    quickLinkNavigator.analytics.track("brand", str);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("quickLinkRouter");
                throw null;
            case 24:
                onStringInput((String) obj);
                return unit;
            case 25:
                onStringInput((String) obj);
                return unit;
            LEFT OUT end */
            case 26:
                TappaTextSelectionAction textSelectionEvent = (TappaTextSelectionAction) obj;
                Intrinsics.checkNotNullParameter(textSelectionEvent, "p0");
                GarmeRiaViewModel garmeRiaViewModel = (GarmeRiaViewModel) this.receiver;
                garmeRiaViewModel.getClass();
                Analytics analytics = garmeRiaViewModel.analytics;
                analytics.getClass();
                // The trailing 0 is passed to the AnalyticsEvent constructor as given.
                AnalyticsEvent analyticsEvent = new AnalyticsEvent("openai_text_selector", 0);
                analyticsEvent.putString("name", textSelectionEvent.label);
                analytics.logEvent(analyticsEvent);
                return unit;
            default:
                onStringInput((String) obj);
                return unit;
        }
    }

    /**
     * Ids 6, 7 and 12 only log the error; 5, 14, 17 and the default 22 show it to the user.
     */
    public final void onError(Throwable throwable) {
        switch (this.id) {
            case 5:
                Intrinsics.checkNotNullParameter(throwable, "p0");
                ((ErrorMessageHandler) this.receiver).showError(throwable);
                return;
            /* LEFT OUT: kinds 6-25: nothing in the build constructs them (SearchWidgetSupplier, which makes 23-25, is out of the build), and several of their classes are not written (k4_2, callbacks.ErrorCallback/ErrorLogger, StickerPacksController, app.hub.MiviLorViewModel, livescore.Filter, app.network.NetworkEvent)
            case 6:
                Intrinsics.checkNotNullParameter(throwable, "p0");
                ((ErrorCallback) this.receiver).getClass();
                ErrorLogger.log(throwable);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(throwable, "p0");
                ((ErrorCallback) this.receiver).getClass();
                ErrorLogger.log(throwable);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(throwable, "p0");
                ((ErrorCallback) this.receiver).getClass();
                ErrorLogger.log(throwable);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(throwable, "p0");
                ((ErrorMessageHandler) this.receiver).showErrorMessage(throwable);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(throwable, "p0");
                ((ErrorMessageHandler) this.receiver).showErrorMessage(throwable);
                return;
            default:
                Intrinsics.checkNotNullParameter(throwable, "p0");
                ((ErrorMessageHandler) this.receiver).showErrorMessage(throwable);
                return;
            LEFT OUT end */
            default:
                throw new IllegalStateException("id " + this.id);
        }
    }

    /**
     * Both ids 8 and 9 forward identically; ownerOf maps id 10 to ValueHolder too, but invoke
     * handles id 10 inline rather than routing it here.
     */
    /* LEFT OUT: app.network.NetworkEvent and the receivers' members are not written; only kinds 8, 9, 13, 16 and 21 call these, and nothing constructs those
    public final void onEventReceived(SearchEvent searchEvent) {
        switch (this.id) {
            case 8:
                Intrinsics.checkNotNullParameter(searchEvent, "p0");
                ((ValueHolder) this.receiver).onVibePressed(searchEvent);
                return;
            default:
                Intrinsics.checkNotNullParameter(searchEvent, "p0");
                ((ValueHolder) this.receiver).onVibePressed(searchEvent);
                return;
        }
    }
    LEFT OUT end */

    /**
     * Ids 13 and 16 act on online events and also handle specific other events; the default, 21,
     * reacts to every event.
     */
    /* LEFT OUT: app.network.NetworkEvent and the receivers' members are not written; only kinds 8, 9, 13, 16 and 21 call these, and nothing constructs those
    public final void handleNetwork(NetworkEvent networkEvent) {
        NetworkEventState networkEventState = NetworkEventState.INSTANCE;
        switch (this.id) {
            case 13:
                Intrinsics.checkNotNullParameter(networkEvent, "p0");
                LiveScorePresenter2 liveScorePresenter2 = (LiveScorePresenter2) this.receiver;
                liveScorePresenter2.getClass();
                // Equality with the singleton decides online state here, while id 16 uses
                // instanceof; both treat only the online event as a refresh trigger.
                boolean isOnline = Intrinsics.areEqual(networkEvent, NetworkEventOnline.INSTANCE);
                boolean shouldRefresh = true;
                if (isOnline) {
                    LiveScoreLoadState liveScoreLoadState = liveScorePresenter2.loadState;
                    liveScoreLoadState.getClass();
                    // Only a failed or never-started load is refreshed on reconnect; a load in
                    // progress or already done is left alone.
                    if (!(liveScoreLoadState == LiveScoreLoadState.Failed || liveScoreLoadState == LiveScoreLoadState.None)) {
                        shouldRefresh = false;
                    }
                    if (shouldRefresh) {
                        liveScorePresenter2.refresh();
                    }
                } else if (Intrinsics.areEqual(networkEvent, networkEventState)) {
                    LiveScoreCallback liveScoreCallback = liveScorePresenter2.view;
                    if (liveScoreCallback != null) {
                        ((LiveScoreLayout) liveScoreCallback).onNetworkLost();
                        return;
                    }
                    return;
                } else {
                    return;
                }
                return;
            case 16:
                Intrinsics.checkNotNullParameter(networkEvent, "p0");
                MiviLorViewModel miviLorViewModel = (MiviLorViewModel) this.receiver;
                miviLorViewModel.getClass();
                if (networkEvent instanceof NetworkEventOnline) {
                    MiviLorLoadState miviLorLoadState = miviLorViewModel.loadState;
                    miviLorLoadState.getClass();
                    boolean shouldRetry = true;
                    if (!(miviLorLoadState == MiviLorLoadState.Failed || miviLorLoadState == MiviLorLoadState.None)) {
                        shouldRetry = false;
                    }
                    if (shouldRetry) {
                        miviLorViewModel.retryLoad();
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(networkEvent, "p0");
                ThemesPresenter themesPresenter = (ThemesPresenter) this.receiver;
                ThemesView themesView = themesPresenter.view;
                // The connection flag is true only for the specific state event, so every other
                // event, including online, passes false.
                if (themesView != null) {
                    ((ThemesButtonController) themesView).updateConnection(Intrinsics.areEqual(networkEvent, networkEventState));
                }
                // Each event creates and registers a new loader, replacing the field's reference
                // without unregistering the previous loader; with no view attached, nothing
                // starts.
                ThemesView themesView2 = themesPresenter.view;
                if (themesView2 != null) {
                    ThemeLoader themeLoader = new ThemeLoader(themesView2, themesPresenter);
                    themesPresenter.syncStatusContext.syncListeners.register(themeLoader);
                    themesPresenter.loader = themeLoader;
                    themeLoader.start();
                    return;
                }
                return;
        }
    }
    LEFT OUT end */
}
