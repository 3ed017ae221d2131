package analytics;

/**
 * Counters of the keyboard's own events (emoji suggested, backspace, send...), kept by the
 * keyboard analytics implementation.
 */
public interface KeyboardAnalytics {
    void incrementCounter(String name);
}
