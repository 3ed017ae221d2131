package themes.picker;

import android.view.View;

/** Takes a click so that it does not reach the view underneath (the picker's closing overlay). */
public final class ConsumeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
