package app.keyboard;

import app.emoji2.EmojiRepository;
import app.emoji2.InputHandler;
import app.ime.ToolbarController;

import javax.inject.Provider;

/** The vibes keyboard's parts that MochaIME reads; VibesKeyboard.createComponent gives it. */
public interface VibesKeyboardComponent {
    Provider<InputHandler> emojiSuggester();

    Provider<EmojiRepository> recentEmojiRepository();

    Provider<ToolbarController> vibesScreen();
}
