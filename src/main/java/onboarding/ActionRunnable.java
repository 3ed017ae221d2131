package onboarding;

import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.EnqueueRunnable;

import com.qualeren.keyboard.framework.toolbar.internal.ButtonView;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
/* LEFT OUT: case 2's text.TextRecomposer exists nowhere, and nothing builds this runnable with mode 2
import text.TextRecomposer;
LEFT OUT end */
import app.ime.ToolbarButton;
import app.ime.ToolbarStateConstant;

/**
 * Runs one of three unrelated actions chosen by mode; the meaning and runtime type of target,
 * model, host and extra depend entirely on that mode, so each case casts them differently and a
 * wrong pairing fails with ClassCastException.
 */
public final class ActionRunnable extends Lambda implements Function0 {
    public final int mode;

    public final Object target;
    public final Object model;
    public final Object host;
    public final Object extra;

    public ActionRunnable(Object target, Object model, Object host, Object extra, int mode) {
        super(0);
        this.mode = mode;
        this.target = target;
        this.model = model;
        this.host = host;
        this.extra = extra;
    }

    public final void runAction() {
        int m = mode;
        Object e = extra;
        Object h = host;
        Object mo = model;
        Object t = target;
        switch (m) {
            case 0:
                {
                    // Mode 0: model is the WorkManagerImpl, host the unique work name, target the
                    // single request (the library's enqueue no longer takes an operation).
                    WorkManagerImpl workManager = (WorkManagerImpl) mo;
                    String name = (String) h;
                    WorkRequest workRequest = (WorkRequest) t;
                    List<WorkRequest> singleton = CollectionsKt.listOf(workRequest);
                    // KEEP means an existing unfinished chain with the same name is left alone and
                    // this request is not added.
                    WorkContinuationImpl workContinuation = new WorkContinuationImpl(workManager, name, ExistingWorkPolicy.KEEP, singleton);
                    // Runs the enqueue synchronously on the calling thread rather than posting it.
                    EnqueueRunnable.enqueue(workContinuation);
                    return;
                }
            case 1:
                {
                    ButtonView view = (ButtonView) t;
                    ToolbarButton button = (ToolbarButton) mo;
                    ToolbarView toolbarView = (ToolbarView) h;
                    ViewSwitcher switcher = (ViewSwitcher) e;
                    // Any positive count shows the badge; zero or negative hides it.
                    view.setHasNotification(button.notificationCount > 0);
                    boolean isOn = button.active;
                    view.setActivated(isOn);
                    view.setEnabled(!button.disabled);
                    // An active button stays clickable only if it opts in; a disabled button is
                    // never clickable.
                    view.setClickable(!button.disabled && (!button.active || button.hasBackButton));
                    view.setImageDrawable(toolbarView.theme.getButtonStyle().getIcon());
                    // The switcher is only ever made visible here, never hidden, so a later state
                    // change leaves it shown.
                    if (Intrinsics.areEqual(toolbarView.getState(), ToolbarStateConstant.INSTANCE)) {
                        switcher.setVisibility(0);
                    }

                    toolbarView.applyTint(view, !button.tintDisabled);
                    return;
                }
            default:
                {
/* LEFT OUT: case 2's text.TextRecomposer exists nowhere, and nothing builds this runnable with mode 2
                    Ref.IntRef cursorState = (Ref.IntRef) t;
                    // The index read before incrementing is the one displayed; the stored value is
                    // the next message to show.
                    int index = cursorState.element;
                    int next = index + 1;
                    cursorState.element = next;
                    List<Integer> list = TextRecomposer.messageResIds;
                    int last = CollectionsKt.getLastIndex(list);
                    // Wrap around to the first message after the last one.
                    if (next > last) {
                        cursorState.element = 0;
                    }
                    TextView textView = (TextView) mo;
                    ConstraintLayout layout = (ConstraintLayout) h;
                    // An empty list makes getLastIndex -1, so the cursor resets to 0 but get(0)
                    // still throws.
                    Integer resId = list.get(index);
                    String text = layout.getContext().getString(resId.intValue());
                    Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                    TextRecomposer recomposer = (TextRecomposer) e;
                    Function1 callback = recomposer.onTextChanged;
                    // Listeners are notified before the view text changes.
                    callback.invoke(text);
                    textView.setText(text);
LEFT OUT end */
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        // Every mode runs the same action and returns Unit, so the switch does not change the
        // result.
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        switch (mode) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
