package app.stickers.main;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.w1_2;

import ui.ContextExtKt;

import checks.Intrinsics;

import bindings.StickerPackItemBinding;

/**
 * Row holder for one pack.
 */
public final class StickerPackViewHolder extends w1_2 {
  public final StickerPackItemBinding binding;
  public final StickerPackAdapter adapter;
  public final Drawable placeholder;

  public StickerPackViewHolder(StickerPackAdapter adapter, StickerPackItemBinding binding) {
    super(binding.e);
    this.binding = binding;
    this.adapter = adapter;
    Context context = binding.e.getContext();
    Intrinsics.checkExpressionNotNull(context, "getContext(...)");
    // The placeholder drawable is made once per holder and reused for every sticker this row
    // loads.
    this.placeholder = ContextExtKt.placeholderDrawable(context);
  }
}
