package app.ime;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;

/**
 * The keyboard's views as panels change them (met as ViewsHandler and ViewsController): a panel's
 * content takes the keyboard's place in the input view, at the keyboard's height unless a panel
 * sets another.
 */
public class ViewsController implements ViewsHandler {
    public final MochaIME ime;
    /** The same service, under the name the browser's keyboard handler reads. */
    public final MochaIME keyboardHost;

    public ViewsController(MochaIME ime) {
        this.ime = ime;
        this.keyboardHost = ime;
    }

    /** Shows a view over the input view, right above the toolbar (at most one at a time). */
    public void showOverlay(View view, boolean unused) {
        ime.showOverlayView$keyboard_sdk_release(view);
    }

    public void removeOverlay() {
        View overlay = ime.overlay;
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        ime.overlay = null;
    }

    /** The keyboard shows again, unless a panel's content holds its place. */
    public void restoreKeyboard() {
        MainKeyboardView keyboard = ime.getKeyboardView$keyboard_sdk_release();
        if (keyboard != null) {
            keyboard.setVisibility(ime.keyboardContent != null ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public View getContentView() {
        return ime.keyboardContent;
    }

    @Override
    public void setContentView(View view) {
        clearContentView();
        ConstraintLayout root = ime.inputView;
        MainKeyboardView keyboard = ime.getKeyboardView$keyboard_sdk_release();
        if (root == null || keyboard == null) {
            return;
        }
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, getCollapsedHeight());
        params.startToStart = keyboard.getId();
        params.endToEnd = keyboard.getId();
        params.bottomToBottom = keyboard.getId();
        root.addView(view, params);
        keyboard.setVisibility(View.INVISIBLE);
        ime.keyboardContent = view;
    }

    @Override
    public void clearContentView() {
        View content = ime.keyboardContent;
        if (content != null && content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        ime.keyboardContent = null;
        MainKeyboardView keyboard = ime.getKeyboardView$keyboard_sdk_release();
        if (keyboard != null) {
            keyboard.setVisibility(View.VISIBLE);
        }
    }

    /** The height of the keyboard itself: a panel folds down to it. */
    @Override
    public int getCollapsedHeight() {
        MainKeyboardView keyboard = ime.getKeyboardView$keyboard_sdk_release();
        return keyboard != null ? keyboard.getHeight() : 0;
    }

    @Override
    public int getCurrentHeight() {
        View content = ime.keyboardContent;
        return content != null ? content.getHeight() : getCollapsedHeight();
    }

    @Override
    public void setHeight(int height, boolean adjustInsets) {
        View content = ime.keyboardContent;
        if (content == null) {
            return;
        }
        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.height = height;
        content.setLayoutParams(params);
    }

    /** The panel stopped moving: the insets are worked out again for where it settled. */
    @Override
    public void updateSettledState() {
        View content = ime.keyboardContent;
        if (content != null) {
            content.requestLayout();
        }
    }

    /**
     * A screen's view (ChatScreen) takes the keyboard's place at twice its height; the keyboard
     * stays laid out under it, so bringing the keyboard view to the front shows it again under the
     * screen's input while the screen's upper half stays in view.
     */
    public void addView(View view) {
        setContentView(view);
        setHeight(getCollapsedHeight() * 2, false);
        MainKeyboardView keyboard = ime.getKeyboardView$keyboard_sdk_release();
        if (keyboard != null) {
            keyboard.setVisibility(View.VISIBLE);
        }
    }

    /** The screen's view goes and the keyboard shows again. */
    public void clear() {
        clearContentView();
    }

    /** A tap on a screen's control: the keyboard's key feedback. */
    public void notifyTap() {
        View content = ime.keyboardContent;
        if (content != null) {
            content.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP);
        }
    }

    /** The screen's view comes back over the keyboard. */
    public void hideKeyboard() {
        View content = ime.keyboardContent;
        if (content != null) {
            content.bringToFront();
        }
    }
}
