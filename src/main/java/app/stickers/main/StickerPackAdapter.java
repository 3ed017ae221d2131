package app.stickers.main;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w0;
import androidx.recyclerview.widget.w1_2;

import app.dispatch.CallbackDispatcher;
import app.dispatch3.DispatchLambda;
import app.keyboard.callbacks.DebouncedClickListener;
import app.keyboard.callbacks.PlaceholderState;
import app.types.Strings;

import com.qualeren.keyboard.utils.PlaceholderImageView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.ArrayList;
import java.util.Iterator;

import checks.Intrinsics;

import listeners.AdFailedListener;

import bindings.MainAppStickersPackItemBinding;
import bindings.StickerPackItemBinding;

import collections.CollectionUtils2;

import app.home.nav.FunctionReferenceAdapter;

import sequences.EmptyLazySequence;
import sequences.LazySequence;
import sequences.LazySequences;
import sequences.LimitedSequence;
import sequences.SliceableSequence;

/**
 * Rows are all packs first, then placeholderCount placeholder rows.
 */
public final class StickerPackAdapter extends w0 {
  public final ArrayList packs;
  public int placeholderCount;
  public final AdFailedListener listener;

  public StickerPackAdapter(FunctionReferenceAdapter onPackClicked) {
    this.listener = onPackClicked;
    this.packs = new ArrayList();
    this.o(true);
  }

  @Override  // androidx.recyclerview.widget.w0
  public final int b() {
    return this.placeholderCount + this.packs.size();
  }

  @Override  // androidx.recyclerview.widget.w0
  public final long c(int position) {
    // A pack row's id is the pack's hashCode, i.e. its packId hash. A placeholder row's id is its
    // position.
    return this.d(position) == 0 ? ((long)((StickerPack)this.packs.get(position)).hashCode()) : ((long)position);
  }

  @Override  // androidx.recyclerview.widget.w0
  public final int d(int position) {
    // Positions below packs.size() are packs (type 0); the rest are placeholders (type 1).
    return position < this.packs.size() ? 0 : 1;
  }

  @Override  // androidx.recyclerview.widget.w0
  public final void g(w1_2 holder, int position) {
    // Placeholder holders need no binding.
    if(holder instanceof StickerPackViewHolder) {
      StickerPack stickerPack = (StickerPack)this.packs.get(position);
      Intrinsics.checkParameterNotNull(stickerPack, "item");
      StickerPackItemBinding binding = ((StickerPackViewHolder)holder).binding;
      StickerPackAdapter adapter = ((StickerPackViewHolder)holder).adapter;
      ((MainAppStickersPackItemBinding)binding).m(stickerPack);
      ((MainAppStickersPackItemBinding)binding).item = stickerPack;
      synchronized(((MainAppStickersPackItemBinding)binding)) {
        ((MainAppStickersPackItemBinding)binding).dirtyFlags |= 1L;
      }
      ((MainAppStickersPackItemBinding)binding).a(11);
      ((MainAppStickersPackItemBinding)binding).l();
      View root = binding.e;
      Intrinsics.checkExpressionNotNull(root, "getRoot(...)");
      root.setOnClickListener(new DebouncedClickListener(new DispatchLambda(6, adapter, stickerPack)));
      LinearLayout stickersLayout = binding.stickers;
      Intrinsics.checkExpressionNotNull(stickersLayout, "stickers");
      // The row's sticker slots are the children of stickersLayout that match MATCH_VIEW.
      LazySequence stickerViews = LazySequences.filter(com.bumptech.glide.e_2.U(stickersLayout), CallbackDispatcher.MATCH_VIEW);
      // Shows as many stickers as there are both slots and URLs. With 4 slots and 2 stickers, 2
      // are shown and 2 cleared.
      int visibleCount = Math.min(LazySequences.count(stickerViews), stickerPack.stickers.size());
      if(!(visibleCount >= 0)) {
        String s = Strings.concatWithInt("Requested element count ", visibleCount, " is less than zero.");
        throw new IllegalArgumentException(s.toString());
      }
      // Show the pack's stickers in the first views, then clear the remaining ones
      int index = 0;
      // Slot i gets sticker i; the count was capped above, so get(index) stays in range.
      for(Iterator iterator = (visibleCount == 0 ? EmptyLazySequence.INSTANCE : (stickerViews instanceof SliceableSequence ? ((SliceableSequence)stickerViews).take(visibleCount) : new LimitedSequence(stickerViews, visibleCount, 1))).iterator(); iterator.hasNext();) {
        Object next = iterator.next();
        int nextIndex = index + 1;
        if(index < 0) {
          CollectionUtils2.throwIndexOverflow();
          throw null;
        }
        ((PlaceholderImageView)next).setVisibility(0);
        ((PlaceholderImageView)next).loadImage(((StickerPackViewHolder)holder).placeholder, ((String)stickerPack.stickers.get(index)), PlaceholderImageView.defaultScaleType);
        index = nextIndex;
      }
      // Leftover slots are set INVISIBLE (4) so the row keeps its size. Their animation, state and
      // both images are cleared so a recycled row never shows the previous pack's stickers.
      Iterator hiddenViews = LazySequences.drop(stickerViews, visibleCount).iterator();
      while(hiddenViews.hasNext()) {
        PlaceholderImageView placeholderImageView = (PlaceholderImageView)hiddenViews.next();
        placeholderImageView.setVisibility(4);
        ValueAnimator valueAnimator = placeholderImageView.animator;
        if(valueAnimator != null) {
          valueAnimator.cancel();
        }
        placeholderImageView.state = PlaceholderState.NONE;
        placeholderImageView.placeholderView.setImageDrawable(null);
        placeholderImageView.image.setImageDrawable(null);
      }
    }
  }

  @Override  // androidx.recyclerview.widget.w0
  public final w1_2 h(RecyclerView parent, int viewType) {
    w1_2 holder;
    Intrinsics.checkParameterNotNull(parent, "parent");
    // Type 0 inflates the pack item binding; any other type inflates the placeholder layout.
    if(viewType == 0) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      int staticFlags = StickerPackItemBinding.staticFlags;
      DataBinderMapperImpl mapper = androidx.databinding.d_2.a;
      StickerPackItemBinding binding = (StickerPackItemBinding)androidx.databinding.k_2.g(layoutInflater, R.layout.main_app_stickers_pack_item, parent, false, null);
      Intrinsics.checkExpressionNotNull(binding, "inflate(...)");
      holder = new StickerPackViewHolder(this, binding);
    }
    else {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_app_stickers_main_list_item_placeholder, parent, false);
      Intrinsics.checkExpressionNotNull(view, "inflate(...)");
      holder = new PlaceholderViewHolder(view);
    }
    return holder;
  }
}
