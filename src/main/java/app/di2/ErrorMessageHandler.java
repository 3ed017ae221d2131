/*
 * Maps a Throwable to a localized message, posts that message to a MessagePresenter's handler,
 * then logs the error. The only state is the presenter and the ContextHolder whose Context
 * supplies the string resources. An SDK exception is read from a JSON "message" field in its
 * cause. Network, HTTP and Glide load failures get fixed strings. Anything else shows its own
 * message or a generic string.
 */
package app.di2;

import android.content.Context;

import com.qualeren.sdk.MochaSdkException;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import com.bumptech.glide.load.engine.GlideException;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.SSLException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.core.ErrorLogger;
import app.keyboard.callbacks.MessagePresenter;
import app.keyboard.callbacks.NoInternetException;

import org.json.JSONObject;

import retrofit2.HttpException;

import tasks.IndexedRunnable;

/**
 * Presents the errors it receives as user-facing messages through a [MessagePresenter].
 */
public final class ErrorMessageHandler {

    public final MessagePresenter messagePresenter;
    public final ContextHolder errorMessageCreator;

    public ErrorMessageHandler(MessagePresenter messagePresenter, ContextHolder errorMessageCreator) {

        Intrinsics.checkNotNullParameter(messagePresenter, "messagePresenter");
        Intrinsics.checkNotNullParameter(errorMessageCreator, "errorMessageCreator");
        this.messagePresenter = messagePresenter;
        this.errorMessageCreator = errorMessageCreator;
    }

    /**
     * Picks the message by error type, first match wins; for example a retrofit HttpException with
     * code 404 yields the server string formatted with 404.
     */
    public final void showError(Throwable error) {

        Intrinsics.checkNotNullParameter(error, "error");
        Context context = this.errorMessageCreator.context;
        String errorMessage;
        if (error instanceof MochaSdkException) {
            // The cause of an SDK error may carry a JSON body with a "message" field
            Object result;
            // If the cause or its message is missing, or the text is not a JSON object, the
            // JSONObject constructor throws and the catch records a failure instead of
            // propagating.
            try {
                Throwable cause = error.getCause();
                String message;
                if (cause == null || (message = cause.getMessage()) == null) {
                    message = "";
                }
                // The "message" field is used when present; otherwise optString falls back to the
                // generic string.
                result = new JSONObject(message)
                        .optString("message", context.getString(R.string.mocha_utils_error_message_generic));
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            // When result is a Result.Failure, the code falls back to the exception's own message and then to
            // the generic string.
            errorMessage = (String) (!(result instanceof Result.Failure) ? result : null);
            if (errorMessage == null) {
                errorMessage = error.getMessage();
                if (errorMessage == null) {
                    errorMessage = context.getString(R.string.mocha_utils_error_message_generic);
                }
            }
        } else {
            // Only an ExecutionException is unwrapped, and only to get a Glide failure whose first
            // root cause can be inspected.
            Throwable cause = error instanceof ExecutionException ? error.getCause() : null;
            Throwable rootCause = null;
            if (cause instanceof GlideException) {
                List<Throwable> causes = ((GlideException) cause).getRootCauses();
                // Yields null when the Glide exception has no root causes, so that case falls
                // through to the later checks.
                rootCause = CollectionsKt.getOrNull(causes, 0);
            }
            // A Glide HTTP failure and a NoInternetException both show the no-network text; the
            // Glide check is tested before the socket and retrofit branches.
            if (rootCause instanceof com.bumptech.glide.load.HttpException || error instanceof NoInternetException) {
                errorMessage = context.getString(R.string.mocha_utils_error_message_no_network);
            } else if (error instanceof SocketException || error instanceof SocketTimeoutException
                    || error instanceof UnknownHostException || error instanceof SSLException) {
                errorMessage = context.getString(R.string.mocha_utils_error_message_request_failed);
            } else if (error instanceof HttpException) {
                // The HTTP status code is formatted into the server message, e.g. 503 fills the
                // string's argument with 503.
                errorMessage = context.getString(R.string.mocha_utils_error_message_server,
                        Integer.valueOf(((HttpException) error).code()));
            } else {
                errorMessage = error.getMessage();
                if (errorMessage == null) {
                    errorMessage = context.getString(R.string.mocha_utils_error_message_generic);
                }
            }
        }
        MessagePresenter messagePresenter = this.messagePresenter;
        messagePresenter.getClass();
        IndexedRunnable task = new IndexedRunnable(7, messagePresenter, errorMessage);
        // Posting to the presenter's handler runs the display on that handler's thread, not the
        // caller's.
        messagePresenter.handler.post(task);
        // Logging runs after the message is queued, for every branch.
        ErrorLogger.log(error);
    }
}
