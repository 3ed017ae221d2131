/*
 * Click handler for one language row. It checks the row's radio button, stores the language under
 * "target_translate_language" in the adapter's SharedPreferences, and then calls the adapter's
 * onRetryAction and onRetryClicked, in that order.
 */
package jalbedor.text.chat;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

import kotlin.jvm.internal.Intrinsics;

import languageitem.LanguageItemBinding;

public final class LanguageSelectListener implements View.OnClickListener {
    public final LanguageItemBinding radio;
    public final LanguageListAdapter owner;
    public final String language;

    public LanguageSelectListener(LanguageItemBinding languageItemBinding, LanguageListAdapter languageListAdapter, String str) {
        this.radio = languageItemBinding;
        this.owner = languageListAdapter;
        this.language = str;
    }

    @Override
    public final void onClick(View view) {
        LanguageItemBinding binding = this.radio;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        LanguageListAdapter adapter = this.owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        String language = this.language;
        Intrinsics.checkNotNullParameter(language, "$language");
        ((RadioButton) binding.radioButton).setChecked(true);
        SharedPreferences sharedPreferences = adapter.preferences.sharedPreferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("target_translate_language", language);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the callbacks below already see the new language through these preferences.
        edit.apply();
        // onRetryAction runs before onRetryClicked.
        adapter.onRetryAction.invoke();
        adapter.onRetryClicked.invoke();
    }
}
