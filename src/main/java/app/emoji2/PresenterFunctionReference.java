package app.emoji2;

import android.content.SharedPreferences;

/* LEFT OUT: kinds 1-14, 19 and 20: nothing in the build constructs them (ChatScreen makes 15-18, the emoji screen 0), and some of their classes are not written (app.hub.MiviLorViewModel, json.AlternativeNamesMapper, tasks.DelayHelper)
import analytics.AnalyticsConstants;
import analytics.AnalyticsEvent;
LEFT OUT end */
import app.chat.InitialSyncContinuation;
import app.chat.LoadingStateTask;
import app.chat.RecomposeContinuation;
import app.chat.StateSyncContinuation;
import app.chat.GarmeRiaViewModel;
/* LEFT OUT: kinds 1-14, 19 and 20: nothing in the build constructs them (ChatScreen makes 15-18, the emoji screen 0), and some of their classes are not written (app.hub.MiviLorViewModel, json.AlternativeNamesMapper, tasks.DelayHelper)
import events.AppInitializer;
import app.hub.HubCallback;
import app.hub.MiviLorFilterEvent;
import app.hub.MiviLorViewModel;
import json.AlternativeNamesMapper;
LEFT OUT end */
import app.keyboard.ValueHolder;
import app.keyboard2.SearchPresenter;
import app.keyboard2.SearchScreenHandler;
/* LEFT OUT: kinds 1-14, 19 and 20: nothing in the build constructs them (ChatScreen makes 15-18, the emoji screen 0), and some of their classes are not written (app.hub.MiviLorViewModel, json.AlternativeNamesMapper, tasks.DelayHelper)
import tasks.DelayHelper;
import app.core.AnalyticsTracker;
LEFT OUT end */
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/* LEFT OUT: kinds 1-14, 19 and 20: nothing in the build constructs them (ChatScreen makes 15-18, the emoji screen 0), and some of their classes are not written (app.hub.MiviLorViewModel, json.AlternativeNamesMapper, tasks.DelayHelper)
import com.qualeren.sdk.MochaSdkProperties;
import com.qualeren.sdk.analytics.AnalyticEvent;
import com.qualeren.sdk.search.internal.impressions.ImpressionTracker;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;
LEFT OUT end */
import com.jalbedor.browser.presentation.screen.BrowserToolbarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
/* LEFT OUT: kinds 1-14, 19 and 20: nothing in the build constructs them (ChatScreen makes 15-18, the emoji screen 0), and some of their classes are not written (app.hub.MiviLorViewModel, json.AlternativeNamesMapper, tasks.DelayHelper)
import kotlinx.serialization.descriptors.SerialDescriptor;
LEFT OUT end */

import java.util.ArrayList;

// Bound function references to presenter, view model and view callbacks, selected by referenceId.
public final class PresenterFunctionReference extends FunctionReferenceImpl implements Function0 {
    public final int referenceId;

    public PresenterFunctionReference(Object obj, int i10) {
        // All four lookups have to agree for a given id, because reflection reports this
        // reference's owner, name and signature from them.
        super(0, obj, ownerOf(i10), nameOf(i10), signatureOf(i10), flagsOf(i10));
        this.referenceId = i10;
    }

    private static Class<?> ownerOf(int i10) {
        switch (i10) {
            case 0:
                return ValueHolder.class;
            /* LEFT OUT: kinds 1-14, 19 and 20: nothing in the build constructs them (ChatScreen makes 15-18, the emoji screen 0), and some of their classes are not written (app.hub.MiviLorViewModel, json.AlternativeNamesMapper, tasks.DelayHelper)
            case 1:
                return ValueHolder.class;
            case 2:
                return ValueHolder.class;
            case 3:
                return HubCallback.class;
            case 4:
                return SearchViewModel.class;
            case 5:
                return SearchViewModel.class;
            case 6:
                return ImpressionTracker.class;
            case 7:
                return ImpressionTracker.class;
            LEFT OUT end */
            case 8:
                return BrowserToolbarView.class;
            case 9:
                return BrowserToolbarView.class;
            case 10:
                return BrowserToolbarView.class;
            case 11:
                return BrowserToolbarView.class;
            case 12:
                return BrowserToolbarView.class;
            case 13:
                return BrowserToolbarView.class;
            /* LEFT OUT: kinds 1-14, 19 and 20: nothing in the build constructs them (ChatScreen makes 15-18, the emoji screen 0), and some of their classes are not written (app.hub.MiviLorViewModel, json.AlternativeNamesMapper, tasks.DelayHelper)
            case 14:
                return MochaSdkProperties.class;
            LEFT OUT end */
            case 15:
                return GarmeRiaViewModel.class;
            case 16:
                return GarmeRiaViewModel.class;
            case 17:
                return GarmeRiaViewModel.class;
            case 18:
                return GarmeRiaViewModel.class;
            /* LEFT OUT: kinds 1-14, 19 and 20: nothing in the build constructs them (ChatScreen makes 15-18, the emoji screen 0), and some of their classes are not written (app.hub.MiviLorViewModel, json.AlternativeNamesMapper, tasks.DelayHelper)
            case 19:
                return AlternativeNamesMapper.class;
            case 20:
                return AlternativeNamesMapper.class;
            default:
                return ValueHolder.class;
            LEFT OUT end */
            default:
                // Only the search screen's back action (0), the browser toolbar's and the chat view model's references are in the build; the other owners are left out above.
                throw new IllegalArgumentException("reference " + i10);
        }
    }

    private static String nameOf(int i10) {
        switch (i10) {
            case 1:
                return "onKeyboardSearchKeyPressed";
            case 2:
                return "onSearchBackButtonPressed";
            case 3:
                return "onInfoItemClosed";
            case 4:
                return "onPrivateSearchCloseInfoPressed";
            case 5:
                return "onShowInfoPressed";
            case 6:
                return "reset";
            case 7:
                return "updateTracking";
            case 8:
                return "updateNavigationButtonsState";
            case 9:
                return "startSpinner";
            case 10:
                return "stopSpinner";
            case 11:
                return "updateNavigationButtonsState";
            case 12:
                return "stopSpinner";
            case 13:
                return "startSpinner";
            case 14:
                return "getIkbSearchUrlFormat";
            case 15:
                return "onRecomposeClicked";
            case 16:
                return "onChatListUpdated";
            case 17:
                return "onListExpanded";
            case 18:
                return "onListCollapsed";
            case 19:
                return "buildAlternativeNamesMap";
            case 20:
                return "buildAlternativeNamesMap";
            default:
                return "onSearchBackButtonPressed";
        }
    }

    private static String signatureOf(int i10) {
        switch (i10) {
            case 1:
                return "onKeyboardSearchKeyPressed()V";
            case 2:
                return "onSearchBackButtonPressed()V";
            case 3:
                return "onInfoItemClosed()V";
            case 4:
                return "onPrivateSearchCloseInfoPressed()V";
            case 5:
                return "onShowInfoPressed()V";
            case 6:
                return "reset()V";
            case 7:
                return "updateTracking()V";
            case 8:
                return "updateNavigationButtonsState()V";
            case 9:
                return "startSpinner()V";
            case 10:
                return "stopSpinner()V";
            case 11:
                return "updateNavigationButtonsState()V";
            case 12:
                return "stopSpinner()V";
            case 13:
                return "startSpinner()V";
            case 14:
                return "getIkbSearchUrlFormat()Ljava/lang/String;";
            case 15:
                return "onRecomposeClicked()V";
            case 16:
                return "onChatListUpdated()V";
            case 17:
                return "onListExpanded()V";
            case 18:
                return "onListCollapsed()V";
            case 19:
                return "buildAlternativeNamesMap(Lkotlinx/serialization/descriptors/SerialDescriptor;)Ljava/util/Map;";
            case 20:
                return "buildAlternativeNamesMap(Lkotlinx/serialization/descriptors/SerialDescriptor;)Ljava/util/Map;";
            default:
                return "onSearchBackButtonPressed()V";
        }
    }

    /**
     * Flag 1 is set only for ids 19 and 20, the references whose receiver is passed as an argument
     * to a static function.
     */
    private static int flagsOf(int i10) {
        switch (i10) {
            case 19:
                return 1;
            case 20:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.receiver;
        switch (this.referenceId) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            case 5:
                runAction();
                return unit;
            case 6:
                runAction();
                return unit;
            case 7:
                runAction();
                return unit;
            case 8:
                runAction();
                return unit;
            case 9:
                runAction();
                return unit;
            case 10:
                runAction();
                return unit;
            case 11:
                runAction();
                return unit;
            case 12:
                runAction();
                return unit;
            case 13:
                runAction();
                return unit;
            /* LEFT OUT: kinds 1-14, 19 and 20: nothing in the build constructs them (ChatScreen makes 15-18, the emoji screen 0), and some of their classes are not written (app.hub.MiviLorViewModel, json.AlternativeNamesMapper, tasks.DelayHelper)
            case 14:
                return ((MochaSdkProperties) obj).getIkbSearchUrlFormat();
            LEFT OUT end */
            case 15:
                runAction();
                return unit;
            case 16:
                runAction();
                return unit;
            case 17:
                runAction();
                return unit;
            case 18:
                runAction();
                return unit;
            /* LEFT OUT: kinds 1-14, 19 and 20: nothing in the build constructs them (ChatScreen makes 15-18, the emoji screen 0), and some of their classes are not written (app.hub.MiviLorViewModel, json.AlternativeNamesMapper, tasks.DelayHelper)
            case 19:
                // Both branches make the same call, so ids 19, 20 and any unknown id behave the
                // same.
                switch (this.referenceId) {
                    case 19:
                        return AlternativeNamesMapper.buildAlternativeNamesMap((SerialDescriptor) obj);
                    default:
                        return AlternativeNamesMapper.buildAlternativeNamesMap((SerialDescriptor) obj);
                }
            default:
                switch (this.referenceId) {
                    case 19:
                        return AlternativeNamesMapper.buildAlternativeNamesMap((SerialDescriptor) obj);
                    default:
                        return AlternativeNamesMapper.buildAlternativeNamesMap((SerialDescriptor) obj);
                }
            LEFT OUT end */
            default:
                throw new IllegalArgumentException("reference " + this.referenceId);
        }
    }

    /**
     * Each id casts the receiver to its own type, so an id paired with the wrong receiver fails
     * with ClassCastException. Id 14 has no case here and falls into the default, so it only
     * belongs to invoke.
     */
    public final void runAction() {
        int i10 = this.referenceId;
        Object obj = this.receiver;
        switch (i10) {
            case 0:
                ValueHolder valueHolder = (ValueHolder) obj;
                // Ids 0, 1 and 2 all focus the search field and then hide the back button.
                // screenView is read twice and is null-checked each time, so both steps are
                // skipped when no screen is attached.
                SearchScreenHandler searchScreenHandler = ((SearchPresenter) valueHolder).screenView;
                if (searchScreenHandler != null) {
                    searchScreenHandler.focusSearch();
                }
                SearchScreenHandler searchScreenHandler2 = ((SearchPresenter) valueHolder).screenView;
                if (searchScreenHandler2 != null) {
                    searchScreenHandler2.hideBackButton();
                }
                return;
            /* LEFT OUT: kinds 1-14: nothing in the build constructs them, app.hub.MiviLorViewModel is not written, and the browser toolbar in the build has no spinner or navigation-state methods
            case 1:
                ValueHolder valueHolder2 = (ValueHolder) obj;
                SearchScreenHandler searchScreenHandler3 = ((SearchPresenter) valueHolder2).screenView;
                if (searchScreenHandler3 != null) {
                    searchScreenHandler3.focusSearch();
                }
                SearchScreenHandler searchScreenHandler4 = ((SearchPresenter) valueHolder2).screenView;
                if (searchScreenHandler4 != null) {
                    searchScreenHandler4.hideBackButton();
                }
                return;
            case 2:
                ValueHolder valueHolder3 = (ValueHolder) obj;
                SearchScreenHandler searchScreenHandler5 = ((SearchPresenter) valueHolder3).screenView;
                if (searchScreenHandler5 != null) {
                    searchScreenHandler5.focusSearch();
                }
                SearchScreenHandler searchScreenHandler6 = ((SearchPresenter) valueHolder3).screenView;
                if (searchScreenHandler6 != null) {
                    searchScreenHandler6.hideBackButton();
                }
                return;
            case 3:
                MiviLorViewModel miviLorViewModel = (MiviLorViewModel) ((HubCallback) obj);
                ArrayList arrayList = miviLorViewModel.cards;
                // Closing the info card needs both the cards and the filter event. If either is
                // null nothing happens, not even the analytics event. A missing analyticsConstants
                // only skips tracking.
                if (arrayList != null) {
                    MiviLorFilterEvent miviLorFilterEvent = miviLorViewModel.filterEvent;
                    if (miviLorFilterEvent != null) {
                        AnalyticsConstants analyticsConstants = miviLorViewModel.analyticsConstants;
                        if (analyticsConstants != null) {
                            AnalyticsEvent event = AppInitializer.createEvent$default(AnalyticsEvent.INFO_CARD_CLOSED, "close info card", analyticsConstants, null, null, 12);
                            ((AnalyticsTracker) miviLorViewModel.tracker).track(event, false);
                        }
                        miviLorViewModel.infoCardVisible = false;
                        ((SharedPreferences) miviLorViewModel.preferences.getValue()).edit().putInt("info_item_show_count", 3).apply();
                        miviLorViewModel.refreshCards(miviLorFilterEvent, arrayList);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                SearchViewModel searchViewModel = (SearchViewModel) obj;
                // Ids 4 and 5 write opposite values to the same preference and each tracks its own
                // event.
                searchViewModel.preferences.personalisedSearchState.setValue(Boolean.TRUE);
                searchViewModel.dependencies.getAnalytics().closeInfoPressed.track(AnalyticEvent.PersonalisedSearchCloseInfoPressedEvent.INSTANCE);
                return;
            case 5:
                SearchViewModel searchViewModel2 = (SearchViewModel) obj;
                searchViewModel2.preferences.personalisedSearchState.setValue(Boolean.FALSE);
                searchViewModel2.dependencies.getAnalytics().showInfoPressed.track(AnalyticEvent.PersonalisedSearchShowInfoPressedEvent.INSTANCE);
                return;
            case 6:
                ((ImpressionTracker) obj).reset();
                return;
            case 7:
                ((ImpressionTracker) obj).updateTracking();
                return;
            case 8:
                BrowserToolbarView browserToolbarView = (BrowserToolbarView) obj;
                browserToolbarView.updateNavigationButtonsState();
                return;
            case 9:
                BrowserToolbarView.startSpinner((BrowserToolbarView) obj);
                return;
            case 10:
                BrowserToolbarView.stopSpinner((BrowserToolbarView) obj);
                return;
            case 11:
                BrowserToolbarView browserToolbarView2 = (BrowserToolbarView) obj;
                browserToolbarView2.updateNavigationButtonsState();
                return;
            case 12:
                BrowserToolbarView.stopSpinner((BrowserToolbarView) obj);
                return;
            case 13:
                BrowserToolbarView.startSpinner((BrowserToolbarView) obj);
                return;
            LEFT OUT end */
            case 15:
                GarmeRiaViewModel garmeRiaViewModel = (GarmeRiaViewModel) obj;
                BuildersKt.launch(garmeRiaViewModel.scope, garmeRiaViewModel.mainDispatcher, CoroutineStart.DEFAULT, new RecomposeContinuation(garmeRiaViewModel, null));
                return;
            case 16:
                GarmeRiaViewModel garmeRiaViewModel3 = (GarmeRiaViewModel) obj;
                BuildersKt.launch(garmeRiaViewModel3.scope, garmeRiaViewModel3.mainDispatcher, CoroutineStart.DEFAULT, new LoadingStateTask(garmeRiaViewModel3, null));
                return;
            case 17:
                GarmeRiaViewModel garmeRiaViewModel5 = (GarmeRiaViewModel) obj;
                // topicsReady is set before the coroutine launches, so the launched work already
                // sees the new value.
                garmeRiaViewModel5.topicsReady = true;
                BuildersKt.launch(garmeRiaViewModel5.scope, garmeRiaViewModel5.mainDispatcher, CoroutineStart.DEFAULT, new StateSyncContinuation(garmeRiaViewModel5, null));
                return;
            // Id 18 and any unmatched id end up here and treat the receiver as a
            // GarmeRiaViewModel.
            default:
                GarmeRiaViewModel garmeRiaViewModel7 = (GarmeRiaViewModel) obj;
                garmeRiaViewModel7.topicsReady = false;
                BuildersKt.launch(garmeRiaViewModel7.scope, garmeRiaViewModel7.mainDispatcher, CoroutineStart.DEFAULT, new InitialSyncContinuation(garmeRiaViewModel7, null));
                return;
        }
    }
}
