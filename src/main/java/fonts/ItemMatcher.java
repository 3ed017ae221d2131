/*
 * Interface for mapping an object to an int key and testing it with a boolean check.
 */
package fonts;

public interface ItemMatcher
{
    public abstract int keyOf(Object obj);

    public abstract boolean isKnown(Object obj);
}
