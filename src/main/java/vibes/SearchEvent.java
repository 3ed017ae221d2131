/*
 * Sealed search-result item type, implemented only by MediaItem and AdItem.
 */
package vibes;

import com.qualeren.sdk.Vibe;

public sealed interface SearchEvent permits MediaItem, AdItem {
    String getDescription();

    Vibe.Creative getFormat();

    int getIndex();

    Vibe getVibe();
}
