package app.ime;

import android.view.View;

/** The views of the input view that panels change: the content over the keyboard and its height. */
public interface ViewsHandler {
    View getContentView();

    void setContentView(View view);

    void clearContentView();

    int getCollapsedHeight();

    int getCurrentHeight();

    void setHeight(int height, boolean adjustInsets);

    void updateSettledState();
}
