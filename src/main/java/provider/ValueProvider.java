/*
 * Extends BaseProvider with a method that maps an int value to an int index.
 */
package provider;

public interface ValueProvider extends BaseProvider {
    int resolveIndex(int value);
}
