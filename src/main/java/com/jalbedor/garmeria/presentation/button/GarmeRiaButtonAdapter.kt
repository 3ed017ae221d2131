package com.jalbedor.garmeria.presentation.button

import android.content.Context
import androidx.annotation.Keep
import androidx.room.Room
import app.di5.AppComponentImpl
import app.ime.AppModule
import app.ime.ToolbarButton
import com.bumptech.glide.TappaTextComponentHolder
import com.jalbedor.buttons.ToolbarButtonAdapter
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import java.io.File

/**
 * The "garmeRia" toolbar button (named in the keyboard config, built by ButtonAdapterFactory by
 * class name): the AI chat panel, the button the keyboard's AI text graph launches
 * (app.di5.AppComponentImpl's launcherProvider): each tap pushes a ChatScreen over the graph's view model.
 */
@Keep
class GarmeRiaButtonAdapter : ToolbarButtonAdapter {

    override fun create(
        context: Context,
        components: AppModule,
        button: KeyboardToolbarButton,
    ): ToolbarButton {
        // The keyboard's AI text graph, which MochaIME puts in the holder before it builds the
        // toolbar's buttons: its launcher is the chat's button (launcher.LauncherFactory).
        val component = TappaTextComponentHolder.garmeRiaComponent as AppComponentImpl
        return component.launcherProvider.get() as ToolbarButton
    }

    companion object {
        /** The chat's topic id store: the AI preferences the graph's topic model (FactoryProvider 21) keeps it in. */
        const val TOPICS_PREFERENCES = "jalbedor_text_preferences"

        /** The chat's database, in the no-backup files directory (the store the graph's database, app.di2.ServiceFactory 21, opens). */
        fun database(context: Context): GarmeRiaDatabase = Room.databaseBuilder(
            context.applicationContext,
            GarmeRiaDatabase::class.java,
            File(context.noBackupFilesDir, "jalbedor_text_database").path,
        ).build()
    }
}
