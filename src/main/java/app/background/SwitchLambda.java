package app.background;

/* LEFT OUT: imports of the left-out kinds' classes (library internals, and app classes not written)
import app.home.nav.FunctionReferenceAdapter;

import am.a1_2;
import am.e1_2;
import am.g0_2;

LEFT OUT end */
import android.content.Context;
/* LEFT OUT: imports of the left-out kinds' classes (library internals, and app classes not written)
import android.graphics.drawable.Drawable;
import android.net.NetworkRequest;
import android.os.CancellationSignal;
LEFT OUT end */
import android.view.View;
/* LEFT OUT: imports of the left-out kinds' classes (library internals, and app classes not written)
import android.widget.ImageView;
LEFT OUT end */
import android.widget.PopupMenu;
/* LEFT OUT: imports of the left-out kinds' classes (library internals, and app classes not written)

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.n0_2;

import app.chat.ChatLambda;
import app.chat.MessageEntry;

import bn.g1_2;

import callbacks.ConsumerLambda;

import categories.CategoryItem;

import cl.b0_2;
import cl.x_2;

import com.calsara.keyboard.features.mainApp.themes.themes.ThemeDownloadProgress;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeDownloadStatus;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeItem;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeListController;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemePickerListener;
import com.qualeren.sdk.internal.framework.database.j0_2;
LEFT OUT end */
import com.qualeren.sdk.search.MochaSearchWidget;
import com.qualeren.sdk.search.PopupMenuUpdater;
import com.qualeren.sdk.search.SearchMenuItemClickListener;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;
/* LEFT OUT: imports of the left-out kinds' classes (library internals, and app classes not written)

import databinding.ThemePreviewBinding;

import downloads.DownloadCompletedEvent;
import downloads.DownloadEvent;
import downloads.DownloadFailedEvent;
import downloads.DownloadProgressEvent;
import app.themes.ThemeRepository;

import errors.ErrorPresenter;

import g7.h0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import ji.a0_2;

import jl.f_2;

import kj.p_2;

import lists.CategoryAdapter;

import lk.g_2;
import lk.w0;

import lm.y0_2;

import menu.CategoryMenu;

import messages.ChatMessage;

import app.ime.NavigationStack;

import app.network.NetworkCallback;
import app.network.NetworkMonitor;

import ok.i0_2;
import ok.s0_2;
import ok.u;

import preview.ThemePickerFragment;
import preview.ThemePreviewScreen;

import qa.n1_2;

import ql.c_2;

import render.ThemePreviewRenderer;

import rk.q_2;
import rk.w_2;

import app.keyboard.callbacks.SchedulerProvider;

import theme.BuiltInTheme;
import themes.KeyboardTheme;
import theme.KeyboardThemesRepository;

import tk.r_2;

import app.chat2.TopicSyncer;

import wj.k_2;
import wj.l_2;

import wk.d_2;

import xk.i_2;
import xk.n_2;
import xk.o_2;
import xk.s_2;
import xk.v_2;

import zl.t_2;
LEFT OUT end */
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Several single-argument lambdas merged into one class; id selects the body.
public final class SwitchLambda extends Lambda implements Function1 {
    public final int id;
    public final Object capture1;
    public final Object capture2;

    public SwitchLambda(int id, Object capture1, Object capture2) {
        super(1);
        this.id = id;
        this.capture1 = capture1;
        this.capture2 = capture2;
    }

/* LEFT OUT: kinds 17/22 (getContributedClassifier): kotlin-reflect internals, which nothing in the project reaches
    public final g_2 getContributedClassifier(f_2 name) {
        g_2 classifier = null;
        switch (id) {
            case 17: {
                uj.a_2.q(name, "name");
                o_2 owner = (o_2) this.capture1;
                // The name is resolved in a fixed order: nested Java classes first, then generated
                // classes, then enum entries. A name matching none of these returns null.
                boolean contains = ((Set) owner.r.c()).contains(name);
                g_2 ownerDescriptor = owner.n;
                if (contains) {
                    com.qualeren.sdk.events.internal.data.b_2 context = (com.qualeren.sdk.events.internal.data.b_2) this.capture2;
                    qk.b_2 classFinder = ((wk.a_2) context.b).b;
                    jl.b_2 ownerClassId = c_2.f(ownerDescriptor);
                    uj.a_2.n(ownerClassId);
                    jl.b_2 nestedClassId = ownerClassId.d(name);
                    al.g_2 outerClass = owner.o;
                    q_2 javaClass = classFinder.a(new r_2(nestedClassId, outerClass, 2));
                    if (javaClass != null) {
                        i_2 descriptor = new i_2(context, ownerDescriptor, javaClass, null);
                        ((ie.a_2) ((wk.a_2) context.b).s).getClass();
                        classifier = descriptor;
                    }
                } else if (((Set) owner.s.c()).contains(name)) {
                    com.qualeren.sdk.events.internal.data.b_2 context = (com.qualeren.sdk.events.internal.data.b_2) this.capture2;
                    lj.b_2 generated = new lj.b_2();
                    ((rl.a_2) ((wk.a_2) context.b).x).c(context, ownerDescriptor, name, generated);
                    kj.f_2 generatedClasses = k_2.h(generated);
                    int count = generatedClasses.d();
                    // Zero generated classes gives null. More than one with the same name is
                    // treated as an error rather than silently picking one.
                    if (count != 0) {
                        if (count != 1) {
                            String message = ("Multiple classes with same name are generated: " + generatedClasses).toString();
                            throw new IllegalStateException(message);
                        }
                        classifier = (g_2) p_2.L1(generatedClasses);
                    }
                } else {
                    w_2 enumEntry = (w_2) ((Map) owner.t.c()).get(name);
                    if (enumEntry != null) {
                        com.qualeren.sdk.events.internal.data.b_2 context = (com.qualeren.sdk.events.internal.data.b_2) this.capture2;
                        t_2 storage = context.f();
                        n_2 computeNames = new n_2(owner, 2);
                        zl.p_2 lockBasedStorage = (zl.p_2) storage;
                        lockBasedStorage.getClass();
                        zl.k_2 lazyNames = new zl.k_2(lockBasedStorage, computeNames);
                        // Each enum entry is built as a classifier whose member names are computed
                        // lazily through the storage manager.
                        classifier = u.H0(context.f(), owner.n, name, lazyNames, h0_2.Z1(context, enumEntry), ((j6.a_2) ((wk.a_2) context.b).j).K(enumEntry));
                    }
                }
                return classifier;
            }
            default: {
                uj.a_2.q(name, "name");
                j0_2 enumEntries = (j0_2) this.capture1;
                el.t_2 entryProto = (el.t_2) ((Map) enumEntries.a).get(name);
                if (entryProto != null) {
                    yl.i_2 classDescriptor = (yl.i_2) this.capture2;
                    classifier = u.H0(classDescriptor.m.g(), classDescriptor, name, (zl.r_2) enumEntries.c, new yl.a_2(classDescriptor.m.g(), new d_2(3, classDescriptor, entryProto)), w0.a);
                }
                return classifier;
            }
        }
    }
LEFT OUT end */

/* LEFT OUT: kinds 6/8 (the theme picker's onValue): ThemeItem, ThemeListController, ThemePreviewRenderer, preview.ThemePickerFragment/ThemePreviewScreen and ThemePreviewBinding are not written and nothing constructs these kinds (the main app's picker is r1.ThemePickerPresenter)
    public final void onValue(BuiltInTheme selectedTheme) {
        switch (id) {
            case 6: {
                ThemeItem item = (ThemeItem) this.capture1;
                uj.a_2.n(selectedTheme);
                item.getClass();
                item.theme = selectedTheme;
                ThemeListController controller = (ThemeListController) this.capture2;
                // The picker is shown at most once per controller. pickerShown is set before the
                // listener is called, so repeated values do not reopen it.
                if (!controller.pickerShown) {
                    controller.pickerShown = true;
                    ThemePickerListener listener = controller.pickerListener;
                    if (listener != null) {
                        listener.showPicker(item);
                    }
                }
                return;
            }
            default: {
                ThemePreviewRenderer renderer = (ThemePreviewRenderer) this.capture1;
                // The enabled state is worked out only on the first value, while cachedEnabled is
                // still null. Later values skip this block and only update the theme and redraw.
                if ((Boolean) renderer.cachedEnabled == null) {
                    renderer.ready = false;
                    ThemePreviewScreen screen = (ThemePreviewScreen) this.capture2;
                    Object repository = renderer.repository;
                    KeyboardThemesRepository themesRepository = (KeyboardThemesRepository) repository;
                    uj.a_2.n(selectedTheme);
                    // For the currently selected theme, the state comes from the repository's
                    // enabled flag. For any other theme, it falls back to h0_2.j.
                    boolean enabled = ((ThemeRepository) themesRepository).isSelected(selectedTheme)
                            ? ((ThemeRepository) (KeyboardThemesRepository) repository).isEnabled()
                            : h0_2.j;
                    ThemePickerFragment fragment = (ThemePickerFragment) screen;
                    fragment.themeEnabled = enabled;
                    ThemePreviewBinding binding = fragment.binding;
                    if (binding != null) {
                        SwitchCompat switchCompat = binding.enableSwitch;
                        if (switchCompat != null) {
                            boolean isChecked = switchCompat.isChecked();
                            boolean themeEnabled = fragment.themeEnabled;
                            // The switch is only touched when its state differs from the computed
                            // value. jumpDrawablesToCurrentState then skips the toggle animation
                            // for this programmatic change.
                            if (isChecked != themeEnabled) {
                                switchCompat.setChecked(themeEnabled);
                                switchCompat.jumpDrawablesToCurrentState();
                            }
                        }
                    }
                    renderer.cachedEnabled = fragment.themeEnabled;
                    renderer.ready = true;
                }
                // The theme is assigned before getDrawable, so the drawable reflects the newly
                // selected theme.
                renderer.theme = selectedTheme;
                Drawable drawable = renderer.getDrawable();
                if (drawable != null) {
                    ThemePreviewBinding binding = ((ThemePickerFragment) (ThemePreviewScreen) this.capture2).binding;
                    if (binding != null) {
                        ImageView imageView = binding.previewImage;
                        if (imageView != null) {
                            imageView.setImageDrawable(drawable);
                        }
                    }
                }
                renderer.render();
                return;
            }
        }
    }
LEFT OUT end */

/* LEFT OUT: kinds 25/default (buildSerialDescriptor): kotlinx.serialization internals, which nothing in the project reaches
    public final void buildSerialDescriptor(zm.a_2 builder) {
        switch (id) {
            case 25: {
                uj.a_2.q(builder, "$this$buildSerialDescriptor");
                zm.a_2.a(builder, "type", g1_2.b);
                ym.f_2 serializer = (ym.f_2) this.capture1;
                zm.a_2.a(builder, "value",
                        n1_2.j("kotlinx.serialization.Sealed<" + serializer.a.c() + ">", zm.i_2.a, new zm.g_2[0],
                        new e1_2((ym.b_2[]) this.capture2, 9)));
                List annotations = serializer.b;
                uj.a_2.q(annotations, "<set-?>");
                builder.a = annotations;
                return;
            }
            default: {
                uj.a_2.q(builder, "$this$buildSerialDescriptor");
                Enum[] values = ((bn.u) this.capture1).a;
                String serialName = (String) this.capture2;
                for (Enum value : values) {
                    zm.h_2 descriptor = n1_2.j(serialName + "." + value.name(), zm.l_2.d, new zm.g_2[0], ChatLambda.z);
                    zm.a_2.a(builder, value.name(), descriptor);
                }
                return;
            }
        }
    }
LEFT OUT end */

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object result = null;
        boolean flag = false;
        switch (id) {
/* LEFT OUT: kinds 0-12: library internals nothing reaches (0 androidx.concurrent's future completer, 3 Room's query cancellation, 4/5 a library's upload interval, 11 a pending-flag LiveData); app kinds nothing constructs and whose classes are not written (6-8 the theme list's download/picker: ThemeListController, ThemeItem, DownloadEvent; 9 CategoryMenu, CategoryItem; 12 a CSV reader's line; 10 app.network.NetworkMonitor registers its callback itself)
            case 0:
                invoke((Throwable) obj);
                return unit;
            case 3:
                invoke((Throwable) obj);
                return unit;
            case 4: {
                // Case 5 adapts the interval after each emission. The capture1 flag picks which
                // way it moves. Each step is bounded by the fields j (floor) and k (ceiling).
                y5.a_2 value = (y5.a_2) obj;
                uj.a_2.q(value, "it");
                ((vj.c_2) this.capture1).invoke((z5.a_2) this.capture2, value);
                return unit;
            }
            case 5: {
                e6.d_2 emitter = (e6.d_2) obj;
                uj.a_2.q(emitter, "it");
                // Grow the interval by 10% up to the maximum, or shrink it by 10% down to the minimum.
                if (((k4.e_2) this.capture1).b) {
                    emitter.a(false);
                    c6.b_2 interval = (c6.b_2) this.capture2;
                    // Example: with i = 1000 the increase gives 1100. If k is 1050, the min clamps
                    // i to 1050, so the interval never passes k.
                    long increased = uj.a_2.b1(interval.i * 1.1);
                    interval.i = Math.min(interval.k, increased);
                } else {
                    emitter.a(true);
                    c6.b_2 interval = (c6.b_2) this.capture2;
                    // Example: with i = 1000 the decrease gives 900. If j is 950, the max clamps i
                    // to 950, so the interval never drops below j.
                    long decreased = uj.a_2.b1(interval.i * 0.9);
                    interval.i = Math.max(interval.j, decreased);
                }
                return unit;
            }
            case 6:
                onValue((BuiltInTheme) obj);
                return unit;
            case 7: {
                DownloadEvent event = (DownloadEvent) obj;
                uj.a_2.q(event, "state");
                ThemeListController controller = (ThemeListController) this.capture1;
                ArrayList items = controller.items;
                ArrayList themeItems = new ArrayList<>();
                for (Object candidate : items) {
                    if (candidate instanceof ThemeItem) {
                        themeItems.add(candidate);
                    }
                }
                // This finds the first theme item whose theme id equals the event's theme id. If
                // no item matches, found ends as null and the event is ignored.
                Iterator iterator = themeItems.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!uj.a_2.d(((ThemeItem) found).theme.getId(), event.getThemeId()));
                ThemeItem item = (ThemeItem) found;
                if (item != null) {
                    // While a download is active, events for any other theme are dropped. Without
                    // this check, a late event from an earlier download could overwrite the status
                    // of an unrelated item.
                    if (controller.activeDownload != null) {
                        String itemId = item.theme.getId();
                        ThemeItem active = controller.activeDownload;
                        KeyboardTheme activeTheme;
                        String activeId;
                        if (active != null && (activeTheme = active.theme) != null) {
                            activeId = activeTheme.getId();
                        } else {
                            activeId = null;
                        }
                        // Only the item that is currently downloading receives updates.
                        if (!uj.a_2.d(itemId, activeId)) {
                            return unit;
                        }
                    }
                    if (event instanceof DownloadProgressEvent) {
                        // A progress event claims the active slot for this item. Later events for
                        // other themes are then filtered out until this item fails or completes.
                        controller.activeDownload = item;
                        float progress = ((DownloadProgressEvent) event).progress;
                        item.status = new ThemeDownloadProgress(progress);
                        // Every status change is followed by notifyPropertyChanged(16) so that
                        // bound views refresh.
                        item.notifyPropertyChanged(16);
                    } else {
                        boolean failed = event instanceof DownloadFailedEvent;
                        ErrorPresenter errorPresenter = controller.errorPresenter;
                        if (failed) {
                            // The active slot is cleared before the error is reported, so the next
                            // download can claim it.
                            controller.activeDownload = null;
                            // The error is shown only while a picker listener is attached.
                            if (controller.pickerListener != null) {
                                errorPresenter.showError(((DownloadFailedEvent) event).error);
                            }
                            item.status = ThemeDownloadStatus.FAILED;
                            item.notifyPropertyChanged(16);
                        } else if (event instanceof DownloadCompletedEvent) {
                            controller.activeDownload = null;
                            item.status = ThemeDownloadStatus.COMPLETED;
                            item.notifyPropertyChanged(16);
                            String themeId = event.getThemeId();
                            // Installation subscribes on the io scheduler and delivers its result
                            // on the main thread. The ordering of the two wrappers matters:
                            // subscribe first, observe second.
                            xi.a_2 install = ((ThemeRepository) controller.repository).installTheme(themeId);
                            SchedulerProvider schedulerProvider = (SchedulerProvider) controller.schedulers;
                            ji.z_2 ioScheduler = schedulerProvider.io();
                            xi.f_2 subscribed = new xi.f_2(install, ioScheduler, 0);
                            ji.z_2 mainScheduler = schedulerProvider.mainThread();
                            a0_2 observed = new xi.f_2(subscribed, mainScheduler, 1);
                            // When installation succeeds, id 6 stores the selected theme on the
                            // item and opens the picker once.
                            SwitchLambda onInstalled = new SwitchLambda(6, item, controller);
                            ConsumerLambda onSuccess = new ConsumerLambda(12, onInstalled);
                            FunctionReferenceAdapter showError = new FunctionReferenceAdapter(errorPresenter, 4);
                            ConsumerLambda onError = new ConsumerLambda(13, showError);
                            ri.i_2 observer = new ri.i_2(onSuccess, onError);
                            observed.c(observer);
                            li.a_2 disposables = (li.a_2) this.capture2;
                            // Any earlier install subscription is removed from the container
                            // before the new one is tracked. At most one install observer is held
                            // per controller.
                            li.b_2 previous = controller.downloadDisposable;
                            if (previous != null) {
                                disposables.h(previous);
                            }
                            controller.downloadDisposable = observer;
                            disposables.a(observer);
                        }
                    }
                }
                return unit;
            }
            case 8:
                onValue((BuiltInTheme) obj);
                return unit;
            case 9: {
                List list = (List) obj;
                CategoryMenu categoryMenu = (CategoryMenu) this.capture1;
                uj.a_2.n(list);
                ArrayList children = categoryMenu.collectItems(0, list);
                // An empty child list means this category has no subcategories. If nothing was
                // selected before, the menu navigates back. Otherwise the tapped item is
                // deselected and the previous selection is restored.
                if (children.isEmpty()) {
                    if (categoryMenu.selectedItem == null) {
                        ((NavigationStack) categoryMenu.navigation).pop();
                    } else {
                        ((CategoryItem) this.capture2).setSelected(false);
                        CategoryItem selected = categoryMenu.selectedItem;
                        if (selected != null) {
                            selected.setSelected(true);
                        }
                    }
                } else {
                    // This is a non-empty level. The tapped item becomes the selection and its
                    // children replace the shown items.
                    categoryMenu.selectedItem = (CategoryItem) this.capture2;
                    categoryMenu.items = children;
                    CategoryAdapter adapter = categoryMenu.adapter;
                    if (adapter != null) {
                        adapter.submitItems(children);
                    }
                }
                return unit;
            }
            case 10: {
                // Register the network callback for the first subscriber only.
                if (((AtomicInteger) this.capture1).incrementAndGet() == 1) {
                    NetworkMonitor networkMonitor = (NetworkMonitor) this.capture2;
                    NetworkRequest networkRequest = networkMonitor.request;
                    NetworkCallback callback = networkMonitor.callback;
                    networkMonitor.connectivityManager.registerNetworkCallback(networkRequest, callback);
                }
                return unit;
            }
            case 11:
                // The value is forwarded only if the pending flag is still true. compareAndSet
                // clears it atomically, so each set of the flag delivers at most one value, even
                // across threads.
                if (((AtomicBoolean) ((k0_2) this.capture1).m).compareAndSet(true, false)) {
                    ((n0_2) this.capture2).b(obj);
                }
                return unit;
            case 12: {
                String line = (String) obj;
                uj.a_2.q(line, "line");
                wj.u headerSkipped = (wj.u) this.capture1;
                // The first line is a header; every later line adds its numeric columns as a row.
                if (headerSkipped.b) {
                    List rows = (List) this.capture2;
                    Iterable fields = (Iterable) jm.n_2.h3(line, new char[]{','});
                    ArrayList numericFields = new ArrayList<>();
                    boolean started = false;
                    // Leading fields are dropped until the first one that parses as a number. From
                    // then on every field is kept, even ones that are not numeric. Example:
                    // "a,b,1,2" becomes [1.0, 2.0]. A non-numeric field after the first number
                    // makes Double.parseDouble throw.
                    for (Object field : fields) {
                        if (started) {
                            numericFields.add(field);
                            continue;
                        }
                        if (jm.l_2.E2((String) field) != null) {
                            numericFields.add(field);
                            started = true;
                        }
                    }
                    int capacity = kj.m_2.e1(numericFields, 10);
                    ArrayList values = new ArrayList<>(capacity);
                    for (String field : (ArrayList<String>) numericFields) {
                        values.add(Double.valueOf(Double.parseDouble(field)));
                    }
                    rows.add(values);
                } else {
                    headerSkipped.b = true;
                }
                return unit;
            }
LEFT OUT end */
            case 13: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "view");
                Context context = (Context) this.capture1;
                // 8388613 is Gravity.END, which anchors the popup to the trailing edge of the
                // view.
                PopupMenu popupMenu = new PopupMenu(context, view, 8388613, 0, R.style.Mocha_PopupMenu);
                MochaSearchWidget mochaSearchWidget = (MochaSearchWidget) this.capture2;
                popupMenu.getMenuInflater().inflate(R.menu.personalised_search_settings, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new SearchMenuItemClickListener(mochaSearchWidget));
                BuildersKt.launch(mochaSearchWidget.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PopupMenuUpdater(popupMenu, mochaSearchWidget, null));
                // The popup is stored so the launched updater and later calls can reach the live
                // menu.
                mochaSearchWidget.livePopupMenu = popupMenu;
                return unit;
            }
/* LEFT OUT: kinds 14-25 and the default: nothing constructs them (14 app.chat2.TopicSyncer appends its entries itself; 15 a constraint edit), the rest is kotlin-reflect, kotlinx.serialization and coroutines internals
            case 14: {
                List old = (List) obj;
                uj.a_2.q(old, "old");
                Collection collection = (Collection) old;
                TopicSyncer topicSyncer = (TopicSyncer) this.capture1;
                ChatMessage chatMessage = (ChatMessage) this.capture2;
                topicSyncer.getClass();
                int topicId = chatMessage.topicId;
                int sessionId = topicSyncer.sessionId;
                // The new entry is added to the existing list. This returns a new collection
                // rather than changing old.
                return p_2.J1(new MessageEntry(topicId, sessionId, chatMessage, false), collection);
            }
            case 15: {
                androidx.constraintlayout.widget.o_2 constraints = (androidx.constraintlayout.widget.o_2) obj;
                uj.a_2.q(constraints, "$this$editConstraints");
                // In ConstraintSet terms, 7 is END and 6 is START. This constrains capture1's end
                // to capture2's start.
                constraints.e(((View) this.capture1).getId(), 7, ((View) this.capture2).getId(), 6);
                return unit;
            }
            case 16: {
                f_2 accessorName = (f_2) obj;
                uj.a_2.q(accessorName, "accessorName");
                ok.p_2 property = (s0_2) this.capture1;
                Collection collection;
                // If the accessor name equals the property name, the result is the property alone.
                // Otherwise the accessors found by both scope lookups are combined.
                if (uj.a_2.d(property.getName(), accessorName)) {
                    collection = (Collection) k_2.v0(property);
                } else {
                    o_2 scope = (o_2) this.capture2;
                    ArrayList accessors = o_2.v(scope, accessorName);
                    collection = p_2.H1(o_2.w(scope, accessorName), accessors);
                }
                return collection;
            }
            case 17:
                return getContributedClassifier((f_2) obj);
            case 18: {
                xk.r_2 request = (xk.r_2) obj;
                uj.a_2.q(request, "request");
                v_2 packageScope = (v_2) this.capture1;
                jl.c_2 packageName = packageScope.o.f;
                f_2 className = request.a;
                jl.b_2 classId = new jl.b_2(packageName, className);
                com.qualeren.sdk.events.internal.data.b_2 scopeContext = packageScope.b;
                al.g_2 javaClass = request.b;
                dn.i_2 kotlinClass;
                if (javaClass != null) {
                    x_2 classFinder = ((wk.a_2) ((com.qualeren.sdk.events.internal.data.b_2) this.capture2).b).c;
                    uj.a_2.q((wl.m_2) ((wk.a_2) scopeContext.b).d.c().t, "<this>");
                    il.g_2 metadataVersion = il.g_2.g;
                    qk.d_2 kotlinClassFinder = (qk.d_2) classFinder;
                    kotlinClassFinder.getClass();
                    uj.a_2.q(metadataVersion, "jvmMetadataVersion");
                    kotlinClass = kotlinClassFinder.a(((q_2) javaClass).b().b());
                } else {
                    x_2 classFinder = ((wk.a_2) ((com.qualeren.sdk.events.internal.data.b_2) this.capture2).b).c;
                    uj.a_2.q((wl.m_2) ((wk.a_2) scopeContext.b).d.c().t, "<this>");
                    il.g_2 metadataVersion = il.g_2.g;
                    kotlinClass = ((qk.d_2) classFinder).b(classId, metadataVersion);
                }
                b0_2 binaryClass;
                if (kotlinClass != null) {
                    cl.w_2 foundClass;
                    if (kotlinClass instanceof cl.w_2) {
                        foundClass = (cl.w_2) kotlinClass;
                    } else {
                        foundClass = null;
                    }
                    if (foundClass != null) {
                        binaryClass = foundClass.q;
                    } else {
                        binaryClass = null;
                    }
                } else {
                    binaryClass = null;
                }
                jl.b_2 binaryClassId;
                if (binaryClass != null) {
                    binaryClassId = ((qk.c_2) binaryClass).a();
                } else {
                    binaryClassId = null;
                }
                // This lookup runs only when there is no binary class id, or when that id is
                // neither local nor nested (the k() and c checks on it).
                if (binaryClassId == null || !binaryClassId.k() && !binaryClassId.c) {
                    com.bumptech.glide.c_2 lookup = xk.t_2.v;
                    if (binaryClass != null) {
                        qk.c_2 reflectClass = (qk.c_2) binaryClass;
                        // Only binary classes of kind CLASS are deserialized. Other kinds go to
                        // xk.u.v, which yields null.
                        if ((dl.a_2) reflectClass.b.e == dl.a_2.CLASS) {
                            cl.p_2 deserialization = ((wk.a_2) scopeContext.b).d;
                            deserialization.getClass();
                            wl.g_2 classData = deserialization.g(binaryClass);
                            g_2 descriptor;
                            if (classData == null) {
                                descriptor = null;
                            } else {
                                descriptor = ((wl.j_2) deserialization.c().u).a(reflectClass.a(), classData);
                            }
                            if (descriptor != null) {
                                lookup = new s_2(descriptor);
                            }
                        } else {
                            lookup = xk.u.v;
                        }
                    }
                    if (lookup instanceof s_2) {
                        result = ((s_2) lookup).v;
                    } else if (!(lookup instanceof xk.u)) {
                        if (!(lookup instanceof xk.t_2)) {
                            // Any lookup variant other than the three handled ones is treated as
                            // an error.
                            throw new i0.r_2(12, 0);
                        }
                        if (javaClass == null) {
                            javaClass = ((wk.a_2) ((com.qualeren.sdk.events.internal.data.b_2) this.capture2).b).b
                                    .a(new r_2(classId, null, 4));
                        }
                        jl.c_2 fqName;
                        if (javaClass != null) {
                            fqName = ((q_2) javaClass).b();
                        } else {
                            fqName = null;
                        }
                        // A Java class is built only if its fully qualified name has a parent
                        // equal to this package. This keeps classes from other packages out of
                        // this scope.
                        if (fqName != null && !fqName.d()) {
                            jl.c_2 parent = fqName.e();
                            i0_2 packageFragment = packageScope.o;
                            if (uj.a_2.d(parent, packageFragment.f)) {
                                com.qualeren.sdk.events.internal.data.b_2 context = (com.qualeren.sdk.events.internal.data.b_2) this.capture2;
                                i_2 descriptor = new i_2(context, packageFragment, javaClass, null);
                                ((ie.a_2) ((wk.a_2) context.b).s).getClass();
                                result = descriptor;
                            }
                        }
                    }
                }
                return result;
            }
            case 19: {
                // Per-index qualifiers take priority. If there are none, the defaults array is
                // used when the index is in range. Otherwise the result is bl.c_2.e. Example: with
                // index 5 and 3 defaults, the result is bl.c_2.e.
                int index = ((Number) obj).intValue();
                bl.p_2 typeQualifiers = (bl.p_2) this.capture1;
                bl.c_2 qualifiers;
                if (typeQualifiers != null) {
                    Map byIndex = typeQualifiers.a;
                    if (byIndex != null) {
                        qualifiers = (bl.c_2) byIndex.get(index);
                        if (qualifiers != null) {
                            return qualifiers;
                        }
                    }
                }
                bl.c_2[] defaults = (bl.c_2[]) this.capture2;
                if (index >= 0) {
                    uj.a_2.q(defaults, "<this>");
                    if (index <= defaults.length - 1) {
                        return defaults[index];
                    }
                }
                qualifiers = bl.c_2.e;
                return qualifiers;
            }
            case 20: {
                uj.a_2.q(obj, "$this$extractNullability");
                z9.h_2 signatureParts = (z9.h_2) this.capture1;
                dm.f_2 type = ((bl.a_2) this.capture2).a;
                signatureParts.getClass();
                mk.c_2 annotation = (mk.c_2) obj;
                if (annotation instanceof vk.g_2) {
                    ((vk.g_2) annotation).c();
                }
                boolean isJavaAnnotation = annotation instanceof xk.f_2;
                Object context = signatureParts.e;
                if (isJavaAnnotation) {
                    ((wk.a_2) ((com.qualeren.sdk.events.internal.data.b_2) context).b).t.getClass();
                    // A Java annotation counts immediately when its g flag is set, or when the
                    // position is TYPE_PARAMETER_BOUNDS.
                    if (((xk.f_2) annotation).g || (tk.c_2) signatureParts.f == tk.c_2.TYPE_PARAMETER_BOUNDS) {
                        flag = true;
                        return flag;
                    }
                }
                // Otherwise the annotation counts only if its target argument lists TYPE.
                if (type != null && ik.j_2.G((am.a0_2) type)) {
                    tk.e_2 resolver = signatureParts.b();
                    resolver.getClass();
                    Object targetArgument = resolver.d(annotation, ik.n_2.t);
                    boolean hasTypeTarget = false;
                    if (targetArgument != null) {
                        ArrayList targets = resolver.a(targetArgument, false);
                        if (!targets.isEmpty()) {
                            Iterator iterator = targets.iterator();
                            while (iterator.hasNext()) {
                                String target = (String) iterator.next();
                                HashMap elementTypes = mk.n_2.c;
                                if (uj.a_2.d(target, "TYPE")) {
                                    hasTypeTarget = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (hasTypeTarget) {
                        ((wk.a_2) ((com.qualeren.sdk.events.internal.data.b_2) context).b).t.getClass();
                        flag = true;
                    }
                }
                return flag;
            }
            case 21: {
                bl.a_2 typeAndDefault = (bl.a_2) obj;
                uj.a_2.q(typeAndDefault, "it");
                z9.h_2 signatureParts = (z9.h_2) this.capture1;
                boolean skipRaw = signatureParts.c;
                dm.f_2 type = typeAndDefault.a;
                // When skipRaw is set, a type with flexible bounds produces no entries and returns
                // null.
                if (skipRaw) {
                    g0_2 flexibleBounds;
                    if (type != null) {
                        dm.k_2 typeSystem = (dm.k_2) this.capture2;
                        am.t_2 flexibleType = typeSystem.J(type);
                        if (flexibleType != null) {
                            flexibleBounds = typeSystem.F(flexibleType);
                        } else {
                            flexibleBounds = null;
                        }
                    } else {
                        flexibleBounds = null;
                    }
                    if (flexibleBounds != null) {
                        return result;
                    }
                }
                if (type != null) {
                    dm.k_2 typeSystem = (dm.k_2) this.capture2;
                    a1_2 typeConstructor = typeSystem.U(type);
                    if (typeConstructor != null) {
                        List parameters = typeSystem.m(typeConstructor);
                        if (parameters != null) {
                            Iterable parameterIterable = (Iterable) parameters;
                            Iterable argumentIterable = (Iterable) typeSystem.n(type);
                            Iterator parameterIterator = parameterIterable.iterator();
                            Iterator argumentIterator = argumentIterable.iterator();
                            // Parameters and arguments are paired positionally. The loop stops at
                            // the shorter list, so any extra arguments are ignored.
                            int min = Math.min(kj.m_2.e1(parameterIterable, 10), kj.m_2.e1(argumentIterable, 10));
                            ArrayList entries = new ArrayList<>(min);
                            while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                                Object parameter = parameterIterator.next();
                                am.g1_2 argument = (am.g1_2) argumentIterator.next();
                                dm.j_2 typeParameter = (dm.j_2) parameter;
                                boolean isStar = typeSystem.H(argument);
                                tk.a0_2 defaultQualifiers = typeAndDefault.b;
                                bl.a_2 entry;
                                // A star projection has no argument type, so its entry keeps only
                                // the default qualifiers.
                                if (isStar) {
                                    entry = new bl.a_2(null, defaultQualifiers, typeParameter);
                                } else {
                                    am.a0_2 argumentType = typeSystem.p(argument);
                                    tk.b_2 qualifierResolver = signatureParts.b();
                                    uj.a_2.q(argumentType, "<this>");
                                    // For a non-star argument, the default qualifiers are merged
                                    // with the argument type's own annotations.
                                    tk.a0_2 mergedQualifiers = qualifierResolver.b(defaultQualifiers, argumentType.f());
                                    entry = new bl.a_2(argumentType, mergedQualifiers, typeParameter);
                                }
                                entries.add(entry);
                            }
                            result = entries;
                        }
                    }
                }
                return result;
            }
            case 22:
                return getContributedClassifier((f_2) obj);
            case 23:
                invoke((Throwable) obj);
                return unit;
            case 24:
                invoke((Throwable) obj);
                return unit;
            case 25:
                buildSerialDescriptor((zm.a_2) obj);
                return unit;
            default:
                buildSerialDescriptor((zm.a_2) obj);
                return unit;
LEFT OUT end */
            default:
                throw new IllegalStateException("id " + id);
        }
    }

/* LEFT OUT: the Throwable kinds (0 androidx.concurrent's future completer, 3 Room's query cancellation, 23/24 coroutines' handler and a library's callback): library internals, which nothing in the project reaches
    public final void invoke(Throwable error) {
        switch (id) {
            case 0:
                // A null error means success: the value is read from capture2 and set as the
                // result. A cancellation cancels the future, and any other error fails it.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        s.j_2 completer = (s.j_2) this.capture1;
                        completer.d = true;
                        s.l_2 future = completer.b;
                        if (future != null && future.c.cancel(true)) {
                            // The completer's references are released only when the future
                            // actually accepted this outcome.
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                            return;
                        }
                        return;
                    }
                    s.j_2 failedCompleter = (s.j_2) this.capture1;
                    failedCompleter.d = true;
                    s.l_2 failedFuture = failedCompleter.b;
                    if (failedFuture != null && failedFuture.c.k(error)) {
                        failedCompleter.a = null;
                        failedCompleter.b = null;
                        failedCompleter.c = null;
                        return;
                    }
                    return;
                }
                s.j_2 resultCompleter = (s.j_2) this.capture1;
                Object value = ((lm.b0_2) this.capture2).e();
                resultCompleter.d = true;
                s.l_2 resultFuture = resultCompleter.b;
                if (resultFuture != null && resultFuture.c.j(value)) {
                    resultCompleter.a = null;
                    resultCompleter.b = null;
                    resultCompleter.c = null;
                    return;
                }
                return;
            case 3:
                CancellationSignal cancellationSignal = (CancellationSignal) this.capture1;
                if (cancellationSignal != null) {
                    cancellationSignal.cancel();
                }
                ((y0_2) this.capture2).c(null);
                return;
            case 23:
                ((mm.d_2) this.capture1).d.removeCallbacks((Runnable) this.capture2);
                return;
            default:
                ((um.d_2) this.capture1).f(this.capture2);
                return;
        }
    }
LEFT OUT end */
}
