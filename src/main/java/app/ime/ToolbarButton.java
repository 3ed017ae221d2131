package app.ime;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of every toolbar button: its icon and label, its disabled/active state, its badge count and
 * the callbacks the toolbar view sets. Every change of state runs onUpdate, so the button's view
 * redraws itself.
 */
public abstract class ToolbarButton {
    public int drawableRes;
    public Integer defaultIconId;
    public String label;
    public int labelRes;
    public boolean disabled;
    public boolean active;
    public int notificationCount;
    public boolean hasBackButton;
    public boolean tintDisabled;
    public String analyticsName;
    public String analyticsValue;
    public Function0<?> onUpdate;
    public Function0<Unit> onBack;
    /** Listeners told of every change of state, besides the view's own onUpdate. */
    public final List<Function0<?>> callbacks = new ArrayList<>();

    public void onClick() {
    }

    /** The icon the configured icon name falls back to. */
    public int getIconSource() {
        return drawableRes;
    }

    public final boolean isActive() {
        return active;
    }

    /** A button with a back action shows the back icon and runs onBack instead of onClick. */
    public final boolean isBack() {
        return hasBackButton;
    }

    public final void setIcon(int res) {
        this.drawableRes = res;
        this.defaultIconId = res != 0 ? res : null;
        notifyStateChanged();
    }

    public final void setIconId(int res) {
        this.drawableRes = res;
        notifyStateChanged();
    }

    public final void setLabel(int res) {
        this.labelRes = res;
        notifyStateChanged();
    }

    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
        notifyStateChanged();
    }

    public final void setActive(boolean active) {
        this.active = active;
        notifyStateChanged();
    }

    public final void updateBadge() {
        update();
    }

    public void validate() {
    }

    public final void update() {
        Function0<?> onUpdate = this.onUpdate;
        if (onUpdate != null) {
            onUpdate.invoke();
        }
    }

    /** A change of icon, label or state redraws the view and tells the listeners. */
    private void notifyStateChanged() {
        update();
        for (Function0<?> callback : new ArrayList<>(callbacks)) {
            callback.invoke();
        }
    }
}
