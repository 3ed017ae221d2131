/*
 * ViewModel behind the stickers list. It registers a callback on the StickerEventBus when built
 * and removes one in onCleared, keeps the last download status per pack, and reloads the packs
 * through StickerPacksLoader on refresh. A status arrival triggers refresh only while active is
 * set.
 */
package app.stickers.main;

import android.content.Context;

import androidx.activity.z_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import events.StickerEventBus;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import checks.Intrinsics;

import kotlin.jvm.functions.Function1;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.DownloadEvent;
import java.util.HashMap;
import java.util.List;

public final class StickerViewModel extends ViewModel {
  public final Context context;
  public final StickerEventBus stickerEvents;
  /**
   * Receives each loaded list of packs.
   */
  public Function1<? super List<StickerPack>, kotlin.Unit> listener;
  /**
   * Gates onDownloadStatus: while false, statuses are still stored but no reload starts.
   */
  public boolean active;
  /** Each pack's last download status, shown in its row. */
  public final HashMap<String, DownloadEvent> statuses = new HashMap<>();

  public StickerViewModel(Context context, StickerEventBus stickerEvents) {
    Intrinsics.checkParameterNotNull(context, "context");
    Intrinsics.checkParameterNotNull(stickerEvents, "stickerEvents");
    this.context = context;
    this.stickerEvents = stickerEvents;
    z_2 addedCallback = new z_2(this, 11);
    stickerEvents.listeners.add(addedCallback);
  }

  @Override  // androidx.lifecycle.g1_2
  public final void onCleared() {
    this.stickerEvents.getClass();
    z_2 removedCallback = new z_2(this, 12);
    this.stickerEvents.listeners.remove(removedCallback);
  }

  /** A status broadcast of the download service: the list is loaded again to show it. */
  public final void onDownloadStatus(DownloadEvent event) {
    // Null events are dropped without touching statuses.
    if (event == null) return;
    statuses.put(event.packId(), event);
    if (active) refresh();
  }

  /**
   * Launches the load in viewModelScope, so it is cancelled when the ViewModel is cleared. Each
   * call starts a new, independent job with its own loader.
   */
  public final Job refresh() {
    return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StickerPacksLoader(this).load(continuation));
  }
}
