package androidx.lifecycle;

import android.os.Looper;

/**
 * A LiveData of events (clicks) that the navigators emit and the analytics SDK observes. The int
 * of the constructor is unused.
 */
public class LiveEvent<T> extends MutableLiveData<T> {
    public LiveEvent(int unused) {
        super();
    }

    public final void emit(T event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(event);
        } else {
            postValue(event);
        }
    }
}
