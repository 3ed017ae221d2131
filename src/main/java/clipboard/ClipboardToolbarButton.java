/*
 * Toolbar button that pastes the editor's clipboard text. A click logs a toolbar analytics event,
 * commits the clipboard text if there is any, and then turns typing off. On start it adds an
 * ImeCallback to the editor's clipboard listeners and sets its enabled state from the current
 * clipboard. On stop it removes an ImeCallback from that list.
 */
package clipboard;

import app.ime.ToolbarButton;
import app.ime.LifecycleListener;
import app.ime.Editor;
import app.ime.LifecycleOwner;
import analytics.Analytics;
import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;
import app.events.AnalyticsEvents;
import callbacks.ImeCallback;

public final class ClipboardToolbarButton extends ToolbarButton
                                          implements LifecycleListener
{
    public final Editor host;
    public final Analytics analyticsComponent;

    public ClipboardToolbarButton(final Editor host,
                                  final LifecycleOwner lifecycle,
                                  final Analytics analyticsComponent)
    {
        this.host = host;
        this.analyticsComponent = analyticsComponent;

        setIcon(R.drawable.mocha_toolbar_clipboard);

        // The button is passed to the lifecycle owner while still in its constructor, before the
        // label is set.
        lifecycle.addLifecycleListener(this);
        setLabel(R.string.mocha_clipboard_button_label);
    }

    @Override
    public final void onClick()
    {
        AnalyticsEvent event = AnalyticsEvents.create(AnalyticsEvent.DEFAULT_CONFIG, "clipboard", AnalyticsConstants.TOOLBAR, null, null, 12);
        Analytics analyticsTracker = this.analyticsComponent;
        analyticsTracker.track(event, false);

        Editor editor = host;
        String str = editor.getClipboardText();
        // A null clipboard commits nothing, but setTyping(false) below still runs on every click.
        if (str != null)
        {
            editor.commitText(str);
        }

        editor.setTyping(false);
    }

    @Override
    public final void onPause()
    { }

    @Override
    public final void onResume()
    { }

    @Override
    public final void onShow()
    { }

    @Override
    public final void onHide()
    { }

    @Override
    public final void onRefresh()
    { }

    @Override
    public final void onDestroy()
    { }

    @Override
    public final void onStart()
    {
        // The int argument 10 here differs from the 11 used in onStop.
        ImeCallback listener = new ImeCallback(this, 10);
        Editor editor = host;
        editor.getClipboardListeners().add(listener);
        // Sets the initial state from the clipboard as it is now, so the button is correct before
        // any clipboard change is reported.
        refreshEnabled(editor.getClipboardText());
    }

    @Override
    public final void onStop()
    {
        ImeCallback listener = new ImeCallback(this, 11);
        host.getClipboardListeners().remove(listener);
    }

    // Disabled while there is nothing on the clipboard to paste.
    public final void refreshEnabled(String text)
    {
        // Both null and an empty string disable the button. For example, "a" gives length 1 and
        // enables it.
        setDisabled(text == null || text.length() == 0);
    }
}
