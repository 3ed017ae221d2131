/*
 * Shows the app's home screen: five navigation buttons, version and user id labels, and a
 * horizontal list with at most one news card. The view binding is created in onCreateView and
 * cleared in onDestroyView, and the view callbacks do nothing while it is null. onCreate hands the
 * injected navigator to the presenter, onResume asks the activity to show its navigation, and
 * onViewCreated records a screen event.
 */
package app.home.nav

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.Analytics
import app.analytics2.AnalyticsConstants
import app.events.AnalyticsEvents
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.calsara.keyboard.features.mainApp.home.HomeContract
import com.calsara.keyboard.features.mainApp.home.HomePresenter
import com.qualeren.sdk.internal.framework.database.SuggestionsTableHandle
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import app.ui.binding.HomeFragmentBinding
import javax.inject.Inject
import javax.inject.Provider
import mainapp.MainAppScreen
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import com.calsara.keyboard.features.mainApp.MainAppActivity as MainAppToolbar
import app.core.AnalyticsTracker
import s.prefs
import app.factories.NewsItem
import app.keyboard.callbacks.LinkNavigator
import com.calsara.keyboard.features.mainApp.home.AspectRatioHorizontalLayoutManager

class HomeFragment : MvpAppCompatFragment(), MainAppScreen, HomeView {

    override fun setFirstButtonVisible(visible: Boolean) {
        // A safe call on binding, so after onDestroyView this call changes nothing.
        binding?.firstButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @Inject
    lateinit var presenterFactory: Provider<HomeContract.Presenter>

    /**
     * The presenter is built through the injected provider, so presenterFactory must be injected
     * before the presenter is first used.
     */
    val presenter: HomeContract.Presenter by moxyPresenter { presenterFactory.get() }

    private var binding: HomeFragmentBinding? = null

    // The home feed's news cards; "read more" opens the item through the home navigator's links.
    private val newsAdapter = NewsAdapter { url -> (navigator.suggestionInsertAdapter as LinkNavigator).openLink(url, true) }

    override fun showLatestNews(news: NewsItem?) {
        val binding = binding ?: return
        binding.newsLoadingFailedMessage.visibility = View.GONE
        // A null item shows the no-news message and leaves the list empty, because listOfNotNull
        // yields zero or one item.
        binding.noNewsMessage.visibility = if (news == null) View.VISIBLE else View.GONE
        newsAdapter.items = listOfNotNull(news)
    }

    override fun showNewsLoadingFailed() {
        // Returns early when no view exists; otherwise it swaps the no-news message for the
        // failure message.
        val binding = binding ?: return
        binding.noNewsMessage.visibility = View.GONE
        binding.newsLoadingFailedMessage.visibility = View.VISIBLE
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var navigator: SuggestionsTableHandle

    @Inject
    lateinit var homeScreenConfig: HomeScreenConfig

    @Inject
    lateinit var mainAppToolbar: MainAppToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as HomePresenter).navigator = navigator
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?)
     : View {
        // Inflated without a parent; the returned root is attached to the container by the
        // fragment framework.
        val homeBinding = HomeFragmentBinding.inflate(inflater, null, false)
        resources.getDimensionPixelSize(R.dimen.main_app_home_item_spacing)
        homeBinding.config = homeScreenConfig
        val context = context
        if (context != null) {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            val versionName = packageInfo?.versionName
            versionName?.let {
                homeBinding.versionText.text = "Version: $it"
            }

            // The user id comes from the "BaseAnalytics" preferences and is empty when it has
            // never been stored.
            val config = context.prefs(0, "BaseAnalytics")
            val userId = config.getString("property_user_id", "")
            homeBinding.userIdText.text = userId
        }
        // Each button gets its own index, 0 to 4, in a listener bound to this fragment.
        homeBinding.firstButton.setOnClickListener(HomeNavClickListener(this, 0))
        homeBinding.secondButton.setOnClickListener(HomeNavClickListener(this, 1))
        homeBinding.thirdButton.setOnClickListener(HomeNavClickListener(this, 2))
        homeBinding.fourthButton.setOnClickListener(HomeNavClickListener(this, 3))
        homeBinding.fifthButton.setOnClickListener(HomeNavClickListener(this, 4))
        homeBinding.newsList.layoutManager = AspectRatioHorizontalLayoutManager(inflater.context)
        homeBinding.newsList.adapter = newsAdapter

        // Bare reads fail fast if the config has not been injected
        homeScreenConfig
        val v = homeBinding.title
        val layoutParams = v.layoutParams as ConstraintLayout.LayoutParams
        // The top margin dimension is written into the title's layout params before the view is
        // laid out.
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.main_app_home_title_margin_top)
        v.layoutParams = layoutParams

        // Applies the pending data binding of homeScreenConfig at once, so the views show it
        // before the root is returned.
        homeBinding.executePendingBindings()

        homeScreenConfig
        homeScreenConfig
        homeScreenConfig



        // Stored only after setup is done, so view callbacks that arrive earlier are ignored.
        binding = homeBinding
        return homeBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that view callbacks after this point skip their work and no destroyed views
        // are held.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (mainAppToolbar as MainAppActivity).showNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val analytics = this.analytics
        // The home screen event is sent through the injected analytics, which must be an
        // AnalyticsTracker, or the cast throws.
        val event = AnalyticsEvents.forScreen(AnalyticsConstants.APP_HOME, null)
        (analytics as AnalyticsTracker).track(event, false)
    }
}
