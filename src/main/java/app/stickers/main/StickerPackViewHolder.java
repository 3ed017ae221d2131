/*
 * ViewHolder for a pack row that keeps the data binding and the owning adapter. It also holds one
 * placeholder drawable, built from the row's context in the constructor and reused for every
 * sticker image bound into this row.
 */
package app.stickers.main;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.PlaceholderDrawableKt;

import kotlin.jvm.internal.Intrinsics;

import wc.MainAppStickersPackItemBinding;

public final class StickerPackViewHolder extends RecyclerView.ViewHolder {
  public final MainAppStickersPackItemBinding binding;
  public final StickerPackAdapter adapter;
  public final Drawable placeholder;

  public StickerPackViewHolder(StickerPackAdapter adapter, MainAppStickersPackItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
    this.adapter = adapter;
    Context context = binding.getRoot().getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    this.placeholder = PlaceholderDrawableKt.getPlaceholderDrawable(context);
  }
}
