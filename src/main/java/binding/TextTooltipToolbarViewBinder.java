package binding;

import android.view.View;

import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** View binding of the keyboard toolbar's AI text tooltip (mocha_jalbedor_text_tooltip_toolbar): its root is the tooltip toolbar. */
public final class TextTooltipToolbarViewBinder {
    public final GarmeRiaTooltipToolbarView root;

    private TextTooltipToolbarViewBinder(GarmeRiaTooltipToolbarView root) {
        this.root = root;
    }

    public static TextTooltipToolbarViewBinder bind(View view) {
        if (view == null || view.getId() != R.id.jalbedor_text_tooltip_toolbar) {
            throw new NullPointerException("rootView");
        }
        return new TextTooltipToolbarViewBinder((GarmeRiaTooltipToolbarView) view);
    }
}
