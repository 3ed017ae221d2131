package app.ime

import android.content.Context
import android.preference.PreferenceManager
import androidx.lifecycle.MutableLiveData
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager
import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider
import com.qualeren.keyboard.inputmethod.latin.settings.SettingItemData
import com.qualeren.keyboard.inputmethod.latin.settings.Settings
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsContract
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsSubtype
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import java.util.Locale

/**
 * The rows of the keyboard's settings panel, over the keyboard's stored settings (the default
 * preferences that Settings reads when input starts): the suggestion strip switch, the number of
 * suggestions, the keyboard height adjustment, and the list of languages (whose switches ask the
 * system to enable the languages switched on).
 */
class SettingsManager(private val context: Context) : SettingsContract.Model {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    private val languagesProvider: ImeLanguagesProvider = LanguagesProvider(this)

    override var items: List<SettingItemData>? = null
        private set
    override val errorMessage = MutableLiveData<String?>(null)
    override val refreshEvents = MutableLiveData<Unit>()
    override val itemsChanged = MutableLiveData<Unit>()
    override val backAction = MutableLiveData<(() -> Unit)?>(null)

    override fun showTop() {
        items = topItems()
        backAction.value = null
        itemsChanged.value = Unit
    }

    private fun topItems(): List<SettingItemData> = listOf(
        SettingItemData.HeaderData(context.getString(R.string.mocha_settings_title)),
        SettingItemData.SwitchItemPrefData(
            context.getString(R.string.mocha_settings_show_suggestions),
            context.getString(R.string.mocha_settings_show_suggestions_summary),
            { prefs.getBoolean(Settings.PREF_SHOW_SUGGESTIONS, true) },
            { _, checked -> prefs.edit().putBoolean(Settings.PREF_SHOW_SUGGESTIONS, checked).commit() },
        ),
        SettingItemData.PickerItemData(
            context.getString(R.string.mocha_settings_suggestion_count),
            SUGGESTION_COUNTS.map { it.toString() },
            { SUGGESTION_COUNTS.indexOf(prefs.getInt(Settings.PREF_SUGGESTION_COUNT, 3)).coerceAtLeast(0) },
            { index ->
                prefs.edit().putInt(Settings.PREF_SUGGESTION_COUNT, SUGGESTION_COUNTS[index]).apply()
                refreshEvents.value = Unit
            },
        ),
        SettingItemData.InputData(context.getString(R.string.mocha_settings_height_offset)) { value ->
            // A field holding no number (empty, or only "-") goes back to no adjustment.
            prefs.edit().putInt(Settings.PREF_KEYBOARD_HEIGHT_OFFSET, value ?: 0).apply()
        },
        SettingItemData.ChevronLinkData(context.getString(R.string.mocha_settings_languages), null) { openLanguages() },
    )

    /** The languages' sub-list; the toolbar button's back action returns to the top list. */
    private fun openLanguages(): List<SettingItemData> {
        val languages = languagesProvider.languages
        val list = listOf<SettingItemData>(
            SettingItemData.HeaderData(context.getString(R.string.mocha_settings_languages), compact = true),
        ) + languages.map { language -> languageItem(language, languages) }
        items = list
        backAction.value = { showTop() }
        return list
    }

    /** The last enabled language can't be switched off. */
    private fun languageItem(language: SettingsSubtype, all: List<SettingsSubtype>) =
        SettingItemData.SwitchItemLangData(
            Locale.forLanguageTag(language.subtype.languageTag).displayName,
            { true },
            { language.enabled },
            { !language.enabled || all.count { it.enabled } > 1 },
            { checked ->
                language.enabled = checked
                RichInputMethodManager.getInstance().setEnabledSubtypes(all.filter { it.enabled }.map { it.subtype })
            },
        )

    private companion object {
        val SUGGESTION_COUNTS = listOf(1, 2, 3, 4, 5)
    }
}
