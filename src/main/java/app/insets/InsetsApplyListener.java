/*
 * Callback that takes a view and its insets and returns insets.
 */
package app.insets;

import android.view.View;

public interface InsetsApplyListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat);
}
