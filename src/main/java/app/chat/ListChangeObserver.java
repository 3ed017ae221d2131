/*
 * Turns a RecyclerView adapter's change notifications into calls to one function. The caller
 * learns of any insert, removal or content change without reading positions or counts.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/** Runs its function whenever the adapter's rows change (ChatScreen: the view model's onChatListUpdated). */
public final class ListChangeObserver extends RecyclerView.AdapterDataObserver {
    public final Function0<?> onChanged;

    public ListChangeObserver(Function0<?> onChanged) {
        this.onChanged = onChanged;
    }

    @Override
    public void onChanged() {
        onChanged.invoke();
    }

    /**
     * onItemRangeMoved is not overridden, so reordering rows does not call the function.
     */
    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged.invoke();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged.invoke();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged.invoke();
    }
}
