/*
 * Shows a section object's title in a layout whose root FrameLayout holds one TextView. The
 * constructor maps the inflated views into an array through the id table, keeps the TextView and
 * the root, and marks everything dirty so the first rebind runs. setSection stores the object and
 * sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under
 * the lock, then writes the title when either bit is set and the object is a
 * TopicVibesSectionView. The inflate methods build an instance for the layout through the default
 * component or a given one.
 */
package viewbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** Binding of layout/mocha_vibes_section (written in the data binding compiler's output form). */
public class MochaVibesSectionBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title gets an id-table entry, at index 1; the root is always index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
    }
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    protected java.lang.Object mSection;
    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x2 before any bind
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MochaVibesSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of size 2 holds the root at index 0 and the title at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MochaVibesSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings read, so setRootTag can then store this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale, and executeBindings' 0x3 mask treats it like
                // a changed section.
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
        // No variable id is handled, so any id returns false and the section must be set through
        // setSection.
        return false;
    }

    public void setSection(@Nullable java.lang.Object section) {
        this.mSection = section;
        synchronized(this) {
            // ORs the bit in rather than replacing the flags, so a pending full invalidation (0x2)
            // is not lost.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public java.lang.Object getSection() {
        return mSection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so flags set while the text is written
            // wait for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title of the bound topic (android:text="@{section.title}").
        if ((dirtyFlags & 0x3L) != 0 && mSection instanceof sectionviews.TopicVibesSectionView) {
            // A null section or one of another type fails instanceof, so the text keeps what it
            // showed before.
            this.title.setText(((sectionviews.TopicVibesSectionView) mSection).getTitle());
        }
    }

    @NonNull
    public static MochaVibesSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MochaVibesSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MochaVibesSectionBinding>inflateInternal(inflater, R.layout.mocha_vibes_section, root, attachToRoot, component);
    }
}
