package jalbedor.text.chat;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingDecoration(Context context, int i) {
        // The density is multiplied before the result is rounded. For example, a density of 2.625
        // with i = 8 gives 21 px.
        this.spacing = MathKt.roundToInt(context.getResources().getDisplayMetrics().density * i);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The position can be NO_POSITION (-1) for a view being removed, and such a view gets no
        // top margin.
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int i = this.spacing;
        // only the first item gets a top margin
        if (childAdapterPosition == 0) {
            outRect.top = i;
        }
        // Adjacent items both get the full spacing on their facing sides, so the gap between two
        // items is twice the spacing.
        outRect.left = i;
        outRect.right = i;
        outRect.bottom = i;
    }
}
