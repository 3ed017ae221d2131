/*
 * Drives the LatinIME engine as the system would. Set-up focuses an EditText in an activity,
 * creates the service and gives it a window token. It then starts input on the field's connection
 * and shows the window, laying the input view out by hand if no keyboard was loaded. Each test
 * taps keys by sending a down and an up touch event at a key's centre, then checks the field's
 * text. The tests cover typing, delete, suggestion picks, one-letter shift and enter. tearDown
 * stops the stub server.
 */
package com.qualeren.keyboard.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import start.StartKeyboardKt;
import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The keyboard engine as Android starts it: the service created, input started on an EditText's
 * connection, the input view shown, then keys tapped on the keyboard view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LatinIMETest {
    /**
     * LatinIME with an input view of strip and keyboard only: the app's input view also holds the
     * toolbar, which is not in the build yet.
     */
    public static class EngineService extends LatinIME {
        /**
         * Builds a vertical layout holding the suggestions strip and a MainKeyboardView, which
         * set-up and tap find by the keyboard_view id.
         */
        @Override
        public View onCreateInputView() {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            // Not attached here; the next line adds it with its own parameters.
            View strip = getLayoutInflater().inflate(R.layout.mocha_suggestions, root, false);
            // The strip gets the full width and a fixed height of 100 pixels.
            root.addView(strip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100));
            MainKeyboardView keyboardView = new MainKeyboardView(this, null);
            keyboardView.setId(R.id.keyboard_view);
            root.addView(keyboardView);
            return root;
        }
    }

    /**
     * Receives the committed text, which every test reads back.
     */
    private EditText field;
    private EngineService ime;
    /**
     * Root of the window's view tree that holds the keyboard view.
     */
    private View inputView;

    @Before
    public void setUp() {
        // The keys take their colours from the selected theme, which the SDK's graph holds.
        StartKeyboardKt.startKeyboardHost();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        activity.setContentView(field);
        field.requestFocus();
        // create() runs only the service's onCreate; input is started by hand below.
        ime = Robolectric.buildService(EngineService.class).create().get();
        EditorInfo editorInfo = new EditorInfo();
        InputMethod inputMethod = (InputMethod) ime.onCreateInputMethodInterface();
        // What InputMethod.attachToken does, less the display-area attach that Robolectric lacks.
        IBinder token = new Binder();
        // The service and its window both need the token before the window can be shown.
        ReflectionHelpers.setField(ime, "mToken", token);
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(ime, "mWindow"), "setToken",
                ReflectionHelpers.ClassParameter.from(IBinder.class, token));
        // onCreateInputConnection fills editorInfo from the field; the default field sets no enter
        // action.
        inputMethod.startInput(field.onCreateInputConnection(editorInfo), editorInfo);
        ime.showWindow(true);
        // Runs the work posted while the window was shown.
        shadowOf(Looper.getMainLooper()).idle();
        // The keyboard view is found from the decor view, and its root is kept for the later
        // lookups.
        inputView = ime.getWindow().getWindow().getDecorView().findViewById(R.id.keyboard_view).getRootView();
        MainKeyboardView keyboardView = inputView.findViewById(R.id.keyboard_view);
        // A null keyboard means no layout pass has loaded one yet.
        if (keyboardView.getKeyboard() == null) {
            // No layout pass ran on the window: lay the input view out at a phone's width.
            View content = (View) keyboardView.getParent();
            // Exactly 1080 pixels wide, with the height left unspecified, so the content takes its
            // natural height.
            content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private void tap(int code) {
        MainKeyboardView keyboardView = inputView.findViewById(R.id.keyboard_view);
        // getKey needs a key with exactly this code on the current keyboard.
        Rect bounds = keyboardView.getKeyboard().getKey(code).bounds;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, make a tap, not a drag or long press.
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0));
    }

    private void type(String text) {
        for (int i = 0; i < text.length(); i++) {
            // Each character serves as its own key code, which covers letters and space.
            tap(text.charAt(i));
        }
    }

    @Test
    public void typingOnTheKeysCommitsTheWordAndSpace() {
        // The space ends the word, so "hi " is committed as typed.
        type("hi ");
        assertEquals("hi ", field.getText().toString());
    }

    @Test
    public void deleteRemovesOneCharacter() {
        type("hi ");
        tap(Key.CODE_DELETE);
        assertEquals("hi", field.getText().toString());
        // Each delete removes one character: "hi " becomes "hi", then "h".
        tap(Key.CODE_DELETE);
        assertEquals("h", field.getText().toString());
    }

    @Test
    public void stripOffersWordsForThePrefix() {
        type("he");
        SuggestionStripView strip = findStrip(inputView);
        // The group whose children are the suggested words, one TextView each.
        ViewGroup words = (ViewGroup) strip.stripVisibilityGroup.suggestionStripView;
        assertTrue(words.getChildCount() > 0);
        for (int i = 0; i < words.getChildCount(); i++) {
            String word = ((TextView) words.getChildAt(i)).getText().toString();
            // Each word must extend the prefix and differ from it; the word is the failure
            // message.
            assertTrue(word, word.startsWith("he") && !word.equals("he"));
        }
        // Picking a word replaces what was typed and adds a space.
        String first = ((TextView) words.getChildAt(0)).getText().toString();
        words.getChildAt(0).performClick();
        // Picking "hello", for example, turns "he" into "hello ".
        assertEquals(first + " ", field.getText().toString());
    }

    @Test
    public void shiftHoldsForOneLetter() {
        tap(Key.CODE_SHIFT);
        // After shift the keyboard has an uppercase 'H' key, and after that one letter the
        // lowercase 'i' key is found again.
        tap('H');
        tap('i');
        assertEquals("Hi", field.getText().toString());
    }

    @Test
    public void enterTypesANewLineInAFieldWithoutAction() {
        type("ok");
        // With no action in the field's EditorInfo, enter types a newline.
        tap(Key.CODE_ENTER);
        assertEquals("ok\n", field.getText().toString());
    }

    /**
     * Depth-first search in child order; it returns the first strip found, or null when none is
     * found.
     */
    private static SuggestionStripView findStrip(View view) {
        if (view instanceof SuggestionStripView) {
            return (SuggestionStripView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SuggestionStripView found = findStrip(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
