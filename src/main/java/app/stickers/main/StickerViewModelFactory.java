/*
 * Factory for StickerViewModel that hands every model the same application context and event bus.
 * Both create overloads return a new StickerViewModel whatever class is asked for, and the extras
 * variant ignores its extras and delegates.
 */
package app.stickers.main;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calsara.keyboard.CalsaraApplication;

import events.StickerEventBus;

import androidx.lifecycle.viewmodel.CreationExtras;

import checks.Intrinsics;

public final class StickerViewModelFactory implements ViewModelProvider.Factory {
  public final Context context;
  public final StickerEventBus stickerEvents;

  public StickerViewModelFactory(CalsaraApplication app, StickerEventBus stickerEventBus) {
    Intrinsics.checkParameterNotNull(app, "context");
    Intrinsics.checkParameterNotNull(stickerEventBus, "stickerEvents");
    // The stored context is the application object passed in, so the models hold the application
    // rather than an activity.
    this.context = app;
    this.stickerEvents = stickerEventBus;
  }

  @Override  // androidx.lifecycle.i1_2
  public final ViewModel create(Class modelClass, CreationExtras extras) {
    return this.create(modelClass);
  }

  @Override  // androidx.lifecycle.i1_2
  public final ViewModel create(Class modelClass) {
    return new StickerViewModel(this.context, this.stickerEvents);
  }
}
