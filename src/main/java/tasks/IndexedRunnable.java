package tasks;

import android.widget.Toast;

import app.keyboard.callbacks.MessagePresenter;

/**
 * A posted task whose kind selects the body. Kind 7 shows a message through a MessagePresenter,
 * replacing the toast it shows already.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public IndexedRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                MessagePresenter presenter = (MessagePresenter) this.target;
                Toast previous = presenter.currentToast;
                if (previous != null) {
                    previous.cancel();
                }
                Toast toast = Toast.makeText(presenter.context, (String) this.value, Toast.LENGTH_SHORT);
                presenter.currentToast = toast;
                toast.show();
                return;
            }
        }
    }
}
