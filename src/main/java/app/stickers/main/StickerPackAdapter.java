/*
 * RecyclerView adapter that lists sticker packs followed by placeholderCount placeholder rows.
 * Positions below packs.size() are view type 0 and bind a pack into a data-binding row, while
 * later positions are type 1 and bind nothing. A pack row fills its sticker image views from the
 * pack's list, hides the unused ones, and routes clicks through a debounced listener built with
 * the adapter and the pack.
 */
package app.stickers.main;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.core.view.ViewGroupKt;

import app.dispatch.CallbackDispatcher;
import app.dispatch3.DispatchLambda;
import app.keyboard.callbacks.DebouncedClickListener;
import app.keyboard.callbacks.ImageState;
import app.types.Strings;

import com.qualeren.keyboard.utils.PlaceholderImageView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import wc.MainAppStickersPackItemBinding;

import kotlin.collections.CollectionsKt;


import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class StickerPackAdapter extends RecyclerView.Adapter {
  /**
   * Holds the packs in display order; submit replaces its contents in place.
   */
  public final ArrayList packs;
  /**
   * Count of extra rows after the packs; submit resets it to 0.
   */
  public int placeholderCount;
  public final Function1 listener;

  /**
   * setHasStableIds must run before any observer is registered, since RecyclerView throws once one
   * exists, so it is called in the constructor.
   */
  public StickerPackAdapter(Function1 onPackClicked) {
    this.listener = onPackClicked;
    this.packs = new ArrayList();
    this.setHasStableIds(true);
  }

  /** Shows these packs (the stickers tab's list); placeholder rows go. */
  public final void submit(java.util.List packs) {
    // Clear then addAll replaces the list, and notifyDataSetChanged rebinds every row because no
    // finer change is reported.
    this.packs.clear();
    this.packs.addAll(packs);
    this.placeholderCount = 0;
    notifyDataSetChanged();
  }

  @Override  // androidx.recyclerview.widget.w0
  public final int getItemCount() {
    return this.placeholderCount + this.packs.size();
  }

  @Override  // androidx.recyclerview.widget.w0
  public final long getItemId(int position) {
    // Pack rows use the pack's hash, which is packId's hash, so a pack keeps its id across
    // submits; placeholder rows use their position.
    return this.getItemViewType(position) == 0 ? ((long)((StickerPack)this.packs.get(position)).hashCode()) : ((long)position);
  }

  @Override  // androidx.recyclerview.widget.w0
  public final int getItemViewType(int position) {
    // Example: with 3 packs and 2 placeholders, positions 0 to 2 are type 0 and positions 3 and 4
    // are type 1.
    return position < this.packs.size() ? 0 : 1;
  }

  @Override  // androidx.recyclerview.widget.w0
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Placeholder holders fall through here unchanged.
    if(holder instanceof StickerPackViewHolder) {
      StickerPack stickerPack = (StickerPack)this.packs.get(position);
      Intrinsics.checkNotNullParameter(stickerPack, "item");
      MainAppStickersPackItemBinding binding = ((StickerPackViewHolder)holder).binding;
      StickerPackAdapter adapter = ((StickerPackViewHolder)holder).adapter;
      ((MainAppStickersPackItemBinding)binding).setItem(stickerPack);
      ((MainAppStickersPackItemBinding)binding).item = stickerPack;
      // Marks the item binding dirty under the binding's lock and signals property 11.
      // executePendingBindings then applies it now rather than on the next frame, so the row shows
      // the new pack before it is drawn.
      synchronized(((MainAppStickersPackItemBinding)binding)) {
        ((MainAppStickersPackItemBinding)binding).dirtyFlags |= 1L;
      }
      ((MainAppStickersPackItemBinding)binding).notifyPropertyChanged(11);
      ((MainAppStickersPackItemBinding)binding).executePendingBindings();
      View root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      // A new listener is set on every bind, so a recycled row never clicks through to its
      // previous pack.
      root.setOnClickListener(new DebouncedClickListener(new DispatchLambda(6, adapter, stickerPack)));
      LinearLayout stickersLayout = binding.stickers;
      Intrinsics.checkNotNullExpressionValue(stickersLayout, "stickers");
      // A lazy sequence over the stickers layout's children, filtered by
      // CallbackDispatcher.MATCH_VIEW; count, take and drop each walk the children again.
      Sequence stickerViews = SequencesKt.filter((Sequence) ViewGroupKt.getChildren(stickersLayout), (kotlin.jvm.functions.Function1) CallbackDispatcher.MATCH_VIEW);
      // Example: 4 matching views and 2 stickers give 2, so the first two views show stickers 0
      // and 1 and the other two are hidden.
      int visibleCount = Math.min(SequencesKt.count(stickerViews), stickerPack.stickers.size());
      if(!(visibleCount >= 0)) {
        String s = Strings.concatWithInt("Requested element count ", visibleCount, " is less than zero.");
        throw new IllegalArgumentException(s.toString());
      }
      // Show the pack's stickers in the first views, then clear the remaining ones
      int index = 0;
      // Views are matched to stickers by position, and index picks the sticker string for each
      // view.
      for(Iterator iterator = (visibleCount == 0 ? SequencesKt.emptySequence() : SequencesKt.take(stickerViews, visibleCount)).iterator(); iterator.hasNext();) {
        Object next = iterator.next();
        int nextIndex = index + 1;
        if(index < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
        ((PlaceholderImageView)next).setVisibility(0);
        ((PlaceholderImageView)next).loadImage(((StickerPackViewHolder)holder).placeholder, ((String)stickerPack.stickers.get(index)), PlaceholderImageView.defaultScaleType);
        index = nextIndex;
      }
      // Leftover views are made INVISIBLE, which keeps their space. Each is fully reset: any
      // running animation is cancelled, state goes to NONE and both images are cleared, so a
      // recycled row shows no stale sticker.
      Iterator hiddenViews = SequencesKt.drop(stickerViews, visibleCount).iterator();
      while(hiddenViews.hasNext()) {
        PlaceholderImageView placeholderImageView = (PlaceholderImageView)hiddenViews.next();
        placeholderImageView.setVisibility(4);
        ValueAnimator valueAnimator = placeholderImageView.animator;
        if(valueAnimator != null) {
          valueAnimator.cancel();
        }
        placeholderImageView.state = ImageState.NONE;
        placeholderImageView.placeholderView.setImageDrawable(null);
        placeholderImageView.getImage().setImageDrawable(null);
      }
    }
  }

  @Override  // androidx.recyclerview.widget.w0
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Type 0 gets a data-binding pack row; any other type gets a plain placeholder view.
    if(viewType == 0) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      MainAppStickersPackItemBinding binding = (MainAppStickersPackItemBinding)DataBindingUtil.inflate(layoutInflater, R.layout.main_app_stickers_pack_item, parent, false, null);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      holder = new StickerPackViewHolder(this, binding);
    }
    else {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_app_stickers_main_list_item_placeholder, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
      holder = new PlaceholderViewHolder(view);
    }
    return holder;
  }
}
