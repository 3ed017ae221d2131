/*
 * Builds the strip in code. A tooltip text sized to its content comes first, then a stack filling
 * the rest, where the words row and a blank default view overlap and StripVisibilityGroup switches
 * between them. setSuggestions rebuilds the row on each call, making one equal-width text per
 * suggestion. updateTheme rereads the text colour and paints the tooltip and every word present.
 */
package com.qualeren.keyboard.inputmethod.latin.suggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.List;

/**
 * The strip of suggestions in the toolbar: the tooltip button at its start, then the emoji and
 * words offered for the word being typed, each a button that picks it.
 */
public class SuggestionStripView extends LinearLayout {
    /** Told when the user picks a suggestion. */
    public interface Listener {
        void pickSuggestionManually(SuggestedWordInfo info);
    }

    /**
     * Caps the words made per call. For example, eight strip items yield five buttons and the rest
     * are dropped.
     */
    private static final int MAX_ITEMS = 5;

    public final TextView tooltipStrip;
    public final StripVisibilityGroup stripVisibilityGroup;
    private final LinearLayout mWordsStrip;
    private int mTextColor;
    private int mMoreSuggestionsHeight;

    public SuggestionStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTextColor = ContextCompat.getColor(context, R.color.typing_key_text);

        tooltipStrip = new TextView(context);
        tooltipStrip.setText(R.string.typing_tooltip_button);
        tooltipStrip.setGravity(Gravity.CENTER);
        // Converts 8 dp to pixels for this screen's density; only the tooltip's sides are padded.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        tooltipStrip.setPadding(padding, 0, padding, 0);
        addView(tooltipStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        // The FrameLayout draws its two children over each other, so which face shows depends only
        // on their visibility.
        FrameLayout stack = new FrameLayout(context);
        mWordsStrip = new LinearLayout(context);
        mWordsStrip.setOrientation(HORIZONTAL);
        stack.addView(mWordsStrip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        View defaultStrip = new View(context);
        stack.addView(defaultStrip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Width 0 with weight 1 gives the stack all the width the tooltip leaves.
        addView(stack, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        stripVisibilityGroup = new StripVisibilityGroup(mWordsStrip, defaultStrip);
        // The words row is still empty here, so this only colours the tooltip.
        updateTheme();
    }

    public void setGarmeRiaTooltipButtonOnClickListener(View.OnClickListener listener) {
        tooltipStrip.setOnClickListener(listener);
    }

    /** Shows the suggestions, emoji first; a tap on one tells the listener. */
    public void setSuggestions(SuggestedWords suggestedWords, final Listener listener) {
        // Old words go first, so repeated calls replace the row instead of adding to it.
        clear();
        // The default view is public through the group, so this brings the words back in front in
        // case it was shown.
        stripVisibilityGroup.showSuggestionsStrip();
        List<SuggestedWordInfo> items = suggestedWords.getStripItems();
        for (int i = 0; i < items.size() && i < MAX_ITEMS; i++) {
            final SuggestedWordInfo info = items.get(i);
            TextView word = new TextView(getContext());
            word.setText(info.mWord);
            word.setGravity(Gravity.CENTER);
            word.setSingleLine(true);
            word.setTextColor(mTextColor);
            word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // info is a fresh final per iteration, so each button reports its own suggestion.
            word.setOnClickListener(v -> listener.pickSuggestionManually(info));
            // Equal weights over zero widths split the row evenly among the words shown, whether
            // there are one or five.
            mWordsStrip.addView(word, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void clear() {
        mWordsStrip.removeAllViews();
    }

    public void updateTheme() {
        mTextColor = ContextCompat.getColor(getContext(), R.color.typing_key_text);
        tooltipStrip.setTextColor(mTextColor);
        // Every child of the words row is a TextView made in setSuggestions, so the cast holds.
        for (int i = 0; i < mWordsStrip.getChildCount(); i++) {
            ((TextView) mWordsStrip.getChildAt(i)).setTextColor(mTextColor);
        }
    }

    /**
     * Height above the strip that a panel of more suggestions may take. This strip has no such
     * panel; it shows at most {@code MAX_ITEMS} suggestions in one row.
     */
    public void setMoreSuggestionsHeight(int height) {
        mMoreSuggestionsHeight = height;
    }
}
