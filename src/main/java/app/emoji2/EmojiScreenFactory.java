package app.emoji2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;

import app.di2.ContextHolder;
import app.di2.ErrorMessageHandler;
import app.di4.DispatcherProvider;
import app.ime.ToolbarStateController;
import app.keyboard.callbacks.LongClickHandler;
import app.keyboard.callbacks.MessagePresenter;
import app.theme.ActiveItemStyles;
import app.theme.BackgroundStyles;
import app.theme.DrawableFactory;
import app.theme.KeyStyles;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import db.SdkHolder;

import kotlinx.coroutines.Dispatchers;

import search.BrowserPopupLifecycleOwner;
import com.qualeren.sdk.internal.framework.database.BrowserBinding;
import injection.BrowserHolder;

import theme.KeyboardThemesRepository;
import themes.drawables.EmojiClickAnimator;
import themes.drawables.ThemeDrawables;

import vibes.VibesButton;

/**
 * Builds the keyboard's emoji screen (what the vibes keyboard component's vibesScreen() gives
 * MochaIME for the emoji key): the presenter with its toolbar button (the "emoji" vibe button), and
 * a new view and view presenter each time it opens.
 */
public final class EmojiScreenFactory {
    private static VibesDB database;
    private static Context databaseContext;

    private EmojiScreenFactory() {
    }

    /** The application's vibes database (recent emojis), opened once per application. */
    public static synchronized VibesDB database(MochaIME ime) {
        Context context = ime.getApplicationContext();
        if (database == null || databaseContext != context) {
            database = Room.databaseBuilder(context, VibesDB.class, "vibes").allowMainThreadQueries().build();
            databaseContext = context;
        }
        return database;
    }

    public static Emoji2Presenter vibesScreen(MochaIME ime) {
        KeyboardThemesRepository themes = SdkHolder.privateInstance.themesRepository();
        BackgroundStyles backgrounds = new BackgroundStyles(themes);
        EmojiRepository repository = new EmojiRepository(database(ime).recentEmojisDao());
        Emoji2Presenter[] presenter = new Emoji2Presenter[1];
        // The emoji toolbar button: a tap shows this screen, a second tap closes it.
        VibesButton button = new VibesButton(ime.getNavigator(), () -> presenter[0],
                R.drawable.mocha_vibes_emoji_toolbar_button, R.string.mocha_vibes_emoji_title);
        ErrorMessageHandler errors = new ErrorMessageHandler(
                new MessagePresenter(ime, new Handler(Looper.getMainLooper())), new ContextHolder(ime));
        // The screen puts back the toolbar state the keyboard has when it opens.
        ToolbarStateController toolbar = new ToolbarStateController(ime);
        toolbar.state = ime.forcedToolbarState;
        // Its popup owner is the browser's: a link sheet opened over the screen takes the search field's focus.
        presenter[0] = new Emoji2Presenter(Dispatchers.getMain(), ime, toolbar, ime.getEditor(),
                ime.getLifecycleOwner(), new DispatcherProvider(0), ime.getNavigator(), errors, ime.getViewsHandler(),
                button, new ThemeDrawables(ime, themes, backgrounds), repository, () -> {
            // The view comes from the keyboard graph's views factory (id 0, the emoji screen's view).
            EmojiScreenView view = (EmojiScreenView) new ViewsFactory(() -> ime, ime::getViewsHandler, ime::getEditor,
                    () -> new ThemeDrawables(ime, themes, backgrounds), () -> backgrounds,
                    () -> new Handler(Looper.getMainLooper()), LongClickHandler::new,
                    () -> new ActiveItemStyles(themes, ime),
                    () -> new DrawableFactory(ime, new KeyStyles(ime, themes, backgrounds)), 0).get();
            return new EmojiScreenPresenter(ime, ime.getViewsHandler(), view, new EmojiClickedAnimatorHolder(new EmojiClickAnimator()));
        }, ((BrowserBinding) BrowserHolder.browserComponent).browserPopupLifecycleOwner);
        return presenter[0];
    }
}
