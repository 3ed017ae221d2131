package search;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The search presenters shown while the browser's popup is open (their screens are focused again
 * when it closes). Keyboard panels with a search field are handed it when they are built.
 */
public final class BrowserPopupLifecycleOwner {
    public final Set<Object> presenters = new LinkedHashSet<>();
}
