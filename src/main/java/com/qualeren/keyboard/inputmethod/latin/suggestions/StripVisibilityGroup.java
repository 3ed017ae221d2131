package com.qualeren.keyboard.inputmethod.latin.suggestions;

import android.view.View;

/** The two faces of the strip: the suggested words, or the default strip shown in their place. */
public final class StripVisibilityGroup {
    public final View suggestionStripView;
    public final View defaultStripView;

    public StripVisibilityGroup(View suggestionStripView, View defaultStripView) {
        this.suggestionStripView = suggestionStripView;
        this.defaultStripView = defaultStripView;
        showSuggestionsStrip();
    }

    public void showSuggestionsStrip() {
        suggestionStripView.setVisibility(View.VISIBLE);
        defaultStripView.setVisibility(View.INVISIBLE);
    }
}
