package app.stickers.main;

import android.content.Context;

import androidx.activity.z_2;
import androidx.lifecycle.g1_2;

import events.StickerEventBus;

import jobs.JobHandle;

import coroutines.DelayHelper;

import checks.Intrinsics;

import listeners.AdFailedListener;

/**
 * Holds the context and sticker event bus and loads packs on request.
 */
public final class StickerViewModel extends g1_2 {
  public final Context context;
  public final StickerEventBus stickerEvents;
  public AdFailedListener stickerPacks;
  public boolean isLoading;

  public StickerViewModel(Context context, StickerEventBus stickerEvents) {
    Intrinsics.checkParameterNotNull(context, "context");
    Intrinsics.checkParameterNotNull(stickerEvents, "stickerEvents");
    this.context = context;
    this.stickerEvents = stickerEvents;
    z_2 addedCallback = new z_2(this, 11);
    // A listener is added to the event bus when the model is constructed.
    stickerEvents.listeners.add(addedCallback);
  }

  @Override  // androidx.lifecycle.g1_2
  public final void b() {
    this.stickerEvents.getClass();
    z_2 removedCallback = new z_2(this, 12);
    this.stickerEvents.listeners.remove(removedCallback);
  }

  /**
   * Starts StickerPacksLoader for this model and returns its job handle.
   */
  public final JobHandle launchLoad() {
    return DelayHelper.launch(com.bumptech.glide.c_2.S(this), null, new StickerPacksLoader(this, null), 3);
  }
}
