/*
 * Binds a news card: a ConstraintLayout root with seven children (placeholder image, title, type
 * icon, play, date, more and share), cast and passed to CardBaseBinding in that constructor's own
 * argument order. The binding has no variables or observed fields. The constructor calls
 * invalidateAll, which sets bit 0x2 and requests a rebind. executeBindings only clears the flags,
 * after which hasPendingBindings reports false.
 */
package app.homefeed.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.hub.HubBindingComponent;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

public final class NewsItemBinding extends CardBaseBinding {

  public static final SparseIntArray sViewIdsWithIndex;
  static {
    sViewIdsWithIndex = new android.util.SparseIntArray();
    sViewIdsWithIndex.put(R.id.placeholderImage, 1);
    sViewIdsWithIndex.put(R.id.title, 2);
    sViewIdsWithIndex.put(R.id.typeImage, 3);
    sViewIdsWithIndex.put(R.id.play, 4);
    sViewIdsWithIndex.put(R.id.date, 5);
    sViewIdsWithIndex.put(R.id.more, 6);
    sViewIdsWithIndex.put(R.id.share, 7);
  }

  public long mDirtyFlags = -1L;

  public NewsItemBinding(HubBindingComponent bindingComponent, View root) {
    // The count 8 is the seven mapped ids plus the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIdsWithIndex));
  }

  private NewsItemBinding(HubBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.qualeren.keyboard.utils.PlaceholderImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registering the binding on the root lets data binding find this object from the inflated
    // view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Nothing is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
