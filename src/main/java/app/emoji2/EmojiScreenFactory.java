package app.emoji2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;

import app.keyboard.callbacks.LongClickHandler;
import app.theme.ActiveItemStyles;
import app.theme.BackgroundStyles;
import app.theme.DrawableFactory;
import app.theme.KeyStyles;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB;

import db.SdkHolder;

import theme.KeyboardThemesRepository;
import themes.drawables.EmojiClickAnimator;
import themes.drawables.ThemeDrawables;

/**
 * Builds the keyboard's emoji screen (what the vibes keyboard component's vibesScreen() gives
 * MochaIME for the emoji key): the presenter, and a new view and view presenter each time it opens.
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
        return new Emoji2Presenter(ime.getEditor(), repository, () -> {
            EmojiScreenView view = new EmojiScreenView(ime, ime.getViewsHandler(), ime.getEditor(),
                    new ThemeDrawables(ime, themes, backgrounds), backgrounds, new Handler(Looper.getMainLooper()),
                    new LongClickHandler(), new ActiveItemStyles(themes, ime),
                    new DrawableFactory(ime, new KeyStyles(ime, themes, backgrounds)));
            return new EmojiScreenPresenter(ime, ime.getViewsHandler(), view, new EmojiClickedAnimatorHolder(new EmojiClickAnimator()));
        });
    }
}
