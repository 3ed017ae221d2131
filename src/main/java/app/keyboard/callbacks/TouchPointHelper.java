/*
 * Construction only checks that the handler and context are non-null; the class keeps no fields
 * and exposes no other behaviour.
 */
package app.keyboard.callbacks;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

public final class TouchPointHelper {
    public TouchPointHelper(Context context, Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(context, "context");
        new PointF();
    }
}
