/*
 * An analytics tracker that only writes to the app logger. Events and user properties each become
 * one info line, while errors are checked for null and otherwise not recorded.
 */
package app.analytics2;

import app.keyboard.callbacks.BaseLogger;
import app.keyboard.callbacks.Log2;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.types.Strings;

public final class LogAnalyticsTracker implements AnalyticsTracker {
    @Override
    public final void trackError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
    }

    @Override
    public final void trackEvent(AnalyticsEvent event) {
        BaseLogger logger = Log2.logger;
        LinkedHashMap linkedHashMap = event.params;
        // For an event named open with one parameter value=x, the line reads Event: 'open',
        // params: '{value=x}' and ends with a trailing space.
        String message = "Event: '" + event.eventName + "', params: '" + linkedHashMap + "' ";
        logger.getClass();
        Intrinsics.checkNotNullParameter(message, "message");
        logger.logInfo(message);
    }

    @Override
    public final void setUserProperty(String name, String value) {
        // The user_id property gets its own wording. Every other name is logged with both its name
        // and its value quoted.
        if (Intrinsics.areEqual(name, "user_id")) {
            BaseLogger logger = Log2.logger;
            String message = "Setting user ID to " + value;
            logger.getClass();
            Intrinsics.checkNotNullParameter(message, "message");
            logger.logInfo(message);
        } else {
            BaseLogger logger = Log2.logger;
            String message = Strings.concatFive("UserProperty '", name, "', value: '", value, "'");
            logger.getClass();
            Intrinsics.checkNotNullParameter(message, "message");
            logger.logInfo(message);
        }
    }
}
