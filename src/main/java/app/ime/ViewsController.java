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
     * A screen's search field takes the keys: the screen moves up above the keyboard, which shows
     * again. Setting the content view again puts the screen back over the keyboard.
     */
    public void prepareFocus() {
        View content = ime.keyboardContent;
        MainKeyboardView keyboard = ime.getKeyboardView$keyboard_sdk_release();
        if (content == null || keyboard == null) {
            return;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) content.getLayoutParams();
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        params.bottomToTop = keyboard.getId();
        content.setLayoutParams(params);
        keyboard.setVisibility(View.VISIBLE);
    }
}
