package livescore

import android.content.Context
import android.view.View
import app.core.AnalyticsConstants
import app.core.AnalyticsEvent
import app.core.AnalyticsTracker
import app.di2.ErrorMessageHandler
import app.ime.Button2
import app.ime.ButtonListener
import app.ime.Editor
import app.keyboard.callbacks.MessagePresenter
import app.keyboard.callbacks.SchedulerProvider
import app.keyboard.callbacks.SocketLogger
import app.keyboard2.Provider
import app.network.NetworkObserver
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
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveScorePresenter2(
    private val errorPresenter: ErrorMessageHandler,
    private val schedulers: SchedulerProvider,
    private val networkObserver: NetworkObserver,
    private val viewProvider: Provider<LiveScoreView>,
    private val editor: Editor,
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val socketRepo: LiveScoreSocketRepo,
    ioDispatcher: CoroutineDispatcher,
    private val liveScorePreferenceManager: LiveScorePreferenceManager,
    private val livescoreRepo: LiveScoreRepo,
    private val messagePresenter: MessagePresenter
) : LiveScorePresenter, ButtonListener {
    private lateinit var fixtureType: LiveScoreFilterType
    private lateinit var latestAnalyticsScreen: AnalyticsConstants
    private var loadState = LiveScoreLoadState.None
    lateinit var button: Button2

    private var view: LiveScoreView? = null
    private var fixtures: MutableList<Fixture>? = null

    private var selectedIndex = -1
    private val disposables = CompositeDisposable()
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * Reading this before refresh() throws, because latestAnalyticsScreen is lateinit and only
     * refresh() sets it.
     */
    override val mode: AnalyticsConstants
        get() = latestAnalyticsScreen

    /**
     * Disposing first stops network callbacks from reaching a view that is about to be dismissed
     * and cleared.
     */
    override fun reset() {
        disposables.dispose()
        button.setEnabled(false)

        loadState = LiveScoreLoadState.None
        view?.apply {
            dismiss()
        }
        view = null
        // Cancelling the scope stops any fixture load or socket collection still running, so none
        // of them writes to this presenter after detach.
        scope.cancel(CancellationException("Detached Presenter"))
        socketRepo.closeSocket()
    }

    override fun onCreateView() {
    }

    override fun onViewCreated() {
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

    override fun refresh() {
        latestAnalyticsScreen = Screen

        val event = AnalyticsEvent.mocha2Event(latestAnalyticsScreen, null)

        analytics.track(event, false)

        button.setEnabled(true)
        view = viewProvider.get().apply {
            presenter = this@LiveScorePresenter2
            attach()
        }
        // Loads fixtures straight away, then again on every network emission; the subscription's
        // callbacks run on the main scheduler.
        updateNoNetwork()

        disposables.add(
            networkObserver.observe()
                .observeOn(schedulers.main())
                .subscribe({ updateNoNetwork() }, { errorPresenter.showError(it) })
        )
    }

    suspend fun updateMatch(liveMatch: LiveMatchModel) {
        // A finished match still gets its final score applied below; only the socket is closed.
        if (liveMatch.match != null && liveMatch.match.isLive() && liveMatch.match.status == "FT") {
            SocketLogger.log("Socket connection: Ended match")
            socketRepo.closeSocket()
        }

        if (liveMatch.match != null && liveMatch.match.hasScore()) {
            SocketLogger.log("Socket connection: Updated UI")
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
            if (index != null) {
                fixtures?.set(index, updatedFixture)
            }

            // setFixtureType touches the view, so it must run on the main thread.
            withContext(Dispatchers.Main) {
                setFixtureType(fixtureType)
            }

            // Seconds until 30 s after kick-off, or 1 s when the kick-off time is unknown
            val kickOffTime = match.kickOff
            // Integer division truncates. For example, kick-off 90 s from now gives 90 + 30 = 120,
            // while kick-off 60 s ago gives -60 + 30 = -30.
            val delaySeconds = if (kickOffTime != null) {
                (kickOffTime.time - now().time) / 1000 + 30
            } else 1L

            socketRepo.scheduleOrUpdateRemovalTimer(delaySeconds)
        }
    }

    /**
     * Call on the main thread. This rebuilds the visible list from the whole fixtures list every
     * time, so a list replaced by a reload or socket update is picked up by the next call.
     */
    fun setFixtureType(fixtureType: LiveScoreFilterType) {
        this.fixtureType = fixtureType
        latestAnalyticsScreen =
            latestAnalyticsScreen.copy(subScreen = fixtureType.screenName)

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
            LiveScoreFilterType.LIVE -> {
                fixtures
                    ?.filter { it.isLive() && it.status != "Postp." && it.liveId != liveUpcomingId?.liveId }
                    ?.sortedByDescending { it.kickOff }
                    ?.let(filteredFixtures::addAll)
            }
        }


        view?.apply {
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
                binding.recyclerView.visibility = View.VISIBLE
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
        if (button.state == 1) {
            button.state = 0
            button.update()
            liveScorePreferenceManager.cache[selectedIndex] = false
        }

        selectedIndex = -1
        loadState = LiveScoreLoadState.Loading
        // The fixtures are fetched on the I/O dispatcher. The whole list is replaced, and the
        // UPCOMING tab is rebuilt on main.
        scope.launch {
            fixtures = livescoreRepo.getFixtures().toMutableList()
            loadState = LiveScoreLoadState.None
            withContext(Dispatchers.Main) {
                setFixtureType(LiveScoreFilterType.UPCOMING)
            }
        }
    }

    suspend fun handleSocketError(throwable: Throwable?) {
        SocketLogger.log("Socket connection: Error occurred: ${throwable?.message}")
        // loadState is written on main, in the same way as the other UI-driven updates.
        withContext(Dispatchers.Main) {
            loadState = LiveScoreLoadState.None
        }
    }

    suspend fun connectSocket(competitionId: Int) {
        // Establish the socket connection and apply each update
        try {
            socketRepo.startSocket()
                .distinctUntilChanged { old, new -> old == new }
                .collect { liveMatch -> updateMatch(liveMatch) }
        } catch (e: Exception) {
            handleSocketError(e)
        }
    }
}
