package vibes;

import app.ime.Navigator;
import app.ime.ToolbarButton;
import app.ime.ToolbarController;

import javax.inject.Provider;

/**
 * A vibes toolbar button (stickers, GIFs): a tap shows its section over the keyboard, a second tap
 * while it is shown closes it.
 */
public final class VibesButton extends ToolbarButton {
    public final Navigator navigator;
    public final Provider<? extends ToolbarController> section;

    public VibesButton(Navigator navigator, Provider<? extends ToolbarController> section, int icon, int label) {
        this.navigator = navigator;
        this.section = section;
        setIcon(icon);
        setLabel(label);
    }

    @Override
    public void onClick() {
        if (active) {
            navigator.clear();
        } else {
            navigator.push(section.get());
        }
    }
}
