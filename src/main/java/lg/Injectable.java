package lg;

/**
 * Marks an activity or fragment whose members are injected when it is created.
 */
public interface Injectable {
}
