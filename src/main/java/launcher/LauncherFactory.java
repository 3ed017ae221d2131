package launcher;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

import app.chat.ChatScreen;
import app.chat.ChatStyles;
import app.chat.ChatToolbarButton;
import app.chat.GarmeRiaViewModel;
import app.ime.Editor;
import app.ime.Navigator;
import app.ime.ViewsHandler;
import app.keyboard.callbacks.LinkNavigator;

import javax.inject.Provider;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import preferences.LanguagePreferences;

/**
 * The AI text graph's (app.di5.AppComponentImpl) launcher of the AI chat: the chat's toolbar button.
 * A tap pushes a new ChatScreen on the keyboard's navigator (first), over the views handler, the
 * chat's view model, the editor, the link navigator, the chat's styles, the context and the AI
 * preferences; the button shows active while its screen is up. The analytics (eighth) and the
 * lifecycle owner (ninth) are read by neither the button nor the screen.
 */
public final class LauncherFactory implements Provider<Object> {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final Provider seventh;
    public final Provider eighth;
    public final Provider ninth;
    public final Provider tenth;

    public LauncherFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, Provider eighth, Provider ninth, Provider tenth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
    }

    @Override
    public Object get() {
        ChatToolbarButton[] button = new ChatToolbarButton[1];
        Provider<ChatScreen> screens = () -> {
            Context context = (Context) seventh.get();
            return new ChatScreen(
                (ViewsHandler) second.get(),
                () -> {
                    button[0].setActive(true);
                    return Unit.INSTANCE;
                },
                () -> {
                    button[0].setActive(false);
                    return Unit.INSTANCE;
                },
                (GarmeRiaViewModel) third.get(),
                Dispatchers.getMain(),
                (Editor) fourth.get(),
                (LinkNavigator) fifth.get(),
                (ChatStyles) sixth.get(),
                context,
                ContextCompat.getSystemService(context, ClipboardManager.class),
                (LanguagePreferences) tenth.get());
        };
        button[0] = new ChatToolbarButton((Navigator) first.get(), screens);
        return button[0];
    }
}
