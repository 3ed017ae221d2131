package livescore

import android.content.Context
import android.view.View
import analytics.Analytics
import app.analytics2.AnalyticsConstants
import app.di2.ErrorMessageHandler
import app.events.AnalyticsEvents
import app.ime.Editor
import app.ime.LifecycleListener
import app.ime.ToolbarButton
import app.keyboard.callbacks.MessagePresenter
import app.keyboard.callbacks.SchedulerProvider
import app.network.NetworkObserver
import com.qualeren.keyboard.livescore.api.data.SocketResponse
import com.qualeren.keyboard.livescore.api.model.Fixture
import com.qualeren.keyboard.livescore.api.model.LiveMatchModel
import com.qualeren.keyboard.livescore.api.repository.LiveScoreRepo
import com.qualeren.keyboard.livescore.api.repository.LiveScoreSocketRepo
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import javax.inject.Provider
import timber.log.Timber

class LiveScorePresenter2(
    private val errorPresenter: ErrorMessageHandler,
    private val schedulers: SchedulerProvider,
    private val networkObserver: NetworkObserver,
    private val viewProvider: Provider<LiveScoreView>,
    private val editor: Editor,
    private val context: Context,
    @JvmField val analytics: Analytics,
    private val socketRepo: LiveScoreSocketRepo,
    ioDispatcher: CoroutineDispatcher,
    val liveScorePreferenceManager: LiveScorePreferenceManager,
    val livescoreRepo: LiveScoreRepo,
    private val messagePresenter: MessagePresenter
) : LiveScorePresenter, LifecycleListener {
    @JvmField var fixtureType: LiveScoreFilterType? = null
    // Starts as the screen itself, so the mode can be read before the screen is first shown.
    @JvmField var latestAnalyticsScreen: AnalyticsConstants = Screen
    @JvmField var loadState = LiveScoreLoadState.None
    lateinit var button: ToolbarButton

    @JvmField var view: LiveScoreView? = null
    private var fixtures: MutableList<Fixture>? = null

    @JvmField var selectedIndex = -1
    private val disposables = CompositeDisposable()
    @JvmField val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    private var loadJob: Job? = null
    private var pingJob: Job? = null

    /**
     * The screen and its tab, as last shown.
     */
    override fun getMode(): AnalyticsConstants = latestAnalyticsScreen

    /**
     * Disposing first stops network callbacks from reaching a view that is about to be dismissed
     * and cleared.
     */
    override fun reset() {
        // clear(), not dispose(): the presenter is kept and shown again, and a disposed container
        // would dispose every later subscription at once.
        disposables.clear()
        button.setActive(false)

        loadState = LiveScoreLoadState.None
        view?.apply {
            dismiss()
        }
        view = null
        // Cancelling the scope's jobs stops any fixture load or socket collection still running, so
        // none of them writes to this presenter after detach; the scope itself stays usable for the
        // next time the screen is shown.
        scope.coroutineContext.cancelChildren(CancellationException("Detached Presenter"))
        socketRepo.closeSocket()
    }

    fun onCreateView() {
    }

    fun onViewCreated() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onCreate() {
    }

    override fun onDestroy() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    /** Shows the screen (a ToolbarController's dismiss() shows it). */
    override fun dismiss() {
        latestAnalyticsScreen = Screen

        val event = AnalyticsEvents.forScreen(latestAnalyticsScreen, null)

        analytics.track(event, false)

        button.setActive(true)
        view = viewProvider.get().apply {
            presenter = this@LiveScorePresenter2
            attach()
        }
        // The tabs (upcoming first) go in under the list, on the upcoming tab.
        LiveScoreUpcomingLoader(this, null).invokeSuspend(Unit)
        // Loads fixtures straight away, then again on every network emission; the subscription's
        // callbacks run on the main scheduler.
        updateNoNetwork()

        disposables.add(
            networkObserver.observeNetwork()
                .observeOn(schedulers.mainThread())
                .subscribe({ updateNoNetwork() }, { errorPresenter.showError(it) })
        )
    }

    suspend fun updateMatch(liveMatch: LiveMatchModel) {
        // A finished match still gets its final score applied below; only the socket is closed.
        if (liveMatch.match != null && liveMatch.match.isLive() && liveMatch.match.status == "FT") {
            Timber.d("Socket connection: Ended match")
            socketRepo.closeSocket()
        }

        if (liveMatch.match != null && liveMatch.match.hasScore()) {
            Timber.d("Socket connection: Updated UI")
            val match = liveMatch.match

            val oldFixture = fixtures
                ?.firstOrNull { oldFixture ->
                    oldFixture.liveId == match.liveId
                }
            // The socket payload's values are kept, but competition, aggregate and stage are taken
            // from the stored fixture with the same liveId, or set to null when none matches.
            val updatedFixture = match.copy().apply {
                competitionId = oldFixture?.competitionId
                competition = oldFixture?.competition
                aggregate = oldFixture?.aggregate
                stage = oldFixture?.stage
            }

            val index = fixtures?.indexOf(oldFixture)
            // indexOf gives -1 for a match that is not among the team's fixtures (LIVENOW sends
            // every match being played); such a match changes nothing.
            if (index != null && index >= 0) {
                fixtures?.set(index, updatedFixture)
            }

            // setFixtureType touches the view, so it must run on the main thread.
            withContext(Dispatchers.Main) {
                fixtureType?.let { setFixtureType(it) }
            }

            // Seconds until 30 s after kick-off, or 1 s when the kick-off time is unknown
            val kickOffTime = match.kickOff
            // Integer division truncates. For example, kick-off 90 s from now gives 90 + 30 = 120,
            // while kick-off 60 s ago gives -60 + 30 = -30.
            val delaySeconds = if (kickOffTime != null) {
                (kickOffTime.time - Date().time) / 1000 + 30
            } else 1L

            // A match under way (kick-off more than 30 s ago) gives 0 or less, and a timer of that
            // length stopped the socket at once, so no further score arrived; such a match keeps
            // the socket until it ends (FT above) or the screen closes.
            if (delaySeconds > 0) {
                socketRepo.scheduleOrUpdateRemovalTimer(delaySeconds)
            }
        }
    }

    /**
     * Call on the main thread. This rebuilds the visible list from the whole fixtures list every
     * time, so a list replaced by a reload or socket update is picked up by the next call.
     */
    fun setFixtureType(fixtureType: LiveScoreFilterType) {
        this.fixtureType = fixtureType
        latestAnalyticsScreen =
            AnalyticsConstants(LiveScoreConstants.screenName, fixtureType.screenName)

        val filteredFixtures = ArrayList<Fixture>()

        // Fixture shown in the UPCOMING tab, kept out of the LIVE list
        val liveUpcomingId = fixtures
            ?.firstOrNull { it.isUpcoming() }

        when (fixtureType) {
            LiveScoreFilterType.UPCOMING -> {
                fixtures
                    ?.filter { !(it.isLive() && !it.isUpcoming() && it.status != "Postp.") }
                    ?.let(filteredFixtures::addAll)
            }
            LiveScoreFilterType.PAST_MATCHES -> {
                fixtures
                    ?.filter { it.isLive() && it.status != "Postp." && it.liveId != liveUpcomingId?.liveId }
                    ?.sortedByDescending { it.kickOff }
                    ?.let(filteredFixtures::addAll)
            }
        }


        view?.apply {
            // Loaded: the progress and error states give way to the tab's fixtures.
            binding.progressView.visibility = View.GONE
            binding.errorView.visibility = View.GONE
            binding.networkErrorView.visibility = View.GONE
            binding.retryView.visibility = View.GONE
            binding.infoText.visibility = View.VISIBLE
            // The empty state clears the adapter so that rows from the previous tab don't stay
            // visible.
            if (filteredFixtures.isEmpty()) {
                upcomingTab.value.items = emptyList()
                upcomingTab.value.notifyDataSetChanged()
                binding.emptyText.visibility = View.VISIBLE
                val context = binding.emptyText.context
                binding.emptyText.text = when (fixtureType) {
                    LiveScoreFilterType.UPCOMING -> context.getString(R.string.mocha_livescore_no_upcoming_matches)
                    else -> context.getString(R.string.mocha_livescore_no_past_matches)
                }
            } else {
                binding.fixturesList.visibility = View.VISIBLE
                binding.emptyText.visibility = View.GONE
                upcomingTab.value.filterType = fixtureType
                upcomingTab.value.items = filteredFixtures
                upcomingTab.value.notifyDataSetChanged()
            }
        }
    }

    fun updateNoNetwork() {
        // Before selectedIndex is cleared, a pressed button is released and its cached flag is
        // turned off.
        if (button.notificationCount == 1) {
            button.notificationCount = 0
            button.update()
            liveScorePreferenceManager.cache[selectedIndex] = false
        }

        selectedIndex = -1
        loadFixtures(LiveScoreFilterType.UPCOMING)
    }

    /**
     * Fetches the fixtures of this app's team (with their competitions) and shows [fixtureType];
     * a failed fetch shows the error state (LiveScoreErrorUpdate). A match being played is then
     * followed on the socket.
     */
    fun loadFixtures(fixtureType: LiveScoreFilterType) {
        this.fixtureType = fixtureType
        loadState = LiveScoreLoadState.Loading
        view?.binding?.progressView?.visibility = View.VISIBLE
        // The fixtures are fetched on the I/O dispatcher. The whole list is replaced, and the
        // chosen tab is rebuilt on main.
        loadJob?.cancel()
        loadJob = scope.launch {
            val loaded = try {
                livescoreRepo.getFixturesCompetitions(context.packageName, null).first().toMutableList()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                loadState = LiveScoreLoadState.Failed
                withContext(Dispatchers.Main) {
                    LiveScoreErrorUpdate(this@LiveScorePresenter2, e, null).invokeSuspend(Unit)
                }
                return@launch
            }
            fixtures = loaded
            loadState = LiveScoreLoadState.None
            withContext(Dispatchers.Main) {
                setFixtureType(fixtureType)
            }
            val playing = loaded.firstOrNull { it.status in LiveScoreFixturesAdapter.PLAYING }
            playing?.liveId?.let { connectSocket(it) }
        }
    }

    /** The team's match being played now, if any (null also when the fixtures cannot be fetched). */
    suspend fun findLiveMatch(): Fixture? = runCatching {
        livescoreRepo.getFixtures(context.packageName, null).first()
            .firstOrNull { it.status in LiveScoreFixturesAdapter.PLAYING }
    }.getOrNull()

    /** A tab was chosen: it is reported and shown. */
    fun onFilterClicked(filter: LiveScoreFilterType) {
        val screen = AnalyticsConstants(LiveScoreConstants.screenName, filter.screenName)
        analytics.track(AnalyticsEvents.create(app.analytics2.AnalyticsEvent.DEFAULT_CONFIG, filter.label, screen, null, null, 12), false)
        setFixtureType(filter)
    }

    suspend fun handleSocketError(throwable: Throwable?) {
        Timber.d("Socket connection: Error occurred: ${throwable?.message}")
        // loadState is written on main, in the same way as the other UI-driven updates.
        withContext(Dispatchers.Main) {
            loadState = LiveScoreLoadState.None
        }
    }

    suspend fun connectSocket(liveId: Int) {
        // Establish the socket connection and apply each update: once open, the match is
        // subscribed, the live matches are asked for and the socket is pinged every 30 s.
        try {
            socketRepo.startSocket()
                .distinctUntilChanged { old, new -> old == new }
                .collect { response ->
                    when (response.status) {
                        SocketResponse.Status.OPEN -> {
                            socketRepo.subscribeToMatch(liveId)
                            socketRepo.getLiveMatches()
                            pingJob?.cancel()
                            pingJob = scope.launch { socketRepo.startPing() }
                        }
                        SocketResponse.Status.SUCCESS -> response.data?.let { updateMatch(it) }
                        SocketResponse.Status.ERROR -> handleSocketError(response.error)
                    }
                }
        } catch (e: Exception) {
            handleSocketError(e)
        }
    }
}
