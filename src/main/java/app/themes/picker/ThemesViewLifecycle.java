/*
 * Lifecycle listener that keeps a ThemesButtonController's panel in step with the keyboard theme:
 * a theme change rebuilds the root background from the controller's styles and refreshes the
 * adapter, attaching refreshes the adapter only, and the other callbacks do nothing.
 */
package app.themes.picker;

import android.view.View;

import app.ime.LifecycleListener;

import kotlin.jvm.internal.Intrinsics;

public final class ThemesViewLifecycle implements LifecycleListener {
    public final ThemesButtonController presenter;

    public ThemesViewLifecycle(ThemesButtonController controller) {
        this.presenter = controller;
    }

    @Override
    public void onCreate() {}

    @Override
    public void onPause() {}

    @Override
    public final void onThemeChanged() {
        ThemesButtonController controller = this.presenter;
        View root = controller.binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // A new background is created on every change rather than kept.
        root.setBackground(controller.styles.background.create());
        ThemesButtonController.refreshAdapter(controller);
    }

    @Override
    public void onResume() {}

    @Override
    public final void onAttach() {
        ThemesButtonController.refreshAdapter(this.presenter);
    }

    @Override
    public void onDestroy() {}

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}
}
