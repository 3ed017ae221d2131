/*
 * Supplies pixel offsets for RecyclerView items, with a pattern picked by the mode fixed at
 * construction. Mode 1 puts the margin above every item and below the last one. Modes 2 and 4 put
 * it on all four sides. Mode 3 is a two-column pattern: even positions get a right margin and
 * every item gets a bottom margin. Any other mode puts a left margin before every item except the
 * first.
 */
package app.home.nav;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import app.stickers.main.StickersFragment;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
   /**
    * Selects the spacing pattern in getItemOffsets; values outside 1 to 4 use the left-margin
    * pattern.
    */
   public final int experiment;
   /**
    * Offset in pixels, applied unchanged to whichever sides the mode selects.
    */
   public final int margin;

   public ItemSpacingDecoration(int margin, int experiment) {
      super();
      this.experiment = experiment;
      this.margin = margin;
   }

   /**
    * The wallpapers tab's two-column grid (WallpapersFragment): mode 3, a gap between the columns
    * and below each row.
    */
   public ItemSpacingDecoration(int margin) {
      this(margin, 3);
   }

   /**
    * Mode 1 for the stickers list, with the margin read from the stickers pack vertical margin
    * dimension.
    */
   public ItemSpacingDecoration(StickersFragment fragment) {
      super();
      this.experiment = 1;
      this.margin = fragment.getResources().getDimensionPixelSize(R.dimen.main_app_stickers_pack_item_margin_vertical);
   }

   /**
    * Only sets sides that the chosen mode names; sides not set keep whatever values outRect
    * already holds.
    */
   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      int experiment = this.experiment;
      int margin = this.margin;
      switch (experiment) {
         case 1: {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            // Gives -1 when the view has no adapter position, and that view then gets no offset in
            // this mode.
            int position = parent.getChildAdapterPosition(view);
            if (position != -1) {
               outRect.top = margin;
               // The last item also gets bottom space. For example, with 5 items and margin 8,
               // every item gets top 8 and only position 4 also gets bottom 8.
               if (position == state.getItemCount() - 1) {
                  outRect.bottom = margin;
               }
            }
            return;
         }
         case 2:
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            outRect.left = margin;
            outRect.right = margin;
            outRect.top = margin;
            outRect.bottom = margin;
            return;
         case 3: {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            int position = parent.getChildAdapterPosition(view);
            outRect.top = 0;
            // Even positions get the gap on their right. With margin 16, position 0 gets right 16
            // and bottom 16, and position 1 gets right 0 and bottom 16. Position -1 gives a
            // remainder of -1, so it gets right 0.
            outRect.right = position % 2 == 0 ? margin : 0;
            outRect.bottom = margin;
            outRect.left = 0;
            return;
         }
         case 4:
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            outRect.left = margin;
            outRect.right = margin;
            outRect.top = margin;
            outRect.bottom = margin;
            return;
         default:
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            // Position 0, and -1 for a view without an adapter position, get no left offset, so
            // the space falls only between items.
            if (parent.getChildAdapterPosition(view) > 0) {
               outRect.left = margin;
            }
            return;
      }
   }
}
