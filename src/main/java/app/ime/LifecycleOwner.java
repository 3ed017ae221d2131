package app.ime;

/** Where parts of the keyboard register to hear its lifecycle. */
public interface LifecycleOwner {
    void addLifecycleListener(LifecycleListener listener);

    void removeLifecycleListener(LifecycleListener listener);
}
