/*
 * Collects static helpers that build strings by appending their parts in argument order, map small
 * integer codes to fixed names or messages, throw on request, and do small arithmetic. The helpers
 * share no state, so they can be called in any order.
 */
package app.types;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public abstract class Strings {
    public static String concat(String what, String space) {
        return new StringBuilder(what).append(space).toString();
    }

    public static void throwClassCast(Object obj) {
        throw new ClassCastException();
    }

    public static String networkTypeOrThrow(int i) {
        if (i == 1) return "NOT_REQUIRED";
        if (i == 2) return "CONNECTED";
        if (i == 3) return "UNMETERED";
        if (i == 4) return "NOT_ROAMING";
        if (i == 5) return "METERED";
        if (i == 6) return "TEMPORARILY_UNMETERED";
        // Codes outside 1 to 6 reach throw null, which raises a NullPointerException.
        throw null;
    }

    public static String scopeKindName(int i) {
        if (i == 1) return "SUPERTYPE";
        if (i == 2) return "COMMON";
        // Any code other than 1 or 2 returns the four-letter text "null", not a null reference.
        return "null";
    }

    public static String networkTypeName(int str) {
        // Uses the same code table as networkTypeOrThrow, but an unknown code such as 7 gives the
        // text "null" instead of throwing.
        return str == 1 ? "NOT_REQUIRED" : str == 2 ? "CONNECTED" : str == 3 ? "UNMETERED" : str == 4 ? "NOT_ROAMING" : str == 5 ? "METERED" : str == 6 ? "TEMPORARILY_UNMETERED" : "null";
    }

    public static String scopeMessage(int i) {
        if (i == 1) return "No member resolution should be done on captured type, it used only during constraint system resolution";
        // Messages containing %s are templates whose placeholders the caller fills; code 9 has two
        // of them.
        if (i == 2) return "Scope for integer literal type (%s)";
        if (i == 3) return "Error scope for erased receiver type";
        if (i == 4) return "Scope for abbreviation %s";
        if (i == 5) return "Scope for stub type %s";
        if (i == 6) return "A scope for common supertype which is not a normal classifier";
        if (i == 7) return "Scope for error type %s";
        if (i == 8) return "Scope for unsupported type %s";
        if (i == 9) return "Error scope for class %s with arguments: %s";
        if (i == 10) return "Error resolution candidate for call %s";
        // Codes outside 1 to 10 throw a NullPointerException.
        throw null;
    }

    public static String networkSourceName(int i) {
        if (i == 1) return "ctv";
        if (i == 2) return "mobile";
        if (i == 3) return "other";
        throw null;
    }

    public static String adTypeName(int i) {
        if (i == 1) return "generic";
        if (i == 2) return "video";
        throw null;
    }

    public static int sumOfFour(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    public static int lengthPlus(String str, int i) {
        // String.valueOf turns a null str into "null", so (null, 1) returns 5 instead of failing.
        return String.valueOf(str).length() + i;
    }

    public static String concatWithInts(int i, String what, int space) {
        // An int passed to the StringBuilder constructor sets only its initial capacity, so i
        // never appears in the result: (16, "a", 3) gives "a3". A negative i throws
        // NegativeArraySizeException.
        return new StringBuilder(i).append(what).append(space).toString();
    }

    public static String appendChar(String str, char c) {
        return new StringBuilder(str).append(c).toString();
    }

    public static String concatWithInt(String what, int space, String str) {
        return new StringBuilder(what).append(space).append(str).toString();
    }

    public static String concatTwoInts(String str, int i, String str2, int i2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String concatFragment(String what, Fragment str, String space) {
        return new StringBuilder(what).append(str).append(space).toString();
    }

    public static String concatClass(String what, Class space) {
        return new StringBuilder(what).append(space).toString();
    }

    public static String concatObject(String what, Object space) {
        return new StringBuilder(what).append(space).toString();
    }

    public static String plus(String str, String str2) {
        return str + str2;
    }

    public static String concatThree(String what, String space, String str) {
        return new StringBuilder(what).append(space).append(str).toString();
    }

    public static String concatFive(String what, String space, String str, String str2, String str3) {
        return new StringBuilder(what).append(space).append(str).append(str2).append(str3).toString();
    }

    public static StringBuilder startBuilder(String str, int i, String str2) {
        // Returns the builder rather than a string so the caller can keep appending; ("x", 2, "y")
        // holds "x2y".
        return new StringBuilder(str).append(i).append(str2);
    }

    public static StringBuilder startBuilderWide(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static void doNothing() {
    }

    public static void putFourEntries(int i, HashMap map, String one, int two, String three, int four, String five, int six, String seven) {
        // Each key takes the int listed before it, boxed as an Integer: one gets i, three gets
        // two, and so on. A repeated key keeps the later value.
        map.put(one, i);
        map.put(three, two);
        map.put(five, four);
        map.put(seven, six);
    }

    public static void throwIfNotNull(Object obj) {
        // A null argument passes silently; any other value throws.
        if (obj != null) throw new ClassCastException();
    }

    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        // The multiplication runs first and can wrap on overflow, then integer division truncates
        // toward zero: (7, 3, 2, 1) gives 21 / 2 = 10, plus 1 is 11. An i3 of zero throws
        // ArithmeticException.
        return (i * i2) / i3 + i4;
    }
}
