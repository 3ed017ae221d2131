package app.hub;

import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * One placeholder cell of the hub's list (PlaceholderAdapter): its image view.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public final PlaceholderImageView imageView;

    public PlaceholderViewHolder(PlaceholderImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
