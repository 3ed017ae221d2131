package app.task;

/* Imports replaced by the mended names, or used only by left-out code:
import events.EventHandler;
import events.EventResponse;
import events.EventSender;
import events.SendRequest;
*/

import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardView;
import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.SyncDataType;
/* Imports replaced by the mended names, or used only by left-out code:
import com.qualeren.sdk.internal.framework.database.AnalyticsDao;
*/
import com.qualeren.sdk.sync.BaseSyncer;
/* Imports replaced by the mended names, or used only by left-out code:
import com.qualeren.sdk.sync.ChoiceResponse;
*/
import com.qualeren.sdk.sync.DiffResult;
import com.qualeren.sdk.sync.DiffResultParser;
import com.qualeren.sdk.sync.SyncLog;
import com.qualeren.sdk.sync.api.SyncApi;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;
import com.squareup.moshi.JsonReader;

import app.ime.SpaceBarTooltip;

import tooltip.RectBounds;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
/* Imports replaced by the mended names, or used only by left-out code:
import java.util.logging.Logger;
*/

/* LEFT OUT: kinds 0 and 1 and their imports: nothing constructs those kinds (MochaIME makes kind 2, BaseSyncer kind 3); some of their classes are library internals or not written
import json.JsonSource;

import util.CollectionUtils;

*/
import ui.TooltipUtils;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/* Imports replaced by the mended names, or used only by left-out code:
import n6.f_2;

import o6.d_2;

import q6.h_2;
import q6.i_2;
*/

import retrofit2.Call;
import retrofit2.Response;

import sync.SyncHelper;

import okio.BufferedSource;
/* Imports replaced by the mended names, or used only by left-out code:
import app.task.b_2;
import app.task.c_2;

import w6.l_2;
*/
/**
 * Runnable that carries up to four captured values, and kind selects which job run performs. The
 * slots are cast per case, so the constructor's arguments must match the order each case expects.
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunner(final Object first, final Object second, final Object third, final Object fourth, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        try {
            // Kind 2 shows the space-bar tooltip (MochaIME posts it as TooltipRunnable); every other
            // kind falls to the default branch, which performs the diff sync. Kinds 0 (an
            // event-transport backend's scheduling, library internals) and 1 (an events channel
            // send) are left out: their classes are missing and nothing constructs a TaskRunner with them.
            switch (this.kind) {
                case 2: {
                    Function1 showTooltip = (Function1)this.first;
                    SpaceBarTooltip tooltip = (SpaceBarTooltip)this.second;
                    KeyboardView keyboardView = (KeyboardView)this.third;
                    Function0 hideTooltip = (Function0)this.fourth;

                    Intrinsics.checkNotNullParameter(showTooltip, "$showTooltip");
                    Intrinsics.checkNotNullParameter(tooltip, "this$0");
                    Intrinsics.checkNotNullParameter(keyboardView, "$keyboardView");
                    Intrinsics.checkNotNullParameter(hideTooltip, "$hideTooltip");

                    Keyboard keyboard = keyboardView.getKeyboard();
                    // Key code 32 is the space character. If there is no keyboard or no space key,
                    // an empty rect at 0,0 is used.
                    Key key = keyboard != null ? keyboard.getKey(32) : null;
                    android.graphics.Rect spaceBarKey = key != null ? key.bounds : null;
                    if (spaceBarKey == null) {
                        spaceBarKey = new android.graphics.Rect();
                    }

                    android.graphics.Rect keyboardBound = new android.graphics.Rect();
                    // Fills keyboardBound with the view's on-screen visible rectangle. Key bounds
                    // are relative to the view, so this offset is added next.
                    keyboardView.getGlobalVisibleRect(keyboardBound);

                    // Space bar bounds in screen coordinates
                    spaceBarKey = new android.graphics.Rect(
                        keyboardBound.left + spaceBarKey.left,
                        keyboardBound.top + spaceBarKey.top,
                        keyboardBound.left + spaceBarKey.right,
                        keyboardBound.top + spaceBarKey.bottom
                    );

                    RectBounds bounds = new RectBounds(spaceBarKey);

                    // The tooltip is shown before the flag is saved, so a crash inside invoke
                    // leaves it eligible to show again.
                    showTooltip.invoke(TooltipUtils.createTooltip(tooltip.context, R.string.jalbedor_tooltip_space_key, hideTooltip, bounds));

                    android.content.SharedPreferences.Editor edit = tooltip.preferences.edit();
                    edit.putBoolean("space_bar_tooltip_displayed", true);
                    // apply writes asynchronously. A read right after this call still sees the
                    // in-memory value.
                    edit.apply();
                    return;
                }
/* LEFT OUT: kinds 0 and 1 and their imports: nothing constructs those kinds (MochaIME makes kind 2, BaseSyncer kind 3); some of their classes are library internals or not written
                case 1: {
                    SendRequest message = (SendRequest)this.first;
                    EventSender channel = (EventSender)this.second;
                    EventHandler callback = (EventHandler)this.third;
                    EventResponse response = (EventResponse)this.fourth;

                    channel.send(message.payload, callback, response);
                    return;
                }
*/
                default: {
                    final BaseSyncer syncer = (BaseSyncer)this.first;
                    final String startRef = (String)this.second;
                    final String headRef = (String)this.third;
                    final Ref.ObjectRef newItems = (Ref.ObjectRef)this.fourth;
                    Intrinsics.checkNotNullParameter(syncer, "this$0");
                    Intrinsics.checkNotNullParameter(startRef, "$startRef");
                    Intrinsics.checkNotNullParameter(headRef, "$headRef");
                    Intrinsics.checkNotNullParameter(newItems, "$newItems");
                    // Each lateinit field is checked before use. Access before initialisation
                    // throws instead of silently proceeding.
                    if (syncer.syncLog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("syncLog");
                        throw null;
                    }
                    final SyncDataType dataType = syncer.dataType;
                    SyncLog.log(dataType + " (getDiffSyncResult, currentRef=" + startRef + ", endRef: " + headRef + ")");
                    final SyncApi syncDiffApi = syncer.syncApi;
                    if (syncDiffApi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("syncDiffApi");
                        throw null;
                    }
                    // Page size for the diff request depends on the data type
                    int maxRecords;
                    // Relies on the enum's declaration order. Reordering or inserting SyncDataType
                    // constants changes which page size applies. Unlisted ordinals (4, 9 and any
                    // beyond 12) throw.
                    switch (dataType.ordinal()) {
                        case 0:
                        case 11:
                        case 12: {
                            maxRecords = 500;
                            break;
                        }
                        case 1:
                        case 2:
                        case 6:
                        case 7: {
                            maxRecords = 250;
                            break;
                        }
                        case 3:
                        case 5:
                        case 8: {
                            maxRecords = 1000;
                            break;
                        }
                        case 10: {
                            maxRecords = 2000;
                            break;
                        }
                        default: {
                            throw new MochaSdkException("Diff sync cannot get max records for " + dataType);
                        }
                    }
                    Call<ResponseBody> response = syncDiffApi.fetchNextHashes(startRef, headRef, maxRecords);
                    Intrinsics.checkNotNullParameter(response, "<this>");
                    // Synchronous network call that blocks this thread. A null body skips every
                    // database change and the ref save.
                    Response<ResponseBody> query = response.execute();
                    ResponseBody body = query.body();
                    DiffResult analyticsDao;
                    if (body != null) {
                        final DiffResultParser parser = new DiffResultParser(syncer.getJsonAdapterFactory(), syncer.itemClass);
                        final BufferedSource source = body.source();
                        // Parse the body, closing the source afterwards
                        try {
                            analyticsDao = parser.parse(JsonReader.of(source));
                        } catch (final Throwable throwable) {
                            try {
                                throw throwable;
                            } finally {
                                // Closes the source while keeping the parse error primary,
                                // attaching any close failure as suppressed.
                                CloseableKt.closeFinally(source, throwable);
                            }
                        }
                        CloseableKt.closeFinally(source, null);
                    } else {
                        analyticsDao = null;
                    }
                    if (analyticsDao != null) {
                        final List added = (List)analyticsDao.added;
                        // Rows are applied in chunks, and adds, updates and deletes run strictly
                        // in that order.
                        for (final List list : (List<List>)CollectionsKt.chunked(added, 500)) {
                            syncer.insertEntries(syncer.getDatabase().getDatabase(), list);
                        }
                        for (final List list2 : (List<List>)CollectionsKt.chunked((List)analyticsDao.updated, 500)) {
                            syncer.saveEntries(syncer.getDatabase().getDatabase(), list2);
                        }
                        for (final List list3 : (List<List>)CollectionsKt.chunked((List)analyticsDao.deleted, 500)) {
                            syncer.deleteEntries(syncer.getDatabase().getDatabase(), list3);
                        }
                        // Checked only after all writes. The IOException is meant to undo the
                        // writes, which relies on the surrounding transaction, so cancellation
                        // mid-loop is not detected earlier.
                        if (syncer.isCancelled()) {
                            throw new IOException(dataType + " (Rollback diff sync due to cancellation)");
                        }
                        final ClientConfigLoader clientConfigLoader = syncer.clientConfigLoader;
                        if (clientConfigLoader != null) {
                            final String clientId = clientConfigLoader.clientKey;
                            final String ref = (String)analyticsDao.ref;
                            // The new ref is saved only when the server returned one. Otherwise
                            // the next sync restarts from the same startRef.
                            if (ref != null) {
                                final SyncHelper helper = syncer.helper;
                                if (helper == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("helper");
                                    throw null;
                                }
                                helper.saveRef(ref, headRef, clientId);
                            }
                            // Passes the added rows back through the shared ref holder to the code
                            // that created this task.
                            newItems.element = added;
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("clientConfigLoader");
                        throw null;
                    }
                    return;
                }
/* LEFT OUT: kinds 0 and 1 and their imports: nothing constructs those kinds (MochaIME makes kind 2, BaseSyncer kind 3); some of their classes are library internals or not written
                case 0: {
                    c_2 transportBackendProvider = (c_2)this.first;
                    i_2 eventData = (i_2)this.second;
                    f_2 taskCallback = (f_2)this.third;
                    h_2 eventContext = (h_2)this.fourth;

                    Logger logger = c_2.f;
                    try {
                        // An unregistered backend name is reported to the callback as an
                        // IllegalArgumentException and is not thrown.
                        r6.h_2 backend = transportBackendProvider.c.a(eventData.a);
                        if (backend == null) {
                            String message = String.format("Transport backend '%s' is not registered", eventData.a);
                            logger.warning(message);
                            taskCallback.c(new IllegalArgumentException(message));
                            return;
                        }

                        h_2 postContext = ((d_2) backend).a(eventContext);
                        ((l_2) transportBackendProvider.e).k(new b_2(0, transportBackendProvider, eventData, postContext));
                        // A null argument signals successful scheduling only. Delivery happens
                        // later in the queued b_2 task.
                        taskCallback.c(null);
                    } catch (Exception e) {
                        logger.warning("Error scheduling event " + e.getMessage());
                        taskCallback.c(e);
                    }
                    return;
                }
*/
            }
        } catch (Throwable throwable) {
            // Passes checked exceptions such as IOException through run, which cannot declare
            // them, without wrapping.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates unchanged.
        // The method never actually returns.
        throw (T) thrown;
    }
}
