package androidx.activity;

import java.util.Objects;

import app.ime.ViewsController;
import app.stickers.main.StickerViewModel;
import events.AdClickedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A lambda over a target, the kind telling which (the app's class under the name the code uses): 11
 * and 12, one function of the stickers tab's view model (added to and removed from the sticker event
 * bus): its packs loaded again while the tab shows; 20, the full-screen view (the space-bar tooltip)
 * hidden on ViewsController; 26, an ad click told to the app's AdClickedListener. Equal wrappers of
 * one target and function, so a listener added with one can be removed with another.
 */
public final class z_2 implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public z_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 11 || kind == 12) {
            StickerViewModel model = (StickerViewModel) target;
            if (model.active) model.refresh();
        } else if (kind == 20) {
            ((ViewsController) target).hideFullScreenView();
        } else {
            ((AdClickedListener) target).onAdClicked();
        }
        return Unit.INSTANCE;
    }

    /** The function a kind stands for: 12 is 11's. */
    private static int function(int kind) {
        return kind == 12 ? 11 : kind;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof z_2 && function(((z_2) other).kind) == function(kind) && Objects.equals(((z_2) other).target, target);
    }

    @Override
    public int hashCode() {
        return Objects.hash(target, function(kind));
    }
}
