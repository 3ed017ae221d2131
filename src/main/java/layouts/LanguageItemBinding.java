package layouts;

import android.widget.FrameLayout;

/** View binding of a frame row of the chat / tooltip list (jalbedor.text.chat.FrameViewHolder): its root frame. */
public final class LanguageItemBinding {
    public final FrameLayout root;

    public LanguageItemBinding(FrameLayout root) {
        this.root = root;
    }
}
