package app.keyboard;

import java.util.List;

/**
 * The view side of a keyboard screen, as its presenter drives it: the presenter hands itself over,
 * says when the content is ready and gives the results to show.
 */
public interface ContentView {
    void setPresenter(ValueHolder presenter);

    void onContentReady(Object content);

    void showResults(List results);
}
