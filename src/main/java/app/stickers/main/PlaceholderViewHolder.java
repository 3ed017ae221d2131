package app.stickers.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A placeholder row of the stickers tab (main_app_stickers_main_list_item_placeholder); it binds
 * nothing.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
  public PlaceholderViewHolder(View view) {
    super(view);
  }
}
