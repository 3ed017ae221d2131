package app.stickers.main;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/* LEFT OUT: the sticker event bus (StickersRepository in di3) is not in the project, see StickerViewModel
import com.calsara.keyboard.CalsaraApplication;

import events.StickerEventBus;
LEFT OUT end */

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

/**
 * The requested class is ignored: every call returns a new StickerViewModel built from the same
 * context and event bus.
 */
public final class StickerViewModelFactory implements ViewModelProvider.Factory {
  public final Context context;
  /* LEFT OUT: see above
  public final StickerEventBus stickerEvents;
  LEFT OUT end */

  public StickerViewModelFactory(Context app) {
    Intrinsics.checkNotNullParameter(app, "context");
    /* LEFT OUT: see above
    Intrinsics.checkParameterNotNull(stickerEventBus, "stickerEvents");
    LEFT OUT end */
    this.context = app;
    /* LEFT OUT: see above
    this.stickerEvents = stickerEventBus;
    LEFT OUT end */
  }

  @Override  // androidx.lifecycle.i1_2
  public final ViewModel create(Class modelClass, CreationExtras extras) {
    return this.create(modelClass);
  }

  @Override  // androidx.lifecycle.i1_2
  public final ViewModel create(Class modelClass) {
    return new StickerViewModel(this.context);
  }
}
