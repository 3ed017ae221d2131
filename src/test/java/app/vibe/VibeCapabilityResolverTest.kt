/*
 * Tests buildCapability on a resolver that offers GIF and PNG. The field helper builds an
 * EditorInfo for a send action whose content types are the given ones.
 */
package app.vibe

import android.app.Application
import android.view.inputmethod.EditorInfo
import androidx.core.view.inputmethod.EditorInfoCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A field takes GIFs only if its editor lists an image type (or its app receives one by intent). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VibeCapabilityResolverTest {
    /**
     * An anonymous subclass with an empty body, using the resolver's own logic.
     */
    private val resolver = object : VibeCapabilityResolver(RuntimeEnvironment.getApplication(), listOf("image/gif", "image/png")) {}

    private fun field(vararg mimeTypes: String) = EditorInfo().apply {
        packageName = "com.example.chat"
        imeOptions = EditorInfo.IME_ACTION_SEND
        EditorInfoCompat.setContentMimeTypes(this, arrayOf(*mimeTypes))
    }

    @Test
    fun fieldWithoutImageTypesIsRefused() {
        assertNull(resolver.buildCapability(field("text/plain")))
    }

    @Test
    fun fieldTakingImagesGetsTheMatchingTypes() {
        // The field offers only GIF, so only GIF is returned, even though the resolver also offers
        // PNG.
        assertEquals(listOf("image/gif"), resolver.buildCapability(field("image/gif"))!!.editorMimeTypes)
    }
}
