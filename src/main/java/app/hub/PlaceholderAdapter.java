/*
 * RecyclerView adapter that fills a hub list with placeholder image views. Each view is sized to
 * 70% of the parent's width at full height, with the list background and outline clipping. Every
 * bind passes the styles' placeholder and the showPlaceholder flag to the view. showPlaceholder
 * starts true and is read only at bind time, so a change reaches views only when they are rebound.
 */
package app.hub;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import kotlin.jvm.internal.Intrinsics;

import com.qualeren.keyboard.utils.PlaceholderImageView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

public final class PlaceholderAdapter extends RecyclerView.Adapter<ViewHolder> {

    public final HubStyles styles;
    public boolean showPlaceholder;

    public PlaceholderAdapter(HubStyles styles) {
        Intrinsics.checkNotNullParameter(styles, "styles");
        this.styles = styles;
        this.showPlaceholder = true;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PlaceholderImageView placeholderImageView = new PlaceholderImageView(parent.getContext(), null);
        // Width is 70% of the parent's current width; for example, a 1000 px parent gives 700 px
        // items. The -1 height is MATCH_PARENT.
        placeholderImageView.setLayoutParams(new RecyclerView.LayoutParams((int) (parent.getWidth() * 0.7f), -1));
        Drawable drawable = ContextCompat.getDrawable(parent.getContext(), R.drawable.mocha_social_hub_item_list_background);
        // The background drawable must resolve, or checkNotNull throws.
        Intrinsics.checkNotNull(drawable);
        placeholderImageView.setBackground(drawable);
        placeholderImageView.setClipToOutline(true);
        return new PlaceholderViewHolder(placeholderImageView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        PlaceholderViewHolder viewHolder = (PlaceholderViewHolder) holder;
        // The position is ignored, so every row gets the same placeholder and flag.
        viewHolder.imageView.showPlaceholder(this.styles.getPlaceholder(), this.showPlaceholder);
    }

    // Placeholders repeat endlessly.
    @Override
    public final int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
