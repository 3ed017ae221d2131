/*
 * Inflates the chat panel's layout and keeps its views as fields. These are the drag bar, title
 * and header, the clear action, the top and bottom error rows, the message list, the info bar, and
 * the input row with its field and character counter. The info bar's three views are grouped into
 * a nested holder so they can be passed around as one unit. Each view is found by id once, when
 * the layout is inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** View binding of the AI chat panel's layout (mocha_jalbedor_text_chat_view), shared by the chat and the text tooltip. */
public final class RepositoryContainer {
    public final ConstraintLayout root;
    public final View dragBar;
    public final TextView title;
    public final TextView header;
    public final TextView clearChat;
    public final View topError;
    public final TextView topErrorText;
    public final GarmeRiaChatView list;
    public final InfoBar infoBar;
    public final View bottomError;
    public final TextView bottomErrorText;
    public final TextView errorText;
    public final View input;
    public final View inputBackground;
    public final EditText inputField;
    public final TextView charCounter;

    private RepositoryContainer(ConstraintLayout root) {
        this.root = root;
        dragBar = root.findViewById(R.id.drag_bar);
        title = root.findViewById(R.id.title);
        header = root.findViewById(R.id.header);
        clearChat = root.findViewById(R.id.clear_chat);
        topError = root.findViewById(R.id.top_error);
        topErrorText = root.findViewById(R.id.top_error_text);
        list = root.findViewById(R.id.list);
        // The info bar's root, icon and text are all found from the panel's root rather than
        // inside the info_bar view. The first match in the whole layout's tree is the one that is
        // kept.
        infoBar = new InfoBar(root.findViewById(R.id.info_bar), root.findViewById(R.id.info_bar_icon), root.findViewById(R.id.info_bar_text));
        bottomError = root.findViewById(R.id.bottom_error);
        bottomErrorText = root.findViewById(R.id.bottom_error_text);
        errorText = root.findViewById(R.id.error_text);
        input = root.findViewById(R.id.input);
        inputBackground = root.findViewById(R.id.input_background);
        inputField = root.findViewById(R.id.input_field);
        charCounter = root.findViewById(R.id.char_counter);
    }

    public static RepositoryContainer inflate(LayoutInflater inflater) {
        // The null parent means the root's XML layout params are dropped, so the caller must
        // attach root itself. The cast requires the layout's root to be a ConstraintLayout.
        return new RepositoryContainer((ConstraintLayout) inflater.inflate(R.layout.mocha_jalbedor_text_chat_view, null, false));
    }

    /** The notice bar under the list (rate limit, no connection). */
    public static final class InfoBar {
        public final View root;
        public final ImageView icon;
        public final TextView text;

        /**
         * Package-private, so only code in this package, such as this binding's constructor, can
         * build an InfoBar.
         */
        InfoBar(View root, ImageView icon, TextView text) {
            this.root = root;
            this.icon = icon;
            this.text = text;
        }
    }
}
