package com.qualeren.sdk.search.internal;


import com.qualeren.sdk.search.internal.recents.RecentSearchStorageImpl;
import com.qualeren.sdk.search.internal.state.SearchStateFactory;
import com.qualeren.sdk.search.internal.state.SearchWidgetState;
import com.qualeren.sdk.search.internal.vm.RecentSearchesTransform;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;

import basics.Timestamp;
import kotlin.jvm.internal.Intrinsics;

import addata.AdmobAdDataSource;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.flow.FlowKt;

import app.network.NetworkObserver;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Combines data from different data sources and provides the [SearchWidgetState] that's needed by
 * the UI.
 */
public final class SearchStateHolder {
  public final SearchViewModel viewModel;
  public final SearchStateFactory stateMapper;
  public final AdmobAdDataSource admobAdDataSource;
  public final NetworkObserver networkObserver;
  public final Flow<RawSearchData> state;
  public final CoroutineScope scope;
  public final MutableStateFlow<SearchWidgetState> uiState;
  public final MutableStateFlow admobFailedState;
  public final MutableStateFlow nimbusFailedState;
  public final MutableStateFlow onlineTriggerState;

  public SearchStateHolder(
      SearchViewModel viewModel,
      SearchStateFactory stateMapper,
      AdmobAdDataSource admobAdDataSource,
      NetworkObserver networkObserver
  ) {
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    Intrinsics.checkNotNullParameter(stateMapper, "stateMapper");
    Intrinsics.checkNotNullParameter(admobAdDataSource, "admobAdDataSource");
    Intrinsics.checkNotNullParameter(networkObserver, "networkObserver");
    this.viewModel = viewModel;
    this.stateMapper = stateMapper;
    this.admobAdDataSource = admobAdDataSource;
    this.networkObserver = networkObserver;
    // Failure flags start false and the trigger starts at zero so the combined state has a value
    // before any event arrives.
    this.admobFailedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    this.nimbusFailedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    this.onlineTriggerState = StateFlowKt.MutableStateFlow(new Timestamp(0L));
    // Recent searches are taken from the storage implementation directly, so the view model's
    // storage must be a RecentSearchStorageImpl or this cast throws.
    Flow asState = FlowKt.distinctUntilChanged(((RecentSearchStorageImpl) viewModel.getRecentSearchStorage()).getRecentSearches());
    RecentSearchesTransform recentSearchesTransform = new RecentSearchesTransform(viewModel, null);
    Flow transformFlow = FlowKt.mapLatest(asState, recentSearchesTransform);
    // Order of this array fixes the order in which sources reach the combiner; reordering it
    // changes which value lands in which field.
    Flow[] submitPressedObserverArr = {viewModel.getQuickLinksFlow(), viewModel.getSearchFlow(), transformFlow, this.admobFailedState, this.nimbusFailedState, viewModel.getPersonalisedSearchState(), this.onlineTriggerState};
    this.state = FlowKt.distinctUntilChanged(RawSearchDataKt.combineRawSearchData(submitPressedObserverArr));
    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
    Job job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    // Scope runs on the main dispatcher with its own job, so UI state updates happen on the main
    // thread.
    this.scope = CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(job));
    this.uiState = StateFlowKt.MutableStateFlow(new SearchWidgetState());
  }

  /**
   * Runs the updater on every new combined value, in the holder's main-thread scope. The widget
   * calls it once its collectors are launched.
   */
  public final void start() {
    FlowKt.launchIn(FlowKt.onEach(state, new SearchStateUpdate(this)), scope);
    // Each time the device comes online the online trigger changes (SearchEventHandler 1), so the
    // state is worked out again with the network back (quick links and ads need it).
    Flow online = kotlinx.coroutines.rx2.RxConvertKt.asFlow(networkObserver.observeNetwork().filter(isOnline -> isOnline));
    SearchEventHandler onlineHandler = new SearchEventHandler(this, 1);
    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
        kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, continuation) -> online.collect(onlineHandler, continuation));
    // The AdMob source's load statuses set admobFailedState (SearchEventHandler 0): a failed load
    // gives the ad's place to the quick links.
    Flow admobStatuses = AdmobStatuses.statuses(admobAdDataSource);
    SearchEventHandler admobHandler = new SearchEventHandler(this, 0);
    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
        kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, continuation) -> admobStatuses.collect(admobHandler, continuation));
  }

  /** Stops the updater and goes back to the empty state (the widget was detached). */
  public final void resetMochaState() {
    kotlinx.coroutines.JobKt.cancelChildren(scope.getCoroutineContext(), null);
    uiState.setValue(new SearchWidgetState());
  }
}
