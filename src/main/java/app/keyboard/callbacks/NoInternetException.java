package app.keyboard.callbacks;

import java.io.IOException;

/**
 * Thrown by the SDK's network interceptor when the device has no internet connection.
 */
public final class NoInternetException extends IOException {

    public NoInternetException() {
        super("No internet connection");
    }
}
