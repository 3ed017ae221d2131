package app.themes

import com.qualeren.sdk.MochaSdkException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import theme.ThemeDownloader
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

/**
 * Streams a theme's zip from the downloader's url into a file. Emits the downloaded fraction (0 to
 * 1) while reading; fails with MochaSdkException on an HTTP error or when the file's MD5 (hex) does
 * not match the checksum, in which case the file is deleted.
 */
class ThemeFileSource(private val downloader: ThemeDownloader) {

    fun download(file: File, checksum: String, bufferSize: Int): Flow<Float> = flow {
        val connection = URL(downloader.themeUrl).openConnection() as HttpURLConnection
        downloader.connection = connection
        try {
            if (connection.responseCode !in 200..299) {
                throw MochaSdkException("Theme download failed: HTTP ${connection.responseCode}")
            }
            val total = connection.contentLengthLong
            val digest = MessageDigest.getInstance("MD5")
            var done = 0L
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(bufferSize)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        digest.update(buffer, 0, read)
                        done += read
                        if (total > 0) emit(done.toFloat() / total)
                    }
                }
            }
            val actual = digest.digest().joinToString("") { "%02x".format(it) }
            if (!actual.equals(checksum, ignoreCase = true)) {
                file.delete()
                throw MochaSdkException("Theme checksum mismatch")
            }
        } finally {
            connection.disconnect()
        }
    }.flowOn(Dispatchers.IO)
}
