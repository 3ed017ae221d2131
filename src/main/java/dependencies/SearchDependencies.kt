package dependencies

import app.MochaApp
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository
import com.qualeren.sdk.internal.repository.search.SearchRepository

/**
 * What the search widget's view model reads from the started SDK: the repositories in
 * [MochaApp.repository].
 */
class SearchDependencies {
    val registry: Registry
        get() = Registry

    object Registry {
        val searchRepository: SearchRepository
            get() = MochaApp.repository.searchRepository.get()

        val quickLinksRepository: QuickLinksRepository
            get() = MochaApp.repository.quickLinksRepositoryProvider.get()
    }
}
