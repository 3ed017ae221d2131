package app.keyboard.callbacks;

/**
 * A start-up hook; the app's start runs each one once.
 */
public interface Initializer {
    void initialize();
}
