/*
 * Binds a toolbar ButtonView's activated state to the expanded field of a NestedButtonsState.
 * setButtonsState registers the state as local field 0, stores it and sets dirty bit 0x1; a change
 * later reported for that field through onFieldChange sets the same bit. Both paths, like
 * invalidateAll with bit 0x2, reach executeBindings through requestRebind. executeBindings copies
 * and clears the flags under the lock and then writes the activated state outside it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.buttons.NestedButtonsState;

import com.qualeren.keyboard.framework.toolbar.internal.ButtonView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/**
 * Binding of layout/mocha_toolbar_button_expand (written in the data binding compiler's output
 * form): the "more" button, activated while buttonsState is expanded.
 */
public class MochaToolbarButtonExpandBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ButtonView buttonView;
    @Nullable
    protected NestedButtonsState mButtonsState;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MochaToolbarButtonExpandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MochaToolbarButtonExpandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field slot, which buttonsState uses as id 0.
        super(bindingComponent, root, 1);
        this.buttonView = (ButtonView) bindings[0];
        // The ButtonView is itself the root, so it fills slot 0 of the one-slot bindings array.
        this.buttonView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; bit 0x1 is kept for buttonsState changes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // buttonsState is set only through its own setter; no variable id is accepted here.
        return false;
    }

    public void setButtonsState(@Nullable NestedButtonsState ButtonsState) {
        // Registering before storing lets the base class drop any listener on the previous state
        // and watch the new one; a null state leaves field 0 unwatched.
        updateRegistration(0, ButtonsState);
        this.mButtonsState = ButtonsState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public NestedButtonsState getButtonsState() {
        return mButtonsState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true for field 0 tells the base class a rebind is needed; any other field id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a change arriving during the view
            // update sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NestedButtonsState buttonsState = mButtonsState;
        boolean buttonsStateExpanded = false;
        // Mask 0x3 covers both the state bit and the invalidate-all bit; right after invalidateAll
        // the flags are 0x2, 0x2 & 0x3 is nonzero, so the button is updated.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null state leaves buttonsStateExpanded false, so the button is shown as not
                // activated.
                if (buttonsState != null) {
                    buttonsStateExpanded = buttonsState.expanded;
                }
                this.buttonView.setActivated(buttonsStateExpanded);
        }
    }

    @NonNull
    public static MochaToolbarButtonExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MochaToolbarButtonExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MochaToolbarButtonExpandBinding>inflateInternal(inflater, R.layout.mocha_toolbar_button_expand, root, attachToRoot, component);
    }
}
