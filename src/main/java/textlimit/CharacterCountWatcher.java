/*
 * TextWatcher with two behaviours chosen by mode. In mode 0, beforeTextChanged saves the current
 * selection start into an IntRef, and afterTextChanged does nothing. In any other mode,
 * afterTextChanged reads the EditText's text and updates the chat view model's UI state with
 * whether there is text and a count string against a fixed limit of 1000. That update is a
 * compare-and-set retry loop on the shared state flow, so it holds up against concurrent writers.
 * onTextChanged does nothing in either mode.
 */
package textlimit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import app.chat.ChatScreen;
import app.chat.ChatUiState;
import app.chat.GarmeRiaViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Mode 0 records the cursor position before edits; any other mode updates the chat character counter.
public final class CharacterCountWatcher implements TextWatcher
{
    /**
     * Zero selects cursor tracking, where target is a Ref.IntRef; any other value expects target
     * to be a ChatScreen.
     */
    public final int mode;
    public final Object target;
    public final EditText editText;


    public CharacterCountWatcher(final Object target, final EditText editText, final int mode)
    {
        this.mode = mode;
        this.target = target;
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        int mode = this.mode;

        switch (mode)
        {
            case 0:
            {
                return;
            }
        }

        // Any non-zero mode casts target to ChatScreen, so a mismatched target throws
        // ClassCastException here.
        GarmeRiaViewModel garmeRiaViewModel = ((ChatScreen) target).viewModel;
        EditText editText = this.editText;

        String text;

        Editable value = editText.getText();
        if (value != null)
        {
            text = value.toString();
        }
        else
        {
            text = null;
        }

        // A null Editable is treated as empty text, which gives hasText false and "0 / 1000".
        if (text == null)
        {
            text = "";
        }
        garmeRiaViewModel.getClass();

        ChatUiState chatUiState;
        boolean hasText;
        String charCount;
        // This is the same 1000 that MaxLengthWatcher uses as its maxLength.
        final int limit = 1000;
        MutableStateFlow mutableState;

        mutableState = garmeRiaViewModel.uiState;
        Object currentState;
        do
        {
            // The current state is read inside the loop, so each retry builds its copy from the
            // latest value.
            currentState = mutableState.getValue();
            chatUiState = (ChatUiState) currentState;

            if (text.length() <= 0)
            {
                hasText = false;
            }
            else
            {
                hasText = true;
            }

            final Object as[] = new Object[2];
            as[0] = text.length();
            as[1] = limit;

            // For example, the text "hello" gives hasText true and the count string "5 / 1000".
            charCount = String.format("%d / %d", as);

            Intrinsics.checkNotNullExpressionValue(charCount, "format(this, *args)");
        }
        while (!mutableState.compareAndSet(currentState, ChatUiState.copy(chatUiState, null, hasText, charCount, null, null, false, 57)));
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after)
    {
        int mode = this.mode;

        switch (mode)
        {
            case 0:
            {
                // Mode 0 expects target to be a Ref.IntRef; the saved position is what a later
                // reader of that ref sees.
                Ref.IntRef cursorState = (Ref.IntRef) this.target;
                cursorState.element = editText.getSelectionStart();
                return;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {
    }
}
