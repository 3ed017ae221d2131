/*
 * Binds an image tile, a FrameLayout root holding one ImageView, whose selected state follows the
 * selected flag of the MiviLorFilterEvent held by the base binding. Changes reported by that event
 * set bits in mDirtyFlags through onFieldChange. executeBindings takes and clears those bits under
 * the lock, then pushes the flag to the root through the component's bindingAdapters.
 */
package app.homefeed.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.hub.BindingAdapters;
import app.hub.HubBindingComponent;
import app.hub.MiviLorFilterEvent;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/**
 * Binding for an image tile whose selected state follows a MiviLorFilterEvent.
 */
public final class ImageItemBinding extends ImageBaseBinding {

  public static final SparseIntArray sViewIdsWithIndex;
  static {
    sViewIdsWithIndex = new android.util.SparseIntArray();
    sViewIdsWithIndex.put(R.id.image, 1);
  }

  /**
   * Bits: 0x1 means the whole event changed, 0x2 a change reported with field id 14, and 0x4 a
   * full invalidation; -1 marks everything dirty until the constructor runs invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public ImageItemBinding(HubBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewIdsWithIndex));
  }

  private ImageItemBinding(HubBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        );
    // bindSelected is reached through the component instance, so a missing component fails here at
    // construction rather than later inside executeBindings.
    if (mBindingComponent == null) {
        throw new IllegalStateException("Required DataBindingComponent is null in class " + ImageItemBinding.class.getSimpleName() +
            ". A BindingAdapter in " + BindingAdapters.class.getCanonicalName() + " is not static and requires " +
            "an object to use, retrieved from the DataBindingComponent. If you don't use an inflation method taking a DataBindingComponent, " +
            "use DataBindingUtil.setDefaultComponent or make all BindingAdapter methods static.");
    }
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field, the MiviLorFilterEvent.
    switch (localFieldId) {
      case 0 :
        return onChangeMiviLorFilterEvent((MiviLorFilterEvent) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMiviLorFilterEvent(MiviLorFilterEvent MiviLorFilterEvent, int fieldId) {
    // 0 marks a change of every property of the observed object
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true tells the data binding base class that the change matters, so it schedules
      // a rebind.
      return true;
    }
    else if (fieldId == 14) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a change that arrives during the bind sets
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        boolean miviLorFilterEventSelected = false;
        MiviLorFilterEvent miviLorFilterEvent = mMiviLorFilterEvent;
        // Any of the three bits triggers the read, and a null event leaves selected false.
        // Example: an event with selected true reports field 14, flags become 0x2, 0x2 & 0x7 is
        // nonzero, so bindSelected(root, true) runs.
        if ((dirtyFlags & 0x7L) != 0) {
                if (miviLorFilterEvent != null) {
                    miviLorFilterEventSelected = miviLorFilterEvent.selected;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mBindingComponent.bindingAdapters.bindSelected(this.root, miviLorFilterEventSelected);
        }
  }
}
