package app.keyboard.callbacks;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import app.dispatch2.TextActionFunction;

public final class TextSelectionActionCallback implements ActionMode.Callback {
    public final vj.a_2 onCopyCallback;
    public final vj.a_2 onCreateCallback;
    public final vj.a_2 onSelectAllCallback;
    public final vj.a_2 onShareCallback;
    public final TextView textView;

    public TextSelectionActionCallback(TextView textView, vj.a_2 callback, vj.a_2 callback2, vj.a_2 callback3, vj.a_2 callback4) {
        this.onCreateCallback = callback;
        this.onShareCallback = callback2;
        this.onSelectAllCallback = callback3;
        this.onCopyCallback = callback4;
        this.textView = textView;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Runs on every start of the action mode, before the menu is set up.
        this.onCreateCallback.c();
        if (menu != null) {
            // Order 7 sets where the share entry sits among the items the system adds.
            menu.add(0, android.R.id.shareText, 7, R.string.mocha_utils_share);
        }
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports that the menu was not changed on prepare.
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Integer num = null;
        if (item != null) {
            num = Integer.valueOf(item.getItemId());
        }
        // Share, select-all and copy each notify their own callback; other items are only reported
        // as unhandled.
        if (num != null && num.intValue() == android.R.id.shareText) {
            this.onShareCallback.c();
        } else if (num != null && num.intValue() == android.R.id.selectAll) {
            this.onSelectAllCallback.c();
        } else if (num != null && num.intValue() == android.R.id.copy) {
            this.onCopyCallback.c();
        }
        // Only share is consumed here; returning false for select-all and copy leaves the system
        // default action to run.
        boolean z = item != null && item.getItemId() == android.R.id.shareText;
        if (z) {
            TextView textView = this.textView;
            int n = uj.a_2.n;
            // Shares just the selected range; selection start and end are read at click time.
            TextActionFunction.SHARE_TEXT.invoke(textView.getContext(), textView.getText().subSequence(textView.getSelectionStart(), textView.getSelectionEnd()).toString());
            if (mode != null) {
                // Ends the selection mode once the text has been handed to the share action.
                mode.finish();
            }
        }
        return z;
    }
}
