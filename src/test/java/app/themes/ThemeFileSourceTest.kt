/*
 * Serves a theme zip from a local HTTP server and checks that ThemeFileSource downloads it into a
 * file while checking its MD5 and reporting progress, and that ThemeZipImporter then stores its
 * colours in a Room themes database. setUp builds the server and the database for each test, and
 * tearDown closes both. A wrong checksum must throw MochaSdkException, delete the target file and
 * leave no theme stored.
 */
package app.themes

import android.app.Application
import androidx.room.Room
import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase
import com.qualeren.sdk.KeyboardTheme
import com.qualeren.sdk.MochaSdkException
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import theme.ThemeDownloader
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.security.MessageDigest

/** A theme zip downloaded from its url with checksum and progress, then imported, as ThemeRepository.downloadTheme joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeFileSourceTest {
    private lateinit var server: HttpServer
    private lateinit var database: ThemesDatabase
    private val zip = ThemeZipImporterTest.zip("[{\"keyboardBackgroundColor\":\"#FF0000FF\"}]", byteArrayOf(7)).readBytes()
    /**
     * Lowercase hex of the zip's MD5, two digits per byte, the form download accepts as a match.
     */
    private val md5 = MessageDigest.getInstance("MD5").digest(zip).joinToString("") { "%02x".format(it) }

    @Before
    fun setUp() {
        // Port 0 makes the system choose a free port, which theme() reads back from
        // server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/gold.zip") { exchange ->
            exchange.sendResponseHeaders(200, zip.size.toLong())
            exchange.responseBody.use { it.write(zip) }
        }
        server.start()
        // Main-thread queries are allowed because the test queries the DAO directly on the thread
        // that runBlocking runs on.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ThemesDatabase::class.java, "themes")
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        server.stop(0)
        database.close()
    }

    private fun theme(checksum: String) = KeyboardTheme("gold", 1, 0L, "Gold", "4", checksum,
        KeyboardTheme.Urls("icon", "preview", "bordered", "http://127.0.0.1:${server.address.port}/gold.zip"))

    @Test
    fun downloadsVerifiesAndImports() = runBlocking {
        val theme = theme(md5)
        val file = File.createTempFile("theme-", null)
        val progress = ThemeFileSource(ThemeDownloader(theme.urls.theme)).download(file, theme.checksum, 4).toList()
        // The last progress value is 1f once the whole body is written.
        assertEquals(1f, progress.last())
        ThemeZipImporter(Moshi.Builder().build(), database).importFromZip(theme, FileInputStream(file))
        // kb1 holds the zip's keyboardBackgroundColor, #FF0000FF read as an ARGB int.
        assertEquals(0xFF0000FF.toInt(), database.themesDao().findThemeById("gold").kb1)
    }

    @Test
    fun aChecksumMismatchFailsAndLeavesNoFile() = runBlocking {
        val file = File.createTempFile("theme-", null)
        try {
            // This checksum does not match the served bytes, so toList must throw before fail() is
            // reached.
            ThemeFileSource(ThemeDownloader(theme("0badc0de").urls.theme)).download(file, "0badc0de", 1024).toList()
            fail()
        } catch (expected: MochaSdkException) {
        }
        // The failed download deletes its file, and nothing was imported.
        assertFalse(file.exists())
        assertNull(database.themesDao().findThemeById("gold"))
    }
}
