package holders;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A chat / text tooltip row's text-selection menu (ClickableTextViewHolder's selectionDelegate): the
 * text is made selectable and its selection toolbar's open, share, copy and select-all items are
 * first handed to the row's menu action of that kind (0 open, 1 share, 2 copy, 3 select all: the
 * rows' TextSelectorAction / TextMenuAction / TextActionHandler), then carried out by the text as
 * usual. After a copy, the row's copy overlay (attach) shows for a moment.
 */
public final class TappaTextRecomposer implements ActionMode.Callback {
    static final long OVERLAY_MILLIS = 1500;

    private final Function1<Integer, Function0<?>> actionOfKind;
    private View overlay;
    private final Runnable hideOverlay = () -> overlay.setVisibility(View.GONE);

    public TappaTextRecomposer(TextView text, Function1<Integer, Function0<?>> actionOfKind) {
        this.actionOfKind = actionOfKind;
        text.setTextIsSelectable(true);
        text.setCustomSelectionActionModeCallback(this);
    }

    /** The view shown over the row after its selected text was copied. */
    public void attach(View copyOverlay) {
        this.overlay = copyOverlay;
    }

    /** Releases the row: a copy overlay still showing goes. */
    public void recompose() {
        if (overlay != null) {
            overlay.removeCallbacks(hideOverlay);
            overlay.setVisibility(View.GONE);
        }
    }

    /** The menu action kind of a selection toolbar item, or -1 for an item the row does not report. */
    static int kindOf(int itemId) {
        if (itemId == android.R.id.textAssist) return 0;
        if (itemId == android.R.id.shareText) return 1;
        if (itemId == android.R.id.copy) return 2;
        if (itemId == android.R.id.selectAll) return 3;
        return -1;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /** Reports the item and leaves it to the text (false). */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int kind = kindOf(item.getItemId());
        if (kind >= 0) {
            actionOfKind.invoke(kind).invoke();
        }
        if (kind == 2 && overlay != null) {
            overlay.removeCallbacks(hideOverlay);
            overlay.setVisibility(View.VISIBLE);
            overlay.postDelayed(hideOverlay, OVERLAY_MILLIS);
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
