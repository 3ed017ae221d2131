/*
 * Handles the completion of a bid request call. A response with its p flag set and a body is
 * parsed into an a3.c_2 bid, wrapped in an AdResult carrying the session's viewability trackers,
 * and delivered as a result. Other responses are delivered as errors with the response code and
 * the body text, or response.d when there is no body text. A transport failure is delivered with
 * code -1, and any exception while handling a response with code -2. The response is closed on
 * every path of onResponse.
 */
package nimbus2;

import gn.h0_2;
import gn.k0_2;

import java.io.IOException;

public final class BidCallback implements gn.f_2 {
    public final ResponseListener callback;
    public final LiveScorePreferenceManager requestHandler;
    public final AdSession request;

    public BidCallback(LiveScorePreferenceManager liveScorePreferenceManager, ResponseListener responseListener, AdSession adSession) {
        this.requestHandler = liveScorePreferenceManager;
        this.callback = responseListener;
        this.request = adSession;
    }

    @Override // gn.f_2
    public final void onFailure(gn.e_2 call, IOException exception) {
        // The ResponseListener must also implement x2.h_2, or this cast throws ClassCastException.
        x2.h_2 listener = (x2.h_2) callback;
        LiveScorePreferenceManager.deliverError(-1, exception, listener);
    }

    @Override // gn.f_2
    public final void onResponse(gn.e_2 call, h0_2 response) {
        String string;
        ResponseListener responseListener = callback;
        try {
            k0_2 responseBody = response.h;
            if (response.p && responseBody != null) {
                a3.b_2 companion = a3.c_2.Companion;
                String str = responseBody.string();
                a3.c_2 bid = a3.b_2.a(companion, str);
                AdResult adResult = new AdResult(bid);
                // AdResult's constructor leaves the trackers unset, so they are copied from the
                // request session here before delivery.
                adResult.viewabilityTrackers = this.request.viewabilityTrackers;
                LiveScorePreferenceManager.deliverResult(adResult, responseListener);
            } else {
                int code = response.e;
                // Falls back to response.d when there is no body or its text is null.
                if (responseBody == null || (string = responseBody.string()) == null) {
                    string = response.d;
                }
                RuntimeException runtimeException = new RuntimeException(string);
                LiveScorePreferenceManager.deliverError(code, runtimeException, (x2.h_2) responseListener);
            }
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = "Error parsing Nimbus response";
            }
            y2.c_2.a(6, message);
            LiveScorePreferenceManager.deliverError(-2, e, (x2.h_2) responseListener);
        } finally {
            // Closing in finally releases the response on the success, error and exception paths
            // alike.
            response.close();
        }
    }
}
