package ordering;

/** An ordering that CombinedProvider joins with value lookup; nothing calls a member of it. */
public interface Ordering {
}
