package app.chat;

import android.view.View;

import androidx.recyclerview.widget.w1_2;

import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView;

/**
 * Maps a row view to its view holder in the chat list; both indexes behave the same.
 */
public final class ViewHolderFactory extends wj.l_2 implements vj.b_2 {

    public final int index;
    public final GarmeRiaChatView recycler;

    public ViewHolderFactory(GarmeRiaChatView garmeRiaChatView, int i) {
        super(1);
        this.index = i;
        this.recycler = garmeRiaChatView;
    }

    public final w1_2 toViewHolder(View view) {
        switch (this.index) {
            case 0:
                uj.a_2.q(view, "view");
                return this.recycler.P(view);
            default:
                uj.a_2.q(view, "view");
                return this.recycler.P(view);
        }
    }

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
