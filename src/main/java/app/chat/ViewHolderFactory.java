/*
 * Maps a child View of the GarmeRiaChatView to its RecyclerView.ViewHolder through
 * getChildViewHolder, exposed as a one-argument function. Both index branches do the same thing,
 * so the index given at construction never changes the result. A null view throws.
 */
package app.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView;

public final class ViewHolderFactory extends Lambda implements Function1 {

    public final int index;
    public final GarmeRiaChatView recycler;

    public ViewHolderFactory(GarmeRiaChatView garmeRiaChatView, int i) {
        super(1);
        this.index = i;
        this.recycler = garmeRiaChatView;
    }

    public final RecyclerView.ViewHolder toViewHolder(View view) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                return this.recycler.getChildViewHolder(view);
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                return this.recycler.getChildViewHolder(view);
        }
    }

    /**
     * The argument is cast to View, so passing any other type throws ClassCastException before the
     * lookup runs.
     */
    @Override
    public Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return toViewHolder((View) obj);
            default:
                return toViewHolder((View) obj);
        }
    }
}
