/*
 * Shows a sticker section's packs, and once one is downloaded its vibes, in a scrolling column
 * that takes the keyboard's place. dismiss must run first: it builds the list that showPacks,
 * showPackName and showVibes fill, registers the download status receiver and starts loading the
 * packs. The pack load and each vibe search run their suspend call blocking on the io scheduler
 * and hand the list to the main thread. reset undoes dismiss and disposes pending loads, so no
 * late result reaches the list.
 */
package vibes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import analytics.Analytics;

import app.analytics2.AnalyticsConstants;
import app.di2.ErrorMessageHandler;
import app.ime.Editor;
import app.ime.LifecycleOwner;
import app.ime.Navigator;
import app.ime.ToolbarController;
import app.ime.ToolbarEventMarker;
import app.ime.ViewsHandler;
import app.keyboard.callbacks.SchedulerProvider;
import app.vibe.VibeCapabilityResolver;

import com.bumptech.glide.Glide;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.DownloadError;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.DownloadEvent;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.Downloaded;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackAction;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.Pack;
import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.adverts.NimbusFullscreenAdvert;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import search.BrowserPopupLifecycleOwner;

import tasks.IndexedRunnable;

import themes.drawables.ThemeDrawables;

/**
 * A vibes section of the keyboard (stickers), a toolbar controller: shown (dismiss) in the
 * keyboard's place, it lists the section's packs from loadItems; a tapped pack is downloaded by
 * StickerPackDownloadService into the keyboard's store (the VibeSender's), and once it reports the
 * pack Downloaded its vibes are listed (a pack stored before is listed at once); a failed pack's
 * row shows its name again. The service's result messages show while the section does. A tapped
 * vibe is sent into the field by the VibeSender.
 */
public abstract class VibesSection implements ToolbarController {
    public final CoroutineDispatcher mainDispatcher;
    public final Context context;
    public final ToolbarEventMarker toolbar;
    public final Editor editor;
    public final LifecycleOwner lifecycleOwner;
    public final SchedulerProvider schedulers;
    public final Navigator navigator;
    public final ErrorMessageHandler errorPresenter;
    public final ViewsHandler viewsHandler;
    public final VibesButton vibesButton;
    public final ThemeDrawables styles;
    public final VibeCapabilityResolver vibesCapabilityResolver;
    public final VibeSender sendVibe;
    public final Provider viewProvider;
    public final Analytics analytics;
    public final BrowserPopupLifecycleOwner browserPopupLifecycleOwner;
    public final NimbusFullscreenAdvert nimbusFullscreenAdvert;

    /**
     * Holds the subscription to the service's result messages, the pack load and every vibe
     * search; reset clears it, and clear (unlike dispose) leaves it usable for the next dismiss.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The rows shown: the packs, or a downloaded pack's vibes. */
    public LinearLayout list;
    /**
     * Set in dismiss and nulled in reset, so a reset without a dismiss, or a second reset, skips
     * unregistering.
     */
    private BroadcastReceiver statusReceiver;

    public VibesSection(CoroutineDispatcher mainDispatcher, Context context, ToolbarEventMarker toolbar, Editor editor, LifecycleOwner lifecycleOwner, SchedulerProvider schedulers, Navigator navigator, ErrorMessageHandler errorPresenter, ViewsHandler viewsHandler, VibesButton vibesButton, ThemeDrawables styles, VibeCapabilityResolver vibesCapabilityResolver, VibeSender sendVibe, Provider viewProvider, Analytics analytics, BrowserPopupLifecycleOwner browserPopupLifecycleOwner, NimbusFullscreenAdvert nimbusFullscreenAdvert) {
        this.mainDispatcher = mainDispatcher;
        this.context = context;
        this.toolbar = toolbar;
        this.editor = editor;
        this.lifecycleOwner = lifecycleOwner;
        this.schedulers = schedulers;
        this.navigator = navigator;
        this.errorPresenter = errorPresenter;
        this.viewsHandler = viewsHandler;
        this.vibesButton = vibesButton;
        this.styles = styles;
        this.vibesCapabilityResolver = vibesCapabilityResolver;
        this.sendVibe = sendVibe;
        this.viewProvider = viewProvider;
        this.analytics = analytics;
        this.browserPopupLifecycleOwner = browserPopupLifecycleOwner;
        this.nimbusFullscreenAdvert = nimbusFullscreenAdvert;
    }

    /** The section's packs (a suspend call: List of Pack). */
    public abstract Object loadItems(kotlin.coroutines.Continuation continuation);

    /**
     * Picks the analytics mode and the vibe type that showVibes searches a pack for.
     */
    public abstract Vibe.Type getType();

    public abstract io.reactivex.Observable observeItems();

    /** The section's view options (VibeViewTypeParams). */
    public abstract Object getSection();

    public abstract Object search(CharSequence query, kotlin.coroutines.Continuation continuation);

    public abstract void resetPreview();

    @Override
    public AnalyticsConstants getMode() {
        // Only the GIF type maps to GIF_PACK; every other type counts as a sticker pack.
        return getType() == Vibe.Type.GIF ? AnalyticsConstants.GIF_PACK : AnalyticsConstants.STICKER_PACK;
    }

    /** Shows the section (a toolbar controller's dismiss shows it). */
    @Override
    public void dismiss() {
        // reset sets the button inactive again.
        vibesButton.setActive(true);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // The rows sit in a ScrollView so a long list of packs or vibes can scroll; the
        // ScrollView, not the list, becomes the content.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        viewsHandler.setContentView(scroll);
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // The status arrives as a serializable extra; when it is missing the event is
                // null, neither instanceof test matches, and the broadcast is ignored, as is any
                // other kind of event.
                DownloadEvent event = (DownloadEvent) intent.getSerializableExtra("status");
                if (event instanceof Downloaded) {
                    showVibes(event.packId());
                } else if (event instanceof DownloadError) {
                    showPackName(event.packId());
                }
            }
        };
        // The receiver only hears local broadcasts with the service's status action, and only
        // between dismiss and reset.
        LocalBroadcastManager.getInstance(context).registerReceiver(statusReceiver, new IntentFilter(StickerPackDownloadService.STATUS_ACTION));
        // Each result message is a string resource, resolved here and posted to the message
        // presenter's handler; the subscription ends with reset.
        disposables.add(StickerPackDownloadService.resultSubject.subscribe(message -> errorPresenter.messagePresenter.handler.post(
                new IndexedRunnable(7, errorPresenter.messagePresenter, context.getString(message)))));
        // runBlocking turns the suspend loadItems into a blocking call, which is why it runs on
        // the io scheduler; the packs then reach showPacks on the main thread, and a failure goes
        // to showError.
        disposables.add(Single.fromCallable(() -> (List<Pack>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> loadItems(continuation)))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(this::showPacks, errorPresenter::showError));
    }

    /** Tears the section down: its work stops, the keyboard shows again. */
    @Override
    public void reset() {
        // Disposing here keeps a load that finishes after the section closes from filling the old
        // list.
        disposables.clear();
        if (statusReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(statusReceiver);
            statusReceiver = null;
        }
        viewsHandler.clearContentView();
        vibesButton.setActive(false);
    }

    /**
     * Replaces whatever rows are shown. Each row is tagged with its Pack so showPackName can find
     * it later, and a tap downloads that pack.
     */
    public void showPacks(List<Pack> packs) {
        list.removeAllViews();
        for (Pack pack : packs) {
            TextView row = new TextView(context);
            row.setText(pack.getName());
            row.setTag(pack);
            row.setOnClickListener(view -> download(pack, row));
            list.addView(row);
        }
    }

    /** The pack's row (while the packs are listed) shows its name again. */
    public void showPackName(String packId) {
        // Only rows tagged with a Pack can match, so once vibes have replaced the packs, an error
        // changes nothing. Every row with that id is restored.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getTag() instanceof Pack && ((Pack) row.getTag()).getId().equals(packId)) {
                ((TextView) row).setText(((Pack) row.getTag()).getName());
            }
        }
    }

    /** Asks the download service for the pack; its Downloaded status lists the pack's vibes. */
    public void download(Pack pack, TextView row) {
        // A pack already in the store needs no service call; its vibes are listed at once.
        if (sendVibe.store.hasPack(pack.getId())) {
            showVibes(pack.getId());
            return;
        }
        // The row keeps this text until a Downloaded status replaces the whole list or a
        // DownloadError restores the name.
        row.setText(context.getString(R.string.mocha_vibes_stickers_downloading));
        // The download runs in the service, and its outcome comes back only through the status
        // broadcast that dismiss registered for.
        context.startService(new Intent(context, StickerPackDownloadService.class)
                .putExtra("action", new StickerPackAction.Download(pack.getId())));
    }

    /**
     * Asks the SDK for this section's type of vibes in the pack, blocking on the io scheduler,
     * then on the main thread replaces every row with one image per vibe. An empty answer leaves
     * the list empty.
     */
    public void showVibes(String packId) {
        disposables.add(Single.fromCallable(() -> (List<Vibe>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> MochaSdk.Vibes().searchVibes(getType(), packId, continuation)))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(vibes -> {
                    list.removeAllViews();
                    for (Vibe vibe : vibes) {
                        ImageView item = new ImageView(context);
                        item.setContentDescription(vibe.getName());
                        // A downloaded pack keeps each vibe's featured image in the store; when
                        // that file exists it is shown instead of fetching the thumbnail.
                        File stored = sendVibe.store.file(vibe.getId(), Vibe.FEATURED_IMAGE);
                        Glide.with(context).load(stored.exists() ? stored : vibe.getThumbnail()).into(item);
                        // A tap sends the vibe through the VibeSender, which does nothing when the
                        // field takes none of its creatives.
                        item.setOnClickListener(view -> sendVibe.send(vibe));
                        list.addView(item);
                    }
                }, errorPresenter::showError));
    }
}
