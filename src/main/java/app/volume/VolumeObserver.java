/*
 * ContentObserver that turns each change signal into the music stream's volume as a fraction. When
 * the fraction differs from the last one, it pushes the value to the shared VolumeState and to
 * each device in the DeviceRegistry.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import devices.VolumeDevice;

import com.bumptech.glide.e_2;

import registry.DeviceRegistry;

import java.util.Collection;

import shape.VolumeState;

import startup.AppInitializer;

public final class VolumeObserver extends ContentObserver {
  public final Context context;
  public final AudioManager audioManager;
  public final AppInitializer settings;
  public final VolumeState volumeHolder;
  /**
   * Last fraction sent. It starts at 0, so a first change that still reads 0 sends nothing.
   */
  public float lastVolume;

  public VolumeObserver(Handler handler, Context context, AppInitializer settings, VolumeState volumeHolder) {
    super(handler);
    this.context = context;
    // "audio" is Context.AUDIO_SERVICE.
    this.audioManager = (AudioManager)context.getSystemService("audio");
    this.settings = settings;
    this.volumeHolder = volumeHolder;
  }

  /**
   * Returns the stream 3 (music) volume over its maximum, in the range 0 to 1. Example: volume 7
   * of 15 gives about 0.467; a volume or maximum of 0 or less gives 0, and anything above 1 is
   * clamped to 1.
   */
  public final float getVolumeFraction() {
    AudioManager audioManager = this.audioManager;
    int streamVolume = audioManager.getStreamVolume(3);
    int maxVolume = audioManager.getStreamMaxVolume(3);
    this.settings.getClass();
    if(maxVolume <= 0 || streamVolume <= 0) {
      return 0.0f;
    }
    float f = ((float)streamVolume) / ((float)maxVolume);
    if(f > 1.0f) {
      return 1.0f;
    }
    return f;
  }

  public final void notifyVolumeChanged() {
    float f = this.lastVolume;
    VolumeState volumeState = this.volumeHolder;
    volumeState.volume = f;
    // The registry is filled lazily with DeviceRegistry.INSTANCE on first use.
    if(volumeState.registry == null) {
      volumeState.registry = DeviceRegistry.INSTANCE;
    }
    for(VolumeDevice device: (Collection<VolumeDevice>)((DeviceRegistry)volumeState.registry).getDevices()) {
      // Each device's bridge target, the method name "setDeviceVolume" and the fraction are passed
      // to e_2.F.
      e_2.F(device.bridge.getTarget(), "setDeviceVolume", f);
    }
  }

  @Override  // android.database.ContentObserver
  public final void onChange(boolean selfChange) {
    super.onChange(selfChange);
    float f = this.getVolumeFraction();
    // Exact float comparison, so repeated change signals at the same volume push nothing.
    boolean changed = f != this.lastVolume;
    if(changed) {
      this.lastVolume = f;
      this.notifyVolumeChanged();
    }
  }
}
