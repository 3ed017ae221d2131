/*
 * Data binding class for layout livescore that only holds view references. It declares no
 * variables or observed fields, so its binding pass just clears the dirty flags. Construction runs
 * mapBindings over the inflated tree to fill a 13-slot array using sViewsWithIds. It then casts
 * each slot into a typed field and wraps the fixture card view in FixtureCardBinding. The static
 * inflate methods go through ViewDataBinding.inflateInternal, which inflates layout livescore and
 * returns its binding as this type.
 */
package sf;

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

/** Binding of layout/livescore (written in the data binding compiler's output form). */
public class LivescoreBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_text, 1);
        sViewsWithIds.put(R.id.fixture_card, 2);
        sViewsWithIds.put(R.id.fixtures_list, 3);
        sViewsWithIds.put(R.id.empty_text, 4);
        sViewsWithIds.put(R.id.progress_view, 5);
        sViewsWithIds.put(R.id.error_view, 6);
        sViewsWithIds.put(R.id.error_text, 7);
        sViewsWithIds.put(R.id.network_error_view, 8);
        sViewsWithIds.put(R.id.network_error_text, 9);
        sViewsWithIds.put(R.id.retry_view, 10);
        sViewsWithIds.put(R.id.content_container, 11);
        sViewsWithIds.put(R.id.back_to_live_score, 12);
    }
    @NonNull
    public final android.widget.TextView infoText;
    @NonNull
    public final FixtureCardBinding fixtureCard;
    @NonNull
    public final com.qualeren.keyboard.framework.internal.ExpandableRecyclerView fixturesList;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.ProgressBar progressView;
    @NonNull
    public final android.widget.LinearLayout errorView;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.LinearLayout networkErrorView;
    @NonNull
    public final android.widget.TextView networkErrorText;
    @NonNull
    public final android.widget.Button retryView;
    @NonNull
    public final android.widget.FrameLayout contentContainer;
    @NonNull
    public final android.widget.ImageButton backToLiveScore;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LivescoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one slot for the root plus the 12 ids put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LivescoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The final 0 declares no observable local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        this.infoText = (android.widget.TextView) bindings[1];
        // bind throws NullPointerException naming the first missing child of the card, so an
        // incomplete card fails construction of this whole binding.
        this.fixtureCard = FixtureCardBinding.bind((android.view.View) bindings[2]);
        this.fixturesList = (com.qualeren.keyboard.framework.internal.ExpandableRecyclerView) bindings[3];
        this.emptyText = (android.widget.TextView) bindings[4];
        this.progressView = (android.widget.ProgressBar) bindings[5];
        this.errorView = (android.widget.LinearLayout) bindings[6];
        this.errorText = (android.widget.TextView) bindings[7];
        this.networkErrorView = (android.widget.LinearLayout) bindings[8];
        this.networkErrorText = (android.widget.TextView) bindings[9];
        this.retryView = (android.widget.Button) bindings[10];
        this.contentContainer = (android.widget.FrameLayout) bindings[11];
        this.backToLiveScore = (android.widget.ImageButton) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root for mapping; setRootTag then stores this
        // binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags synchronizes on this object, so hasPendingBindings
        // sees the latest value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the scheduled executeBindings has run and zeroed the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every variableId is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LivescoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set process-wide in DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LivescoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LivescoreBinding>inflateInternal(inflater, R.layout.livescore, root, attachToRoot, component);
    }
}
