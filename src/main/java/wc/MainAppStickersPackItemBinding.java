/*
 * Shows one sticker pack in a row: its name in the title and a text for its download status.
 * setItem registers the pack as observed field 0 and sets bit 1. A change the pack reports comes
 * back through onFieldChange, which sets the same bit, while invalidateAll sets bit 2.
 * executeBindings takes and clears the bits under the lock and, when either bit is set and a pack
 * is present, writes both texts from the pack's name and status.
 */
package wc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** The main_app_stickers_pack_item binding the data-binding mapper builds; the layout has no variables. */
public class MainAppStickersPackItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final android.widget.TextView title;
    public final android.widget.TextView status;
    public final android.widget.LinearLayout stickers;

    /** The "item" variable: the pack this row shows (its name and download status). */
    public app.stickers.main.StickerPack item;
    /**
     * Bit 1 marks the item and bit 2 a full invalidation; the value is -1 until the constructor's
     * invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.status, 2);
        sViewsWithIds.put(R.id.stickers, 3);
    }

    public MainAppStickersPackItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 holds the root and then the title, status and stickers views at indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MainAppStickersPackItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1); // one observed field: the item (a StickerPack)
        this.title = (android.widget.TextView) bindings[1];
        this.status = (android.widget.TextView) bindings[2];
        this.stickers = (android.widget.LinearLayout) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Sets the "item" variable and observes the pack, so a change of it binds the row again. */
    public void setItem(app.stickers.main.StickerPack item) {
        // Registers before storing, so the previous pack stops being observed and this pack's
        // changes reach onFieldChange as field 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // setVariable does not forward to setItem, so the pack has to be given through setItem
        // directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed pack changed (its status): bind it again.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        app.stickers.main.StickerPack pack = this.item;
        // Without a pack nothing is written, so both texts keep what they showed before.
        if ((flags & 3L) == 0L || pack == null) {
            return;
        }
        android.content.Context context = getRoot().getContext();
        title.setText(pack.packName);
        Object status = pack.status;
        if (status instanceof com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.Downloading) {
            float progress = ((com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.Downloading) status).progress;
            // The progress is multiplied by 100 and truncated to an int, so a progress of 0.456
            // shows as 45.
            this.status.setText(context.getString(com.redraw.keyboard.theme.free2017goldkeyboard.R.string.main_app_stickers_pack_downloading, (int) (progress * 100)));
        } else if (status instanceof com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.Downloaded) {
            this.status.setText(context.getString(com.redraw.keyboard.theme.free2017goldkeyboard.R.string.main_app_stickers_pack_downloaded));
        } else if (status instanceof com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.DownloadError) {
            this.status.setText(context.getString(com.redraw.keyboard.theme.free2017goldkeyboard.R.string.main_app_stickers_pack_download_failed));
        } else {
            // Any other status, null included, clears the text left by an earlier pack or state.
            this.status.setText("");
        }
    }
}
