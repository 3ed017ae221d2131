package languageitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** View binding of one language of the tooltip's language picker (mocha_jalbedor_text_tooltip_language_item_view). */
public final class LanguageItemBinding {
    private final LinearLayout rootView;
    public final TextView text;
    public final RadioButton radio;
    /** The same radio button, under the name the click listener reads. */
    public final RadioButton radioButton;

    private LanguageItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        text = rootView.findViewById(R.id.text);
        radio = rootView.findViewById(R.id.radio);
        radioButton = radio;
    }

    public LinearLayout root() {
        return rootView;
    }

    public static LanguageItemBinding bind(View view) {
        return new LanguageItemBinding((LinearLayout) view);
    }
}
