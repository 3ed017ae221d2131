/*
 * Combines ValueProvider's index lookup and Ordering into one interface type.
 */
package provider;

import ordering.Ordering;

public interface CombinedProvider extends ValueProvider, Ordering {
}
