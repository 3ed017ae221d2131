package dependencies

import app.MochaApp
import com.qualeren.sdk.internal.framework.route.AnalyticsRoute
import com.qualeren.sdk.internal.framework.route.AnalyticsRouter
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository
import com.qualeren.sdk.internal.repository.search.SearchRepository

/**
 * What the search widget's view model reads from the started SDK: the repositories in
 * [MochaApp.repository], and the analytics router.
 */
class SearchDependencies {
    val registry: Registry
        get() = Registry

    /** The search box's analytics events (recent searches), which the analytics SDK observes. */
    fun router(): AnalyticsRouter = MochaApp.framework.analyticsRouterProvider.get()

    /** The search settings' analytics events (personalised search switched), which the analytics SDK observes. */
    fun settingsRouter(): SettingsRouter = SettingsRouter(MochaApp.framework.analyticsRouteProvider.get())

    class SettingsRouter(val route: AnalyticsRoute)

    object Registry {
        val searchRepository: SearchRepository
            get() = MochaApp.repository.searchRepository.get()

        val quickLinksRepository: QuickLinksRepository
            get() = MochaApp.repository.quickLinksRepositoryProvider.get()
    }
}
