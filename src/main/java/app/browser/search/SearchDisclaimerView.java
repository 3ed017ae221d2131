/*
 * Builds a full-width text view that shows the search disclaimer, styled with the selected theme's
 * keyboard text and background colours. Its styles come from the browser component at
 * construction, and the colours are read from them only once. A later setStyles therefore does not
 * recolour the view.
 */
package app.browser.search;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.themes.ThemeRepository;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.framework.database.BrowserBinding;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;
import injection.BrowserHolder;

public final class SearchDisclaimerView extends AppCompatTextView {
    public BrowserStyles styles;

    public SearchDisclaimerView(Context context) {
        super(context, null, 0);
        // The keyboard constrains its overlay above the toolbar, which needs the view to have an id.
        setId(android.view.View.generateViewId());
        Object component = BrowserHolder.browserComponent;
        styles = ((BrowserBinding) component).createStyles();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the view takes the full width and the
        // height of its text.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        setText(context.getString(R.string.search_disclaimer));
        setTextSize(12.0F);
        // 17 is Gravity.CENTER; the text is 12sp with 20dp of padding on each side.
        setGravity(17);
        int padding = SdkUtilsKt.dpToPx(20);
        setPadding(padding, padding, padding, padding);
        setTextColor(((ThemeRepository) getStyles().themeRepository).getSelectedThemeConfig().getKeyboardTextColor());
        setBackgroundColor(((ThemeRepository) getStyles().themeRepository).getSelectedThemeConfig().getKeyboardBackgroundColor());
    }

    public final BrowserStyles getStyles() {
        return styles;
    }

    public final void setStyles(BrowserStyles styles) {
        this.styles = styles;
    }
}
