/*
 * Decides whether a tap on the language group is consumed, using the owning holder's storage and
 * onGroupClicked callback.
 */
package jalbedor.text.chat;

import android.view.View;
import android.widget.ExpandableListView;

import kotlin.jvm.internal.Intrinsics;

public final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final ExpandableGroupViewHolder owner;

    public GroupClickListener(ExpandableGroupViewHolder expandableGroupViewHolder) {
        this.owner = expandableGroupViewHolder;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        ExpandableGroupViewHolder holder = this.owner;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // Returning true consumes the click, so ExpandableListView does not toggle the group. With
        // no target language the group cannot be collapsed by a tap. Otherwise onGroupClicked
        // decides, and its result must be a Boolean or the cast throws.
        return holder.storage.getTargetLanguage() == null || ((Boolean) holder.onGroupClicked.invoke()).booleanValue();
    }
}
