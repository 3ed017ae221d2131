/*
 * Checks which toast text ErrorMessageHandler.showError shows for each kind of error: no
 * connection, timeout, HTTP status, plain exceptions with and without a message, and SDK
 * exceptions whose cause may carry a JSON message.
 */
package app.di2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.keyboard.callbacks.MessagePresenter;
import app.keyboard.callbacks.NoInternetException;

import com.qualeren.sdk.MochaSdkException;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorMessageHandlerTest {

    /**
     * Builds a fresh presenter that posts to the main looper and shows the error. It then idles
     * that looper so the posted toast exists before ShadowToast is read.
     */
    private String toastFor(Throwable error) {
        Context context = RuntimeEnvironment.getApplication();
        MessagePresenter presenter = new MessagePresenter(context, new Handler(Looper.getMainLooper()));
        new ErrorMessageHandler(presenter, new ContextHolder(context)).showError(error);
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void mapsEachErrorKindToItsMessage() {
        assertEquals("No internet connection", toastFor(new NoInternetException()));
        assertEquals("The request failed. Please try again.", toastFor(new SocketTimeoutException("slow")));
        assertEquals("Server error (503)",
                toastFor(new HttpException(Response.error(503, ResponseBody.create(null, "")))));
        assertEquals("plain", toastFor(new IllegalStateException("plain")));
        // With no message, the generic fallback text is shown.
        assertEquals("Something went wrong. Please try again.", toastFor(new IllegalStateException()));
    }

    @Test
    public void sdkErrorShowsServerJsonMessageElseOwnMessage() {
        // The cause's message is JSON with a message field, and that value wins over the
        // exception's own; a cause that is not JSON falls back to "sdk".
        assertEquals("Quota reached", toastFor(new MochaSdkException("sdk",
                new RuntimeException("{\"message\":\"Quota reached\"}"))));
        assertEquals("sdk", toastFor(new MochaSdkException("sdk", new RuntimeException("not json"))));
    }
}
