/*
 * Saves and restores the chat list's scroll position through a Ref.ObjectRef shared by two
 * instances. An instance built with index 0 stores the first visible item position from the
 * owner's layout manager. Any other index scrolls the list back to the stored position. The save
 * must run before the restore; while the holder holds null, restoring does nothing.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import databinding.RepositoryContainer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView;

public final class ScrollFunction extends Lambda implements Function0 {

    public final int index;
    public final Ref.ObjectRef holder;
    public final ChatScreen owner;

    public ScrollFunction(Ref.ObjectRef itemsHolder, ChatScreen chatScreen, int i) {
        super(0);
        this.index = i;
        this.holder = itemsHolder;
        this.owner = chatScreen;
    }

    public final void scrollToItem() {
        switch (this.index) {
            case 0:
                // The int position is boxed into the holder, so the restoring branch reads it back
                // as an Integer.
                this.holder.element = owner.layoutManager.findFirstVisibleItemPosition();
                return;
            default:
                Integer position = (Integer) this.holder.element;
                // A null position leaves the list untouched. Otherwise the owner's binding must be
                // non-null, or checkNotNull throws.
                if (position != null) {
                    RepositoryContainer repositoryContainer = this.owner.binding;
                    Intrinsics.checkNotNull(repositoryContainer);
                    RecyclerView list = (GarmeRiaChatView) repositoryContainer.list;
                    Intrinsics.checkNotNullExpressionValue(list, "list");
                    list.scrollToPosition(position.intValue());
                }
        }
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0:
                scrollToItem();
                return kotlin.Unit.INSTANCE;
            default:
                scrollToItem();
                return kotlin.Unit.INSTANCE;
        }
    }
}
