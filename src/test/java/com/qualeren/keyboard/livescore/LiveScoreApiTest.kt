/*
 * Checks the live-score client against StubServer. The REST repository is built from the client
 * factory with an interceptor that passes each request on unchanged, and each fixture test reads
 * only the first emission of its flow. The socket test builds its own repository on the IO
 * dispatcher and copies every socket event into an unbounded channel. The test can then take the
 * events in order: the open status, then the match's current state after subscribing, then the
 * pushed update.
 */
package com.qualeren.keyboard.livescore

import com.qualeren.keyboard.livescore.api.data.SocketResponse
import com.qualeren.keyboard.livescore.api.factory.LiveScoreApiClientFactory
import com.qualeren.keyboard.livescore.api.repository.LiveScoreRepository
import com.qualeren.keyboard.livescore.api.repository.LiveScoreSocketRepository
import com.qualeren.keyboard.livescore.api.service.LiveScoreSocketApiService
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * Live scores against the stub server: fixtures over REST, a score pushed on the socket. Run in
 * Robolectric's sandbox as the other tests are: run plainly, the collector cancelled on the IO
 * dispatcher made the coroutines library load android.os.Build outside the sandbox, which fails
 * there and left the class unusable for every Robolectric test after it in the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class LiveScoreApiTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start(8910)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            StubServer.stop()
        }
    }

    /**
     * The repository is built once for each test instance. HttpLoggingInterceptor keeps its
     * default level, which logs nothing.
     */
    private val repository = LiveScoreRepository(
        LiveScoreApiClientFactory(Interceptor { it.proceed(it.request()) }, HttpLoggingInterceptor(), GsonConverterFactory.create()).create(),
    )

    @Test
    fun repositoryParsesTheTeamsFixturesWithTheirCompetitions() = runBlocking {
        // first() ends collection after the first list, so the test does not wait for the flow to
        // complete.
        val fixtures = repository.getFixturesCompetitions("com.redraw.keyboard.theme.free2017goldkeyboard", null).first()

        assertEquals(listOf(101, 102, 103, 104), fixtures.map { it.id })
        assertEquals("FA Cup", fixtures.single { it.id == 103 }.competition?.name)
        assertTrue(fixtures.single { it.id == 103 }.isUpcoming())
        assertTrue(fixtures.single { it.id == 102 }.isLive())
    }

    @Test
    fun aNumericDebugTeamIdSelectsThatTeam() = runBlocking {
        // With the numeric team id the result differs from the bundle-based one (101 and 105
        // rather than 101 to 104), so the id decides the team whatever bundle is given.
        val fixtures = repository.getFixtures("any.bundle", "11").first()

        assertEquals(listOf(101, 105), fixtures.map { it.id })
    }

    @Test
    fun aSubscribedMatchGetsItsScorePushedOnTheSocket() = runBlocking {
        val socket = LiveScoreSocketRepository(LiveScoreSocketApiService(Dispatchers.IO, OkHttpClient()))
        // UNLIMITED lets send never suspend, so the collector keeps draining the socket while the
        // test waits on receive.
        val responses = Channel<SocketResponse>(Channel.UNLIMITED)
        val events = socket.startSocket()
        // UNDISPATCHED runs the collector's body right away up to its first suspension, so
        // collection has begun before the first receive.
        val collector = launch(Dispatchers.IO, start = CoroutineStart.UNDISPATCHED) { events.collect { responses.send(it) } }
        try {
            // Bounds the whole exchange to 10 seconds; a missing response fails the test with a
            // timeout instead of hanging.
            withTimeout(10_000) {
                assertEquals(SocketResponse.Status.OPEN, responses.receive().status)
                socket.subscribeToMatch(9102)
                val current = responses.receive().data!!.match!!
                val pushed = responses.receive().data!!.match!!
                assertEquals(9102, pushed.liveId)
                // The push raises the home score by one, e.g. a current 2 is followed by a pushed
                // 3.
                assertEquals(current.homeScore!! + 1, pushed.homeScore)
            }
        } finally {
            // runBlocking waits for its children, and the socket flow never completes, so without
            // this cancel the test would not return.
            collector.cancel()
            socket.closeSocket()
        }
    }
}
