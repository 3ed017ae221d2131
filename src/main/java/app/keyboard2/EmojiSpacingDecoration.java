/*
 * Item decoration for a content preview grid that pads each item by a mode-dependent spacing,
 * measured once in the constructor. Emoji mode takes a dimension resource and halves it on the
 * left, GIF and sticker modes take the context's default spacing unchanged, and any other mode
 * throws.
 */
package app.keyboard2;

import preview.PreviewType;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import db.ItemType;

import extensions.ContextExtKt;

import errors.UnknownTypeException;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiSpacingDecoration extends RecyclerView.ItemDecoration {
    public final ContentMode mode;
    public final int spacing;

    public EmojiSpacingDecoration(Context context, ContentMode mode) {
        this.mode = mode;
        int size;
        if (Intrinsics.areEqual(mode, PreviewType.EMOJIS)) {
            size = context.getResources().getDimensionPixelSize(R.dimen.mocha_content_preview_emojis_vertical_margin);
        } else if (!Intrinsics.areEqual(mode, ItemType.GIF) && !Intrinsics.areEqual(mode, PreviewType.STICKERS)) {
            // Thrown both here and in getItemOffsets, so an unsupported mode fails at
            // construction, before any layout happens.
            throw new UnknownTypeException(12, 0);
        } else {
            size = ContextExtKt.getDefaultSpacing(context);
        }
        this.spacing = size;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Can be RecyclerView.NO_POSITION (-1) for a view being removed, which matches the
        // last-item test only when the item count is zero.
        int position = recyclerView.getChildAdapterPosition(view);
        int offset = this.spacing;
        rect.top = offset;
        // Only the last item gets spacing on its right edge
        rect.right = position == state.getItemCount() - 1 ? offset : 0;
        rect.bottom = offset;
        PreviewType emojis = PreviewType.EMOJIS;
        ContentMode currentMode = this.mode;
        if (Intrinsics.areEqual(currentMode, emojis)) {
            // Example: spacing 9 gives 9 / 2.0 = 4.5, and Math.round makes the left inset 5.
            i2ToHalf:
            offset = Math.round(((float) offset) / 2.0f);
        } else if (!Intrinsics.areEqual(currentMode, ItemType.GIF) && !Intrinsics.areEqual(currentMode, PreviewType.STICKERS)) {
            throw new UnknownTypeException(12, 0);
        }
        rect.left = offset;
    }
}
