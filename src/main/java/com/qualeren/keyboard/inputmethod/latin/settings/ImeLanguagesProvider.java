package com.qualeren.keyboard.inputmethod.latin.settings;

import java.util.List;

/** Lists the keyboard's languages (subtypes), each marked with whether it is enabled. */
public interface ImeLanguagesProvider {
    List<SettingsSubtype> getLanguages();
}
