package com.jalbedor.garmeria.presentation.button

import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.room.Room
import api.SearchApi
import app.chat.ChatScreen
import app.chat.ChatStyles
import app.chat.ChatToolbarButton
import app.chat.GarmeRiaViewModel
import app.chat2.ChatRepository
import app.chat2.RateLimiter
import app.chat2.TopicModel
import app.ime.AppModule
import app.ime.ToolbarButton
import app.theme.BackgroundStyles
import com.jalbedor.buttons.ToolbarButtonAdapter
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import db.SdkHolder
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import preferences.LanguagePreferences
import resources.ResourceResolver
import storage.LocalStorage
import tracking.Analytics

/**
 * The "garmeRia" toolbar button (named in the keyboard config, built by ButtonAdapterFactory by
 * class name): the AI chat panel. Each tap builds a ChatScreen with its own view model over the
 * keyboard's one chat database and topic store, and pushes it on the keyboard's navigator.
 */
@Keep
class GarmeRiaButtonAdapter : ToolbarButtonAdapter {

    override fun create(
        context: Context,
        components: AppModule,
        button: KeyboardToolbarButton,
    ): ToolbarButton {
        val dependencies = checkNotNull(SdkHolder.privateInstance) { "AppInitializer.initialize was not called" }
        val appContext = dependencies.context
        val themesRepository = dependencies.themesRepository()
        val database = database(appContext)
        val topics = TopicModel(appContext.getSharedPreferences(TOPICS_PREFERENCES, Context.MODE_PRIVATE))
        val analytics = Analytics()
        lateinit var chatButton: ChatToolbarButton
        val screenProvider = Provider {
            val viewModel = GarmeRiaViewModel(
                Dispatchers.Main,
                Dispatchers.Default,
                ChatRepository(SearchApi(appContext), LocalStorage(appContext), Dispatchers.IO, database, ResourceResolver(appContext), topics, analytics),
                RateLimiter(database, appContext, Dispatchers.IO, LanguagePreferences(appContext)),
                analytics,
                topics,
            )
            ChatScreen(
                components.viewsHandler,
                { chatButton.setActive(true) },
                { chatButton.setActive(false) },
                viewModel,
                Dispatchers.Main,
                components.editor,
                dependencies.linkNavigator(),
                ChatStyles(appContext, themesRepository, BackgroundStyles(themesRepository)),
                appContext,
                ContextCompat.getSystemService(appContext, ClipboardManager::class.java),
                LanguagePreferences(appContext),
            )
        }
        chatButton = ChatToolbarButton(components.navigator, screenProvider)
        return chatButton
    }

    companion object {
        /** The chat's topic id store. */
        const val TOPICS_PREFERENCES = "jalbedor_text_topics"

        /** The chat's database, in the no-backup files directory (the store the app's chat uses). */
        fun database(context: Context): GarmeRiaDatabase = Room.databaseBuilder(
            context.applicationContext,
            GarmeRiaDatabase::class.java,
            File(context.noBackupFilesDir, "jalbedor_text_database").path,
        ).build()
    }
}
