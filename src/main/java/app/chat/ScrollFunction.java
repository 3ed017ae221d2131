package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RepositoryContainer;
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView;

/**
 * Index 0 records the first visible position; any other index scrolls back to the recorded one.
 */
public final class ScrollFunction extends wj.l_2 implements vj.a_2 {

    public final int index;
    public final wj.x_2 holder;
    public final ChatScreen owner;

    public ScrollFunction(wj.x_2 itemsHolder, ChatScreen chatScreen, int i) {
        super(0);
        this.index = i;
        this.holder = itemsHolder;
        this.owner = chatScreen;
    }

    public final void scrollToItem() {
        switch (this.index) {
            case 0:
                // Saved in the shared holder so the other instance can restore it after the edit
                // field resizes.
                this.holder.b = owner.layoutManager.R0();
                return;
            default:
                Integer position = (Integer) this.holder.b;
                // Nothing was recorded yet, so there is no position to restore.
                if (position != null) {
                    RepositoryContainer repositoryContainer = this.owner.binding;
                    uj.a_2.n(repositoryContainer);
                    RecyclerView list = (GarmeRiaChatView) repositoryContainer.list;
                    uj.a_2.p(list, "list");
                    list.j0(position.intValue());
                }
        }
    }

    @Override
    public Object c() {
        switch (this.index) {
            case 0:
                scrollToItem();
                return jj.q_2.a;
            default:
                scrollToItem();
                return jj.q_2.a;
        }
    }
}
