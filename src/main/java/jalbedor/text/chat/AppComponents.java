package jalbedor.text.chat;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * App-wide holders read by factories that take no argument for them: the dispatcher that the
 * live-score presenter loads on (the I/O dispatcher unless start-up sets another).
 */
public final class AppComponents {
    public static Provider dispatcher = Dispatchers::getIO;

    private AppComponents() {
    }
}
