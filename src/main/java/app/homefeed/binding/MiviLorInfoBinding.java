/*
 * Binds an info layout whose root is a MiviLorInfoItemView holding a title, a close image and a
 * description, passing them to InfoBaseBinding. No variables are bound, so invalidateAll only
 * marks the binding dirty and schedules a rebind, and executeBindings just clears the flag.
 */
package app.homefeed.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import app.hub.HubBindingComponent;

public final class MiviLorInfoBinding extends InfoBaseBinding {

  /**
   * Slot 0 is the root view, so the three ids here plus the root give mapBindings its count of 4.
   */
  public static final SparseIntArray sViewIdsWithIndex;
  static {
    sViewIdsWithIndex = new android.util.SparseIntArray();
    sViewIdsWithIndex.put(R.id.title, 1);
    sViewIdsWithIndex.put(R.id.close, 2);
    sViewIdsWithIndex.put(R.id.description, 3);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
   * hasPendingBindings stays true until executeBindings zeroes it.
   */
  public long mDirtyFlags = -1L;

  public MiviLorInfoBinding(HubBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIdsWithIndex));
  }

  private MiviLorInfoBinding(HubBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.qualeren.keyboard.miviLor.internal.MiviLorInfoItemView) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the root's layout tag once its view has been mapped.
    this.infoItemView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
