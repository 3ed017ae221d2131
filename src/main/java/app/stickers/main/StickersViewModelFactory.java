package app.stickers.main;

import android.content.Context;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.i1_2;

import com.calsara.keyboard.CalsaraApplication;

import events.StickerEventBus;

import extras.ViewModelExtras;

import checks.Intrinsics;

/**
 * The requested class is ignored: every call returns a new StickerViewModel built from the same
 * context and event bus.
 */
public final class StickerViewModelFactory implements i1_2 {
  public final Context context;
  public final StickerEventBus stickerEvents;

  public StickerViewModelFactory(CalsaraApplication app, StickerEventBus stickerEventBus) {
    Intrinsics.checkParameterNotNull(app, "context");
    Intrinsics.checkParameterNotNull(stickerEventBus, "stickerEvents");
    this.context = app;
    this.stickerEvents = stickerEventBus;
  }

  @Override  // androidx.lifecycle.i1_2
  public final g1_2 T(Class modelClass, ViewModelExtras extras) {
    return this.b(modelClass);
  }

  @Override  // androidx.lifecycle.i1_2
  public final g1_2 b(Class modelClass) {
    return new StickerViewModel(this.context, this.stickerEvents);
  }
}
