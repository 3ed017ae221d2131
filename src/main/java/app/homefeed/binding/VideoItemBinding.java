/*
 * Binds a video item: a ConstraintLayout root with a background image, title, video container,
 * close, link and expand views, cast and passed to VideoBaseBinding in that constructor's own
 * argument order. No variables are bound, so the dirty flags only record that a rebind is pending.
 * invalidateAll sets 0x1 and schedules a rebind, and executeBindings clears it.
 */
package app.homefeed.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.hub.HubBindingComponent;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

public final class VideoItemBinding extends VideoBaseBinding {

  /**
   * Each id's index is its slot in the array that mapBindings fills; slot 0 is the root, hence the
   * size 7.
   */
  public static final SparseIntArray sViewIdsWithIndex;
  static {
    sViewIdsWithIndex = new android.util.SparseIntArray();
    sViewIdsWithIndex.put(R.id.background, 1);
    sViewIdsWithIndex.put(R.id.title, 2);
    sViewIdsWithIndex.put(R.id.videoContainer, 3);
    sViewIdsWithIndex.put(R.id.close, 4);
    sViewIdsWithIndex.put(R.id.videoLink, 5);
    sViewIdsWithIndex.put(R.id.expand, 6);
  }

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public VideoItemBinding(HubBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIdsWithIndex));
  }

  private VideoItemBinding(HubBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[5]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
