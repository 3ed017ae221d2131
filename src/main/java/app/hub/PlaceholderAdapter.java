package app.hub;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h1_2;
import androidx.recyclerview.widget.w0;
import androidx.recyclerview.widget.w1_2;

import com.qualeren.keyboard.utils.PlaceholderImageView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/**
 * Supplies placeholder images for the hub list before real items are shown.
 */
public final class PlaceholderAdapter extends w0 {

    public final HubStyles styles;
    public boolean showPlaceholder;

    public PlaceholderAdapter(HubStyles styles) {
        uj.a_2.q(styles, "styles");
        this.styles = styles;
        this.showPlaceholder = true;
    }

    @Override
    public final w1_2 h(RecyclerView parent, int i) {
        uj.a_2.q(parent, "parent");
        PlaceholderImageView placeholderImageView = new PlaceholderImageView(parent.getContext(), null, 14);
        // Each cell is 70% of the parent width and fills its height; e.g. a 1000px-wide parent
        // gives 700px cells.
        placeholderImageView.setLayoutParams(new h1_2((int) (parent.getWidth() * 0.7f), -1));
        Drawable drawable = c0.k_2.getDrawable(parent.getContext(), R.drawable.mocha_social_hub_item_list_background);
        // The background drawable is required; a missing resource fails here rather than later.
        uj.a_2.n(drawable);
        placeholderImageView.setBackground(drawable);
        // Clipping to the outline makes the image follow the rounded background shape.
        placeholderImageView.setClipToOutline(true);
        return new PlaceholderViewHolder(placeholderImageView);
    }

    @Override
    public final void g(w1_2 holder, int i) {
        PlaceholderViewHolder viewHolder = (PlaceholderViewHolder) holder;
        // showPlaceholder is read at bind time, so changing it only affects cells bound
        // afterwards.
        viewHolder.imageView.setPlaceholder(this.styles.getPlaceholder(), this.showPlaceholder);
    }

    // Placeholders repeat endlessly.
    @Override
    public final int b() {
        return Integer.MAX_VALUE;
    }
}
