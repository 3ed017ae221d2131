/*
 * Drives the floating menu of a text selection. Creating the mode runs a callback and adds a Share
 * item. Clicking Share, Select all or Copy runs that item's callback. Share also sends the
 * selected text through a chooser and ends the mode, and it is the only item reported as handled.
 */
package app.keyboard.callbacks;

import android.content.Intent;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import kotlin.jvm.functions.Function0;

public final class TextSelectionActionCallback implements ActionMode.Callback {
    public final Function0 onCopyCallback;
    public final Function0 onCreateCallback;
    public final Function0 onSelectAllCallback;
    public final Function0 onShareCallback;
    public final TextView textView;

    public TextSelectionActionCallback(TextView textView, Function0 callback, Function0 callback2, Function0 callback3, Function0 callback4) {
        this.onCreateCallback = callback;
        this.onShareCallback = callback2;
        this.onSelectAllCallback = callback3;
        this.onCopyCallback = callback4;
        this.textView = textView;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        this.onCreateCallback.invoke();
        if (menu != null) {
            // A null menu gets no Share item, but creation still returns true; the same string
            // resource also titles the chooser.
            menu.add(0, android.R.id.shareText, 7, R.string.mocha_utils_share);
        }
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports that the menu was not changed.
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // A null item leaves num null, so no callback runs and the method returns false.
        Integer num = null;
        if (item != null) {
            num = Integer.valueOf(item.getItemId());
        }
        if (num != null && num.intValue() == android.R.id.shareText) {
            this.onShareCallback.invoke();
        } else if (num != null && num.intValue() == android.R.id.selectAll) {
            this.onSelectAllCallback.invoke();
        } else if (num != null && num.intValue() == android.R.id.copy) {
            this.onCopyCallback.invoke();
        }
        boolean z = item != null && item.getItemId() == android.R.id.shareText;
        if (z) {
            TextView textView = this.textView;
            // Only the selected range is shared: for "hello world" selected from 6 to 11 the extra
            // text is "world".
            Intent share = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", textView.getText().subSequence(textView.getSelectionStart(), textView.getSelectionEnd()).toString());
            textView.getContext().startActivity(Intent.createChooser(share, textView.getContext().getString(R.string.mocha_utils_share)).setFlags(268435456));
            // Ending the mode closes the selection menu once the chooser has been started.
            if (mode != null) {
                mode.finish();
            }
        }
        return z;
    }
}
