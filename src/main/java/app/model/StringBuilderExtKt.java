package app.model;

import java.util.List;

/**
 * Shared helpers for the value classes' toString and hashCode: each appends the last value and
 * the closing text to a builder, or takes one hash step (add the field's hash, multiply).
 * The several names are the forms the value classes call.
 */
public final class StringBuilderExtKt {

    private StringBuilderExtKt() {
    }

    /**
     * One hashCode step: (hash + value.hashCode()) * multiplier. The value must not be null.
     */
    public static int hashStep(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int accumulateHash(Object value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }

    public static int addHash(Object value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }

    public static int hashString(Object value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }

    public static int mixHash(Object value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }

    public static int hashList(List value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }

    /**
     * Appends the value and the closing text, and returns the builder's text.
     */
    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder builder, String label, Object value, String end) {
        return builder.append(label).append(value).append(end).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static String appendAndToString(StringBuilder builder, Object value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static String appendEnd(StringBuilder builder, Object value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static String appendIntAndClose(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendStringAndClose(StringBuilder builder, String value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static String appendSuffixed(StringBuilder builder, Object value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static String appendTail(StringBuilder builder, Object value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static String buildWith(StringBuilder builder, Object value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static String concat(StringBuilder builder, String value, String end) {
        return appendAndBuild(builder, value, end);
    }

    /**
     * Appends four parts in order and leaves the builder open for more.
     */
    public static void appendFour(StringBuilder builder, Object first, String second, Object third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }
}
