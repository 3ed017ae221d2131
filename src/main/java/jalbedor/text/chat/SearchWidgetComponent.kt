/*
 * Builds the search widget's dependencies from the started SDK and the app framework, and sets
 * them on a MochaSearchWidget in inject. The view model and thumbnail helper come from DoubleCheck
 * providers, so every widget injected by one component gets the same instances. searchImpressions
 * is made once per component and shared by all widgets and their trackers. Fields read
 * MochaApp.framework and SdkHolder when they are used, so the framework must be set before the
 * component is built and the SDK holder before inject runs.
 */
package jalbedor.text.chat

import android.content.Context
import app.MochaApp
import app.network.NetworkObserver
import addata.AdmobAdDataSource
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.adverts.AboveKeyboardAdvert
import com.qualeren.sdk.internal.repository.search.SearchRepositoryModule
import com.qualeren.sdk.search.MochaSearchWidget
import com.qualeren.sdk.search.internal.SearchStateHolder
import com.qualeren.sdk.search.internal.di.SearchModuleProvider
import com.qualeren.sdk.search.internal.impressions.ImpressionTracker
import com.qualeren.sdk.search.internal.impressions.SearchImpressions
import com.qualeren.sdk.search.internal.recents.RecentSearchStorageImpl
import com.qualeren.sdk.search.internal.state.SearchStateFactory
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.search.internal.viewholder.ThumbnailHelper
import com.qualeren.sdk.search.internal.vm.SearchViewModel
import dagger.internal.DoubleCheck
import db.SdkHolder
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers

/**
 * The search widget's graph over the started SDK: one view model, thumbnail helper and
 * impressions store for all widgets, and per widget its theme, state holder and impression
 * trackers.
 */
class SearchWidgetComponent {
    /**
     * This is read once when the component is built. The shared ThumbnailHelper is made from it
     * rather than from a widget's own context.
     */
    private val context: Context = MochaApp.framework.coreComponent.context

    /** Its providers (SearchModuleProvider: 0 the Nimbus config, 1 impressions, 3 the AdMob source). */
    private val module = SearchRepositoryModule()

    /** The widget's impressions (brands, products, suggestions, quick links, recent searches). */
    val searchImpressions = SearchModuleProvider(module, 1).get() as SearchImpressions

    /**
     * The first get builds the view model and later gets return the same one. Its recent searches
     * are stored through the framework's moshi and preferences on the I/O dispatcher.
     */
    val viewModelProvider: Provider<SearchViewModel> = DoubleCheck.provider(Provider {
        val framework = MochaApp.framework
        SearchViewModel(
            RecentSearchStorageImpl(framework.moshi, framework.preferences, Dispatchers.IO),
            MochaSdk.Search.onSubmitPressedEmitter.submits,
            Dispatchers.IO,
            framework.preferences
        )
    })

    val viewHolderHelperProvider: Provider<ThumbnailHelper> = DoubleCheck.provider(Provider { ThumbnailHelper(context) })

    /** The app's network monitor. */
    private val networkObserver get() = SdkHolder.privateInstance.networkObserverProvider.get() as NetworkObserver

    /**
     * Order matters: widget.viewModel must be set before the controller, because SearchStateHolder
     * is given widget.viewModel.
     */
    fun inject(widget: MochaSearchWidget) {
        widget.styles = SearchTheme(SdkHolder.privateInstance.themesRepository(), MochaApp.framework.preferences, widget.context)
        widget.viewModel = viewModelProvider.get()
        // networkObserver is a getter, so each of its two uses here calls the holder's provider
        // again.
        widget.controller = SearchStateHolder(
            widget.viewModel,
            SearchStateFactory(
                MochaApp.repository.quickLinksRepositoryProvider.get(),
                MochaSdk.sdk.config,
                SearchModuleProvider(module, 0).get() as AboveKeyboardAdvert,
                networkObserver
            ),
            SearchModuleProvider(module, 3).get() as AdmobAdDataSource,
            networkObserver
        )
        widget.searchImpressions = searchImpressions
        // Both trackers wrap the same searchImpressions, so search and quick-link impressions go
        // into one store.
        widget.searchImpressionTracker = ImpressionTracker(searchImpressions)
        widget.quickLinksImpressionTracker = ImpressionTracker(searchImpressions)
        widget.viewHolderHelper = viewHolderHelperProvider.get()
    }
}
