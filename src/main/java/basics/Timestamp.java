package basics;

/**
 * A boxed long used as the search widget's "online trigger": each new value makes the combined
 * search state differ from the last one.
 */
public final class Timestamp {
    public final long value;

    public Timestamp(long value) {
        this.value = value;
    }

    public static String toString(long value) {
        return "Timestamp(value=" + value + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Timestamp && ((Timestamp) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return toString(value);
    }
}
