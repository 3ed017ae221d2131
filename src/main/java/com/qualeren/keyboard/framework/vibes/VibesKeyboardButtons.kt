/*
 * Builds the three vibe toolbar buttons that VibeButtons holds, each wrapped in a lazy so nothing
 * is created until that button is first read. The stickers and GIF buttons each build their own
 * panel from the SDK dependencies in SdkHolder, and panel and button refer to each other: the
 * button gets a Provider reading a local var, the panel is then built with that button, and the
 * var is assigned before the lazy returns. The emoji button is taken from the emoji screen of the
 * IME's vibes keyboard component.
 */
package com.qualeren.keyboard.framework.vibes

import android.os.Handler
import android.os.Looper
import app.di2.ContextHolder
import app.di2.ErrorMessageHandler
import app.di4.DispatcherProvider
import app.emoji2.Emoji2Presenter
import app.ime.ToolbarButton
import app.ime.ToolbarStateController
import app.keyboard.callbacks.MessagePresenter
import app.network.NetworkObserver
import app.vibes.GifVibesPresenter
import app.vibes.MochaSdkQuickLinksCompanion
import app.theme.BackgroundStyles
import app.vibe.VibeCapabilityResolver
import cf.VibeButtons
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickersSection
import com.qualeren.sdk.MochaSdk
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import db.SdkHolder
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import search.BrowserPopupLifecycleOwner
import themes.drawables.ThemeDrawables
import vibes.VibeSender
import vibes.VibesButton
import vibes.VibesSearchScreen
import vibes.VibesSearchView

/**
 * The keyboard's vibe buttons (what the keyboard config's "emoji", "gifs" and "stickers" ids give),
 * each built on first use with its panel (Emoji2Presenter, StickersSection, GifVibesPresenter); the GIF button is
 * disabled where the field takes no GIFs.
 */
object VibesKeyboardButtons {
    /** The sticker types a field can take, in order of preference. */
    private val STICKER_MIME_TYPES = listOf("image/png", "image/webp")
    private val GIF_MIME_TYPES = listOf("image/gif")

    @JvmStatic
    fun create(ime: MochaIME): VibeButtons {
        val stickers = lazy<ToolbarButton> {
            // Throws IllegalStateException at the first read of the button, not at create, if the
            // SDK holder was never set.
            val dependencies = checkNotNull(SdkHolder.privateInstance) { "AppInitializer.initialize was not called" }
            val context = dependencies.context
            val themesRepository = dependencies.themesRepository()
            val errorMessageHandler = ErrorMessageHandler(
                MessagePresenter(context, Handler(Looper.getMainLooper())), ContextHolder(context),
            )
            // One resolver is shared by the section and its VibeSender, so both judge the field
            // against the same sticker types.
            val capabilityResolver = object : VibeCapabilityResolver(context, STICKER_MIME_TYPES) {}
            var section: StickersSection? = null
            // The Provider reads section when it is called, not now; until the assignment below it
            // returns null.
            val button = VibesButton(ime.navigator, Provider { section }, R.drawable.mocha_vibes_stickers_toolbar_button, R.string.mocha_vibes_stickers_title)
            section = StickersSection(
                Dispatchers.Main, context, ToolbarStateController(ime), ime.editor, ime.lifecycleOwner,
                DispatcherProvider(0), ime.navigator, errorMessageHandler, ime.viewsHandler, button,
                ThemeDrawables(context, themesRepository, BackgroundStyles(themesRepository)), MochaSdk.Vibes,
                capabilityResolver, VibeSender(ime, ime.editor, capabilityResolver),
                // The section's search screen (app.keyboard2.SearchScreenHandler) is not in the build yet.
                Provider { throw UnsupportedOperationException("vibes search screen") },
                dependencies.analytics(), BrowserPopupLifecycleOwner(), MochaSdk.Adverts.getNimbusFullscreenAdvert(),
            )
            // The lazy yields the button, which reaches its section through the Provider.
            button
        }
        val gifs = lazy<ToolbarButton> {
            val dependencies = checkNotNull(SdkHolder.privateInstance) { "AppInitializer.initialize was not called" }
            val context = dependencies.context
            val themesRepository = dependencies.themesRepository()
            val errorMessageHandler = ErrorMessageHandler(
                MessagePresenter(context, Handler(Looper.getMainLooper())), ContextHolder(context),
            )
            // Same setup as the stickers resolver, but built from the GIF type list.
            val capabilityResolver = object : VibeCapabilityResolver(context, GIF_MIME_TYPES) {}
            var presenter: GifVibesPresenter? = null
            // One ThemeDrawables serves the panel and every search view its Provider creates.
            val styles = ThemeDrawables(context, themesRepository, BackgroundStyles(themesRepository))
            val button = MochaSdkQuickLinksCompanion(ime.editor, capabilityResolver, Provider { presenter }, ime.navigator, ime.lifecycleOwner, ime.imeScope)
            // Assigned after the button exists, the same two-step link as the stickers section.
            presenter = GifVibesPresenter(
                Dispatchers.Main, context, ToolbarStateController(ime), ime.editor, ime.lifecycleOwner,
                DispatcherProvider(0), ime.navigator, errorMessageHandler, ime.viewsHandler, button,
                styles, capabilityResolver,
                VibeSender(ime, ime.editor, capabilityResolver),
                // The panel's search screen, a new one each time the panel is shown.
                Provider { VibesSearchScreen(VibesSearchView(context, styles, styles.backgroundStyles)) },
                dependencies.networkObserverProvider.get() as NetworkObserver,
                dependencies.analytics(), BrowserPopupLifecycleOwner(), MochaSdk.Adverts.getNimbusFullscreenAdvert(),
            )
            button
        }
        // The emoji button is the vibes keyboard component's emoji screen's, the one the emoji key opens.
        val emoji = lazy<ToolbarButton> { (ime.vibesKeyboardComponent.vibesScreen().get() as Emoji2Presenter).button }
        // The lazies are passed unevaluated, in the order emoji, GIFs, stickers, so each button is
        // built whenever it is first read.
        return VibeButtons(emoji, gifs, stickers)
    }
}
