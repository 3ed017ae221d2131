package lazy;

import kotlin.jvm.functions.Function0;

/** A value made by its initializer on first use (on the thread that first asks), then kept. */
public final class LazyValue {
    private Function0<?> initializer;
    private Object value;

    public LazyValue(Function0<?> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
