package androidx.activity;

/* LEFT OUT: state.StateHolder (case 14) is not written
import state.StateHolder;
LEFT OUT end */

import app.types.ComponentRegistry;
import app.types.Strings;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.sdk.internal.framework.database.LocalDataStore;

/* LEFT OUT: ui.ResourceIds and ui.ListenerWrapper (cases 14 and 9) are not written
import ui.ResourceIds;
import ui.ListenerWrapper;
LEFT OUT end */

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/* LEFT OUT: prefs.* (cases 24, 25) are not written; the keyboard's listener is app.ime.LifecycleListener (case 27)
import prefs.CompletionSignal;
import prefs.PreferencesWriter;

import app.ime.ButtonListener;
LEFT OUT end */
import app.ime.Navigator;
import app.ime.NavigationStack;
import app.ime.NetworkChangeCallback;
import app.ime.ViewsController;
import app.ime.LifecycleListener;
/* LEFT OUT: the code's ime.ViewsHandler is app.ime.ViewsHandler; only case 28 uses it, left out below (expand.ExpandListener, functions.Callback not written)
import ime.ViewsHandler;
LEFT OUT end */

/* LEFT OUT: the types of the cases left out below are not written
import logs.ErrorReporter;
import logs.CrashLogger;

import compat.ActivityCompatDebug;
import compat.ActivityLifecycleBridge;
import compat.ActivityRecreateHelper;
import compat.PendingCall;

import app.handlers.ServiceComponent;
import app.animation.DropdownController;
import app.animation.DropdownPresenter;
import app.dispatch3.WebViewLambda;

import viewmodel.ViewModelHolder;
import executor.TaskExecutor;
import ndk.NdkCrashReporter;
import config.ConfigurationHolder;
import telemetry.ReportCategory;
import requests.RequestSubmitter;
import requests.RequestHandle;
import requests.RequestCallback;
import sheets.SideSheetHelper;
import drag.SheetDragHelper;
import lists.CollectionUtils2;
import sets.CollectionUtils3;
import registry.ConfigurationRegistry;
import aware.ConfigurationAware;
import toggles.ToggleHolder;
import expand.ExpandListener;
import functions.Callback;
import worker.WorkerState;
import model.WorkSpecRecord;
import model.WorkSpecStore;
import futures.WorkFuture;
import futures.CancelledResult;
import logging.WorkerLog;
import constraints.ConstraintTracker;
import concurrent.PendingResult;
import impl.WorkRuntime;
LEFT OUT end */

/**
 * Runs one of many unrelated actions chosen by kind on target. The caller must pass a target whose
 * type matches the cast in that kind's branch. Kinds with no case of their own, such as 3 and 19,
 * fall to default and need a ToolbarView.
 */
public final /* synthetic */ class d_2 implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    /**
     * No check ties kind to obj here. A mismatch shows up only in run(), as a ClassCastException.
     */
    public /* synthetic */ d_2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean popupShowing;
        int kind = this.kind;
        // This is used as a flag: 1 once the activity has been recreated, so the fallback below is
        // skipped.
        int recreated = 0;
        switch (kind) {
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
/* LEFT OUT: cases 1, 2 and 4 (androidx.activity and ActivityRecreator internals: n_2, p_2, compat.*, androidx.appcompat.widget.j_2 are not written); nothing in the project constructs these kinds
            case 1:
                n_2 pendingRunner = (n_2) this.target;
                Runnable runnable = pendingRunner.c;
                // The pending runnable runs at most once and is then cleared. If it throws, c
                // stays set and a later run would call it again.
                if (runnable != null) {
                    runnable.run();
                    pendingRunner.c = null;
                    return;
                }
                return;
            case 2:
                p_2.a((p_2) this.target);
                return;
            case 4:
                Activity activity = (Activity) this.target;
                int debugFlags = ActivityCompatDebug.flags;
                // An activity that is already finishing is never recreated.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 a plain recreate() is used with no reflection.
                    if (sdkInt >= 28) {
                        Class threadClass = ActivityRecreateHelper.activityThreadClass;
                        activity.recreate();
                        recreated = 1;
                    } else {
                        Class threadClass = ActivityRecreateHelper.activityThreadClass;
                        // Only API 26 and 27 go through the reflective requestRelaunch call. Other
                        // levels below 28 still call recreate(), but with the lifecycle bridge
                        // registered around it.
                        boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                        Method method = ActivityRecreateHelper.requestRelaunchMethod;
                        // The reflective path is tried only when the needed handles were resolved:
                        // requestRelaunchMethod on API 26 and 27, and at least one performStop
                        // method on every level. Otherwise recreated stays 0 and a plain
                        // recreate() runs below.
                        if (!(needsRelaunch && method == null
                                || ActivityRecreateHelper.performStopMethod == null && ActivityRecreateHelper.performStopLegacyMethod == null)) {
                            // Any failure on the reflective path falls back to a plain recreate() below.
                            try {
                                Object token = ActivityRecreateHelper.tokenField.get(activity);
                                // A null token or a null activity thread skips the reflective
                                // path. The activity then gets a plain recreate().
                                if (token != null) {
                                    Object activityThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        ActivityLifecycleBridge activityLifecycleBridge = new ActivityLifecycleBridge(activity);
                                        // The bridge is registered before the relaunch call so it
                                        // can observe the callbacks that call triggers. A second
                                        // task is posted in finally, so it is queued even if the
                                        // call throws.
                                        application.registerActivityLifecycleCallbacks(activityLifecycleBridge);
                                        Handler handler = ActivityRecreateHelper.mainHandler;
                                        handler.post(new androidx.appcompat.widget.j_2(activityLifecycleBridge, token, 2));
                                        try {
                                            if (needsRelaunch) {
                                                method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new androidx.appcompat.widget.j_2(application, activityLifecycleBridge, 3));
                                        }
                                        // This is set only after the relaunch call returns
                                        // normally. A throw leaves recreated at 0, which brings on
                                        // the plain recreate() below, so the activity is recreated
                                        // either way.
                                        recreated = 1;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    if (recreated == 0) {
                        activity.recreate();
                        return;
                    }
                    return;
                }
                return;
LEFT OUT end */
            case 5:
                View view = (View) this.target;
                Object systemService = view.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).showSoftInput(view, 0);
                return;
/* LEFT OUT: cases 6 to 17 (ProcessLifecycleOwner, WorkManager, Datadog NDK report and other library internals: their shortened fields and types are not written); nothing in the project constructs these kinds
            case 6:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                ProcessLifecycleOwner instance = ProcessLifecycleOwner.j;
                // A pause is dispatched only when c is 0, and d records that it happened.
                if (lifecycleOwner.c == 0) {
                    lifecycleOwner.d = true;
                    lifecycleOwner.g.e(Lifecycle.Event.ON_PAUSE);
                }
                // A stop is dispatched only when b is 0 and a pause has already been dispatched.
                // Keeping this order means ON_STOP never comes before ON_PAUSE.
                if (lifecycleOwner.b == 0 && lifecycleOwner.d) {
                    lifecycleOwner.g.e(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.e = true;
                    return;
                }
                return;
            case 7:
                closeResourcesAndReset();
                return;
            case 8:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                // b is cancelled only when c has settled to a cancelled result. Any other state
                // leaves it running.
                if (coroutineWorker.c.value instanceof CancelledResult) {
                    coroutineWorker.b.cancel(null);
                    return;
                }
                return;
            case 9:
                runConstraintWork();
                return;
            case 10:
                NdkCrashReporter ndkCrashReporter = (NdkCrashReporter) this.target;
                File directory = ndkCrashReporter.ndkDirectory;
                if (com.bumptech.glide.e_2.S(directory)) {
                    try {
                        File[] files = (File[]) com.bumptech.glide.e_2.q0(directory, null, WebViewLambda.listFilesHandler);
                        if (files != null) {
                            for (File file : files) {
                                String name = file.getName();
                                if (name != null) {
                                    // Names are matched by hash first and then confirmed with
                                    // equals(), so a colliding name is ignored. Files with any
                                    // other name are skipped.
                                    switch (name.hashCode()) {
                                        case -528983909:
                                            if (name.equals("network_information")) {
                                                byte[] networkBytes = ndkCrashReporter.fileReader.readBytes(file);
                                                // An empty file leaves the field null instead of an
                                                // empty string.
                                                ndkCrashReporter.networkInfo = networkBytes.length == 0 ? null : new String(networkBytes, jm.a_2.a);
                                                break;
                                            } else {
                                                break;
                                            }
                                        case 75377097:
                                            if (name.equals("last_view_event")) {
                                                ndkCrashReporter.lastViewEvent = NdkCrashReporter.readLastViewEvent(file, ndkCrashReporter.eventParser);
                                                break;
                                            } else {
                                                break;
                                            }
                                        case 408381112:
                                            if (name.equals("user_information")) {
                                                byte[] userBytes = ndkCrashReporter.fileReader.readBytes(file);
                                                ndkCrashReporter.userInfo = userBytes.length == 0 ? null : new String(userBytes, jm.a_2.a);
                                                break;
                                            } else {
                                                break;
                                            }
                                        case 1847397036:
                                            if (name.equals("crash_log")) {
                                                ndkCrashReporter.crashLog = com.bumptech.glide.e_2.n0(file);
                                                break;
                                            } else {
                                                break;
                                            }
                                    }
                                }
                            }
                        }
                    } catch (SecurityException securityException) {
                        ((CrashLogger) ndkCrashReporter.logger).log(5, CollectionUtils2.listOfAll(new ReportCategory[]{ReportCategory.MAINTAINER, ReportCategory.TELEMETRY}), "Error while trying to read the NDK crash directory", securityException);
                    } finally {
                        // cleanUp() runs whether reading succeeded, hit a SecurityException, or
                        // threw something else. Only a SecurityException is logged; other
                        // exceptions propagate after cleanup.
                        ndkCrashReporter.cleanUp();
                    }
                    return;
                }
                return;
            case 11:
                ErrorReporter errorReporter = (ErrorReporter) this.target;
                int reporterCount = ErrorReporter.instanceCount;
                errorReporter.processPending();
                return;
            case 12:
                ConfigurationHolder configurationHolder = (ConfigurationHolder) this.target;
                int configReporterCount = ErrorReporter.instanceCount;
                ComponentRegistry registry = ConfigurationRegistry.current;
                if ((Object) registry instanceof ConfigurationAware) {
                    ConfigurationAware configurationAware = (ConfigurationAware) (Object) registry;
                    return;
                }
                return;
            case 13:
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.target;
                ((TaskExecutor) viewModelHolder.executor).execute(new PendingCall(viewModelHolder, 6));
                return;
            case 14:
                StateHolder stateHolder = (StateHolder) this.target;
                int resourceBase = ResourceIds.base;
                stateHolder.refresh();
                return;
            case 15:
                ((ServiceComponent) this.target).binding.refresh();
                return;
            case 16:
                RequestHandle requestHandle = (RequestHandle) this.target;
                // The completed flag makes this idempotent: the callback fires and the handle
                // leaves the owner's pending set at most once. The callback may be null, and the
                // handle is still removed.
                if (!requestHandle.completed) {
                    RequestCallback requestCallback = requestHandle.callback;
                    if (requestCallback != null) {
                        requestCallback.onComplete(requestHandle.result);
                    }
                    requestHandle.owner.pendingHandles.remove(requestHandle);
                    requestHandle.completed = true;
                    return;
                }
                return;
            case 17:
                RequestSubmitter requestSubmitter = (RequestSubmitter) this.target;
                requestSubmitter.submit(null);
                return;
LEFT OUT end */
            case 18:
                ((MediaCodec) this.target).start();
                return;
/* LEFT OUT: cases 20 to 26 (SideSheet, dropdown, toggle, preferences queue, Firebase messaging internals and an outlined null check: their types are not written); nothing in the project constructs these kinds
            case 20:
                SideSheetHelper sideSheetHelper = (SideSheetHelper) this.target;
                // pending is cleared first so that settle() can schedule this runnable again.
                sideSheetHelper.pending = false;
                SheetDragHelper sheetDragHelper = ((SideSheetBehavior) sideSheetHelper.behavior).i;
                // While the drag helper is still settling, settling continues toward targetState.
                // Once it stops, s(targetState) is applied only if h equals 2.
                if (sheetDragHelper != null && sheetDragHelper.continueSettling()) {
                    sideSheetHelper.settle(sideSheetHelper.targetState);
                    return;
                }
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetHelper.behavior;
                if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.s(sideSheetHelper.targetState);
                    return;
                }
                return;
            case 21:
                ((DropdownController) this.target).setPopupVisible(true);
                return;
            case 22:
                DropdownPresenter dropdownPresenter = (DropdownPresenter) this.target;
                popupShowing = dropdownPresenter.autoCompleteTextView.isPopupShowing();
                dropdownPresenter.setPopupVisible(popupShowing);
                // popupVisible is set to the popup's actual state, read just before.
                dropdownPresenter.popupVisible = popupShowing;
                return;
            case 23:
                ToggleHolder toggleHolder = (ToggleHolder) this.target;
                Object lock = ToggleHolder.lock;
                toggleHolder.setActive(false);
                return;
            case 24:
                commitPreferences();
                return;
            case 25:
                CompletionSignal completionSignal = (CompletionSignal) this.target;
                completionSignal.intent.getAction();
                completionSignal.taskSource.trySetResult(null);
                return;
            case 26:
                // This branch never returns normally. throw null raises a NullPointerException
                // once checkValue returns.
                Strings.checkValue(this.target);
                throw null;
LEFT OUT end */
            case 27:
                MochaIME mochaIME = (MochaIME) this.target;
                int networkStatus = NetworkChangeCallback.$stable;
                for (LifecycleListener buttonListener : CollectionsKt.toSet(mochaIME.lifecycleEventListeners)) {
                    buttonListener.onRefresh();
                }
                return;
/* LEFT OUT: case 28 (ExpandableRecyclerView's settle callback: expand.ExpandListener and functions.Callback are not written); nothing in the project constructs this kind
            case 28:
                ExpandableRecyclerView expandableRecyclerView = (ExpandableRecyclerView) this.target;
                int mode = ExpandableRecyclerView.DEFAULT_MODE;
                ViewsHandler viewsHandler = expandableRecyclerView.viewsHandler;
                int currentHeight = ((ViewsController) viewsHandler).getCurrentHeight();
                // Only the two end heights fire callbacks; a height in between fires nothing. The
                // expand listener is always called before the matching callback.
                if (currentHeight == expandableRecyclerView.getMaxExpandHeight()) {
                    ExpandListener expandListener = expandableRecyclerView.expandListener;
                    if (expandListener != null) {
                        expandListener.onExpandChanged(true);
                    }
                    Callback callback = expandableRecyclerView.onExpanded;
                    if (callback != null) {
                        callback.invoke();
                    }
                } else if (currentHeight == expandableRecyclerView.getCollapsedHeight()) {
                    ExpandListener collapseListener = expandableRecyclerView.expandListener;
                    if (collapseListener != null) {
                        collapseListener.onExpandChanged(false);
                    }
                    Callback collapseCallback = expandableRecyclerView.onCollapsed;
                    if (collapseCallback != null) {
                        collapseCallback.invoke();
                    }
                }
                return;
LEFT OUT end */
            default:
                ToolbarView toolbarView = (ToolbarView) this.target;
                int initialValue = ToolbarView.INITIAL_VALUE;
                Navigator navigator = toolbarView.navigator;
                ((NavigationStack) navigator).clear();
                return;
        }
    }

    /**
     * Under the lock, opened is cleared before the scheduler is cancelled and the closeable is
     * closed. Any exception, including a checked one from close(), is rethrown unchecked after the
     * lock is released.
     */
/* LEFT OUT: the bodies of cases 7, 9 and 24 (WorkerState, PreferencesWriter, WorkManager internals are not written)
    private final void closeResourcesAndReset() {
        try {
            WorkerState workerState = (WorkerState) this.target;
            synchronized (workerState.lock) {
                workerState.opened = false;
                workerState.scheduler.cancel();
                Closeable closeable = workerState.closeable;
                if (closeable != null) {
                    closeable.close();
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The return type
        // lets callers write "throw sneakyThrow(e)" so the compiler sees the branch end.
        throw (T) thrown;
    }

    private final void commitPreferences() {
        PreferencesWriter preferencesWriter = (PreferencesWriter) this.target;
        // The queue's own monitor is held while it is read. Writers that lock the same queue
        // cannot change it during the loop.
        synchronized ((ArrayDeque) preferencesWriter.queue) {
            SharedPreferences.Editor edit = ((SharedPreferences) preferencesWriter.preferences).edit();
            String str = (String) preferencesWriter.key;
            StringBuilder sb = new StringBuilder();
            // Every entry is followed by the separator, including the last. For example, entries
            // "a" and "b" with separator "," store "a,b,". An empty queue stores "".
            for (String entry : (ArrayDeque<String>) preferencesWriter.queue) {
                sb.append(entry);
                sb.append((String) preferencesWriter.separator);
            }
            // commit() writes synchronously on the calling thread and returns only once the write
            // is done.
            edit.putString(str, sb.toString()).commit();
        }
    }

    private final void runConstraintWork() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        // If the worker's future already holds a cancelled result, nothing is started and the
        // future is left as it is.
        if (!(constraintTrackingWorker.e.value instanceof CancelledResult)) {
            String className = constraintTrackingWorker.getInputData().c("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
            androidx.work.t_2.a();
            // A missing or empty class name falls through to the r_2.a() result at the end.
            if (className != null && className.length() != 0) {
                constraintTrackingWorker.f = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.b);
                // A null delegate from the factory also falls through to the r_2.a() result at the
                // end.
                if (constraintTrackingWorker.f != null) {
                    WorkRuntime workRuntime = WorkRuntime.getInstance(constraintTrackingWorker.getApplicationContext());
                    WorkSpecStore workSpecStore = workRuntime.database.workSpecDao();
                    String uuid = constraintTrackingWorker.getId().toString();
                    WorkSpecRecord workSpec = workSpecStore.getWorkSpec(uuid);
                    // If no work spec is stored for this worker's id, the future is set to
                    // r_2.a().
                    if (workSpec != null) {
                        LocalDataStore localDataStore = workRuntime.trackers;
                        ConstraintTracker constraintTracker = new ConstraintTracker(localDataStore, constraintTrackingWorker);
                        constraintTracker.track(CollectionUtils2.listOf(workSpec));
                        String uuid2 = constraintTrackingWorker.getId().toString();
                        // Constraints are checked for this worker's own id, with the tracker just
                        // given its spec.
                        if (constraintTracker.areConstraintsMet(uuid2)) {
                            int startLogLevel = WorkerLog.level;
                            try {
                                androidx.work.s_2 delegate = constraintTrackingWorker.f;
                                PendingResult startWork = delegate.startWork();
                                // The delegate's result is handled by the listener on the
                                // background executor. This method returns without setting the
                                // future itself.
                                startWork.addListener(new ListenerWrapper(11, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
                                return;
                            } catch (Throwable throwable) {
                                int errorLogLevel = WorkerLog.level;
                                synchronized (constraintTrackingWorker.c) {
                                    // If startWork() throws, the result depends on d under lock c:
                                    // p_2 when d is set, r_2.a() otherwise.
                                    if (constraintTrackingWorker.d) {
                                        WorkFuture retryFuture = constraintTrackingWorker.e;
                                        retryFuture.set(new androidx.work.p_2());
                                    } else {
                                        WorkFuture failureFuture = constraintTrackingWorker.e;
                                        failureFuture.set(androidx.work.r_2.a());
                                    }
                                    return;
                                }
                            }
                        } else {
                            int unmetLogLevel = WorkerLog.level;
                            WorkFuture unmetFuture = constraintTrackingWorker.e;
                            // Unmet constraints give p_2, the same result as a throwing delegate
                            // while d is set.
                            unmetFuture.set(new androidx.work.p_2());
                            return;
                        }
                    }
                    WorkFuture missingSpecFuture = constraintTrackingWorker.e;
                    int missingSpecLogLevel = WorkerLog.level;
                    missingSpecFuture.set(androidx.work.r_2.a());
                    return;
                }
            }
            int failureLogLevel = WorkerLog.level;
            WorkFuture future = constraintTrackingWorker.e;
            future.set(androidx.work.r_2.a());
        }
    }
LEFT OUT end */
}
