/*
 * Inflates the row layout detached from any parent and looks up each child view once, so code that
 * fills a row sets text, visibility and listeners through typed fields instead of repeated
 * lookups. The constructor is private, so the static inflate is the only way to get a binding.
 */
package textitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** View binding of one AI chat / text tooltip row (mocha_jalbedor_text_item_view). */
public final class TappaTextItemBinding {
    public final ConstraintLayout root;
    public final View leftAnchor;
    public final ImageView accentImage;
    public final ImageView icon;
    public final View userIndicator;
    public final ProgressBar loading;
    public final TextView text;
    public final TextView actionCopy;
    public final TextView actionRetry;
    public final TextView actionPaste;
    public final TextView copyOverlay;

    /**
     * Each lookup runs once per inflated row; findViewById returns null when the layout has no
     * view with that id, so a field can be null rather than failing here.
     */
    private TappaTextItemBinding(ConstraintLayout root) {
        this.root = root;
        leftAnchor = root.findViewById(R.id.left_anchor);
        accentImage = root.findViewById(R.id.accent_image);
        icon = root.findViewById(R.id.icon);
        userIndicator = root.findViewById(R.id.user_indicator);
        loading = root.findViewById(R.id.loading);
        text = root.findViewById(R.id.text);
        actionCopy = root.findViewById(R.id.action_copy);
        actionRetry = root.findViewById(R.id.action_retry);
        actionPaste = root.findViewById(R.id.action_paste);
        copyOverlay = root.findViewById(R.id.copy_overlay);
    }

    /**
     * Passing false keeps the root unattached: the parent only supplies layout params and the
     * caller adds the view itself. The cast needs the layout's root to be a ConstraintLayout, or
     * it throws ClassCastException.
     */
    public static TappaTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new TappaTextItemBinding((ConstraintLayout) inflater.inflate(R.layout.mocha_jalbedor_text_item_view, parent, false));
    }
}
