package app.dispatch3;

import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 10: the AI text tooltip toolbar hides, so the keyboard toolbar's buttons slide back and
 * the tooltip stops hearing the keyboard's lifecycle. Kind 6: a sticker pack row of the stickers
 * tab is tapped, so its adapter's pack click listener gets the pack. Kind 12: a sponsored vibe of
 * the vibes preview row (app.vibes2.VibeAdapter) is tapped, so its holder's callbacks get it.
 */
public final class DispatchLambda implements Function0<Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 10: {
                ToolbarView toolbarView = (ToolbarView) first;
                toolbarView.buttonContainer.animate().translationX(0.0f);
                toolbarView.lifecycleOwner.removeLifecycleListener((GarmeRiaTooltipToolbarView) second);
                return Unit.INSTANCE;
            }
            case 6:
                ((app.stickers.main.StickerPackAdapter) first).listener.invoke(second);
                return Unit.INSTANCE;
            case 12:
                ((app.vibes2.AdViewHolder) first).getCallbacks().invoke((vibes.AdItem) second);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
