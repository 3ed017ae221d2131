package app.homefeed.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of mocha_social_hub_playback (a playing video with its title and buttons), in the
 * form the data binding compiler writes it; VideoItemBinding is the layout's binding.
 */
public abstract class VideoBaseBinding extends ViewDataBinding {
    @NonNull public final ImageView background;
    @NonNull public final ImageView close;
    @NonNull public final ImageView expand;
    @NonNull public final TextView title;
    @NonNull public final FrameLayout videoContainer;
    @NonNull public final ImageView videoLink;

    protected VideoBaseBinding(Object component, View root, ImageView background, ImageView close, ImageView expand,
            TextView title, FrameLayout videoContainer, ImageView videoLink) {
        super(component, root, 0);
        this.background = background;
        this.close = close;
        this.expand = expand;
        this.title = title;
        this.videoContainer = videoContainer;
        this.videoLink = videoLink;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
