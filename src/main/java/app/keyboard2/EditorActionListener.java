package app.keyboard2;

import android.view.KeyEvent;
import android.widget.TextView;

import app.chat.ChatScreen;
import app.chat.GarmeRiaViewModel;
import app.chat.TopicLimitNotifier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Handles the search action (kind 0) and the chat's done action (other kinds).
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            /* LEFT OUT: SearchScreen's headerText is left out there (a () -> Unit, no submit), and nothing constructs kind 0 (the search header would; ChatScreen makes kind 1)
            case 0:
                return onSearchAction((SearchScreen) target, view, actionId, event);
            LEFT OUT end */
            default:
                return onDoneAction((ChatScreen) target, view, actionId, event);
        }
    }

    /**
     * 3 is EditorInfo.IME_ACTION_SEARCH. Returning true consumes the action, so the editor does
     * not apply its default handling.
     */
    /* LEFT OUT: SearchScreen's headerText is left out there (a () -> Unit, no submit), and nothing constructs kind 0 (the search header would; ChatScreen makes kind 1)
    private static final boolean onSearchAction(final SearchScreen screen, final TextView view, final int actionId, final KeyEvent event) {
        final boolean handled;
        if (actionId == 3) {
            handled = true;
        } else {
            handled = false;
        }
        if (handled) {
            screen.getHeaderText().submit();
        }
        return handled;
    }
    LEFT OUT end */

    /**
     * 4 is EditorInfo.IME_ACTION_SEND. The field's text at that moment is passed on as the new
     * topic name.
     */
    private static final boolean onDoneAction(final ChatScreen screen, final TextView view, final int actionId, final KeyEvent event) {
        boolean retVal;
        if (actionId == 4) {
            retVal = true;
        } else {
            retVal = false;
        }
        if (retVal) {
            final String newTopicName = view.getText().toString();
            GarmeRiaViewModel viewModel = screen.viewModel;
            TopicLimitNotifier notifier = new TopicLimitNotifier(viewModel, newTopicName);
            // The work is launched on the view model's scope, so it is tied to the view model's
            // lifetime rather than the view's.
            BuildersKt.launch(viewModel.scope, viewModel.mainDispatcher, CoroutineStart.DEFAULT, notifier);
        }
        return retVal;
    }

}
