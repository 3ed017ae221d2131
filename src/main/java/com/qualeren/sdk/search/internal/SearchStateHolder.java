package com.qualeren.sdk.search.internal;

import contexts.ViewExtKt;

import com.qualeren.sdk.search.internal.recents.RecentSearchStorageImpl;
import com.qualeren.sdk.search.internal.state.SearchStateFactory;
import com.qualeren.sdk.search.internal.state.SearchWidgetState;
import com.qualeren.sdk.search.internal.vm.RecentSearchesTransform;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;

import basics.Timestamp;
import kotlin.jvm.internal.Intrinsics;

import admob.AdmobAdDataSource;

import coroutines.Job;
import coroutines.MainDispatcher;

import flowhelpers.DelayHelper;

import app.network.NetworkObserver;

import stateflows.StateFlowFactory;

import flows.MutableState;
import flows.SubmitPressedObserver;
import flows.TransformFlow;

import dispatching.CoroutineScope;
import dispatching.MainDispatchers;

import scopes.CollectionUtils2;

/**
 * Combines data from different data sources and provides the [SearchWidgetState] that's needed by
 * the UI.
 */
public final class SearchStateHolder {
  public final SearchViewModel viewModel;
  public final SearchStateFactory stateMapper;
  public final AdmobAdDataSource admobAdDataSource;
  public final NetworkObserver networkObserver;
  public final SubmitPressedObserver state;
  public final CoroutineScope scope;
  public final MutableState uiState;
  public final MutableState admobFailedState;
  public final MutableState nimbusFailedState;
  public final MutableState onlineTriggerState;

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
    this.admobFailedState = StateFlowFactory.create(Boolean.FALSE);
    this.nimbusFailedState = StateFlowFactory.create(Boolean.FALSE);
    this.onlineTriggerState = StateFlowFactory.create(new Timestamp(0L));
    // Recent searches are taken from the storage implementation directly, so the view model's
    // storage must be a RecentSearchStorageImpl or this cast throws.
    SubmitPressedObserver asState = DelayHelper.asState(((RecentSearchStorageImpl) viewModel.recentSearchStorage).recentSearches);
    RecentSearchesTransform recentSearchesTransform = new RecentSearchesTransform(viewModel, null);
    TransformFlow transformFlow = new TransformFlow(recentSearchesTransform, asState);
    // Order of this array fixes the order in which sources reach the combiner; reordering it
    // changes which value lands in which field.
    SubmitPressedObserver[] submitPressedObserverArr = {viewModel.quickLinksFlow, viewModel.searchFlow, transformFlow, this.admobFailedState, this.nimbusFailedState, viewModel.personalisedSearchState, this.onlineTriggerState};
    this.state = DelayHelper.asState(new SwitchableFlow(submitPressedObserverArr, 0));
    MainDispatcher mainDispatcher = MainDispatchers.Main;
    Job job = com.bumptech.glide.c_2.a();
    // Scope runs on the main dispatcher with its own job, so UI state updates happen on the main
    // thread.
    this.scope = CollectionUtils2.createScope(ViewExtKt.plus(mainDispatcher, job));
    this.uiState = StateFlowFactory.create(new SearchWidgetState());
  }
}
