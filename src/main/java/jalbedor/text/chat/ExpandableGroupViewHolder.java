/*
 * Sets up the expandable list used to choose a target language. It paints the list with the
 * styles' input background and builds a two-state group indicator from down and up arrows tinted
 * with the text color. It installs a LanguageListAdapter and a GroupClickListener, and expands
 * group 0 when storage has no target language yet. storage and onGroupClicked are kept as fields
 * because the GroupClickListener reads them on each click.
 */
package jalbedor.text.chat;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatStyles;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.internal.framework.database.ExpandableGroupBinding;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import kotlin.jvm.functions.Function0;

import preferences.LanguagePreferences;


public final class ExpandableGroupViewHolder extends RecyclerView.ViewHolder {
    public final Function0 onGroupClicked;
    public final LanguagePreferences storage;

    /**
     * onGroupClicked is not null-checked, unlike the other callback; GroupClickListener invokes it
     * only after a target language is set.
     */
    public ExpandableGroupViewHolder(ExpandableGroupBinding binding, LanguagePreferences storage, ChatStyles styles, Function0 onRetryClicked, Function0 onGroupClicked) {
        super((LinearLayout) binding.root);
        Intrinsics.checkNotNullParameter(styles, "styles");
        Intrinsics.checkNotNullParameter(onRetryClicked, "onRetryClicked");
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.onGroupClicked = onGroupClicked;
        this.storage = storage;
        ExpandableListView listView = (ExpandableListView) binding.listView;
        // Throws NullPointerException if the binding has no list view, before any styling is
        // applied.
        Intrinsics.checkNotNull(listView);
        listView.setBackgroundColor(styles.getInputBackgroundColor());
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The collapsed state is the absence of state_expanded and the expanded state uses
        // state_expanded, which is the state the list uses for its group indicator.
        int[] collapsedState = {-android.R.attr.state_expanded};
        Context context = listView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int downTint = styles.getTextColor();
        Drawable downIndicator = ContextCompat.getDrawable(context, R.drawable.mocha_jalbedor_group_indicator_down);
        Drawable upIndicator = null;
        // If the drawable resource resolves to null, the collapsed state is added with a null
        // drawable.
        if (downIndicator != null) {
            downIndicator.setTint(downTint);
        } else {
            downIndicator = null;
        }
        // The two state specs are mutually exclusive, so the order of the addState calls does not
        // change which arrow is shown.
        stateListDrawable.addState(collapsedState, downIndicator);
        int[] expandedState = {android.R.attr.state_expanded};
        Context context1 = listView.getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
        int upTint = styles.getTextColor();
        Drawable tintedUpIndicator = ContextCompat.getDrawable(context1, R.drawable.mocha_jalbedor_group_indicator_up);
        if (tintedUpIndicator != null) {
            tintedUpIndicator.setTint(upTint);
            upIndicator = tintedUpIndicator;
        }
        // upIndicator stays null when the up drawable cannot be loaded.
        stateListDrawable.addState(expandedState, upIndicator);
        listView.setGroupIndicator(stateListDrawable);
        // The adapter gets a callback that collapses group 0, plus the retry callback it can pass
        // on.
        listView.setAdapter(new LanguageListAdapter(binding, storage, styles, () -> { listView.collapseGroup(0); return kotlin.Unit.INSTANCE; }, onRetryClicked));
        // From here on, whether a tap toggles the group depends on the stored target language and
        // onGroupClicked.
        listView.setOnGroupClickListener(new GroupClickListener(this));
        // no target language chosen yet: show the list right away
        if (storage.getTargetLanguage() == null) {
            listView.expandGroup(0);
        }
        ((ImageView) binding.icon).setColorFilter(styles.getInputBackgroundColor(), PorterDuff.Mode.SRC_IN);
    }
}
