package bindings;

import android.view.View;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/**
 * The views of layout mocha_jalbedor_browser_view: the sheet (root), its drag bar and holder, the
 * group shown once the drag bar is tinted, the browser toolbar and the web view.
 */
public final class BrowserViewBinding {
    public final View root;
    public final View sheetHolder;
    public final View dragBarHolder;
    public final View dragBar;
    public final View group;
    public final View toolbar;
    public final View webView;

    private BrowserViewBinding(View root) {
        this.root = root;
        this.sheetHolder = root;
        this.dragBarHolder = root.findViewById(R.id.drag_bar_holder);
        this.dragBar = root.findViewById(R.id.drag_bar);
        this.group = root.findViewById(R.id.browser_group);
        this.toolbar = root.findViewById(R.id.browser_toolbar);
        this.webView = root.findViewById(R.id.browser_web_view);
    }

    public static BrowserViewBinding bind(View root) {
        return new BrowserViewBinding(root);
    }
}
