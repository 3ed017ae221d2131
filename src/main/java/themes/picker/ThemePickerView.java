/*
 * Shows the theme picker as a popup and keeps it in step with the keyboard's lifecycle. onShow
 * inflates and styles a fresh binding, wires its clicks and hands its root to the views handler as
 * a popup. It then sets the switch from the presenter's darkMode and shows the preview. Overlay
 * and close clicks, Apply after applying, and onStop all end in detach, which drops this lifecycle
 * listener, closes the popup and clears the presenter's view. showPreview and onThemeChanged work
 * on the existing binding, so onShow must have run first.
 */
package themes.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import app.ime.LifecycleListener;
import app.ime.LifecycleOwner;
import app.ime.LifecycleListenerRegistry;
import app.ime.ViewsController;
import app.ime.ViewsHandler;

import androidx.core.content.ContextCompat;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import androidx.core.graphics.ColorUtils;

import databinding.MochaThemesButtonPickerBinding;

import kotlin.jvm.internal.Intrinsics;

import listeners.CheckedChangeHandler;


import themestyles.PickerStyles;

import ui.ContextExtKt;

import widgets.SwitchStyler;

/**
 * Theme picker view that shows the preview of a theme before selection.
 */
// The popup view for choosing a theme.
public final class ThemePickerView implements LifecycleListener {

    public final Context context;

    public final ViewsHandler viewsHandler;

    public final ThemePickerPresenter presenter;

    public final LifecycleOwner lifecycleOwner;

    public final PickerStyles styles;

    /**
     * Null until createBinding runs; each onShow replaces it with a newly inflated binding.
     */
    public MochaThemesButtonPickerBinding binding;
    public boolean bound;

    public ThemePickerView(Context context, ViewsHandler viewsHandler, LifecycleOwner lifecycleOwner, ThemePickerPresenter presenter, PickerStyles styles) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewsHandler, "viewsHandler");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Intrinsics.checkNotNullParameter(styles, "styles");
        this.context = context;
        this.viewsHandler = viewsHandler;
        this.lifecycleOwner = lifecycleOwner;
        this.presenter = presenter;
        this.styles = styles;
    }

    /**
     * Styles the binding before storing it and wiring its listeners, then shows it. The binding it
     * returns is the same one now held in the field.
     */
    public final MochaThemesButtonPickerBinding createBinding() {
        LayoutInflater inflater = ContextExtKt.layoutInflater(this.context);
        MochaThemesButtonPickerBinding binding = MochaThemesButtonPickerBinding.inflate(inflater);
        Intrinsics.checkNotNull(binding);
        applyStyles(binding);

        this.binding = binding;
        // Taps on the dim overlay close the picker.
        ClickHandler clickHandler = new ClickHandler(this, 0);
        binding.themePickerOverlay.setOnClickListener(clickHandler);
        // Giving the content panel its own click listener makes it clickable, so taps inside the
        // card are handled there and never reach the overlay behind it.
        ConsumeClickListener consumeClickListener = new ConsumeClickListener();
        binding.themePickerContent.setOnClickListener(consumeClickListener);
        binding.themePickerApply.setOnClickListener(new ClickHandler(this, 1));
        binding.themePickerSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 2));
        // 0 is View.VISIBLE and 4 is View.INVISIBLE. Without theme mode support, the switch and
        // its label are hidden but keep their space, so the layout doesn't shift.
        boolean z = ContextExtKt.themeModeSupported;
        MochaThemesButtonPickerBinding binding2 = this.binding;
        int i = 0;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.themePickerSwitch.setVisibility(z ? 0 : 4);
        if (!z) i = 4;
        binding2.themePickerSwitchLabel.setVisibility(i);

        binding.themePickerClose.setOnClickListener(new ClickHandler(this, 2));
        View rootView = binding.root;
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        ((ViewsController) this.viewsHandler).showPopup(rootView);
        return binding;
    }

    /**
     * Removes this object from the lifecycle owner so onStop no longer reaches a closed picker. It
     * then clears presenter.view, after which the presenter's updateApplyButton and setDarkMode
     * leave this binding alone.
     */
    public final void detach() {
        this.bound = false;
        ((LifecycleListenerRegistry) this.lifecycleOwner).removeLifecycleListener(this);
        ((ViewsController) this.viewsHandler).closePopup();
        this.presenter.view = null;
    }

    /**
     * A null drawable shows the styles' placeholder at the fixed placeholder height. A real
     * preview also gets that fixed height on normal screens, but on large screens the height is -2
     * (WRAP_CONTENT), so the image sizes the view. This throws if no binding exists yet.
     */
    public final void showPreview(Drawable drawable) {
        MochaThemesButtonPickerBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ImageView preview = binding.themePickerPreview;
        if (drawable != null) {
            preview.setImageDrawable(drawable);
        } else {
            preview.setImageDrawable(this.styles.placeholderDrawable());
        }

        ViewGroup.LayoutParams lp = preview.getLayoutParams();
        int placeholderHeight;
        if (drawable != null) {
            Context context = preview.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            if (ContextExtKt.isLargeScreen(context)) {
                placeholderHeight = -2;
            } else {
                placeholderHeight = preview.getResources().getDimensionPixelSize(R.dimen.mocha_themes_button_picker_placeholder_height);
            }
        } else {
            placeholderHeight = preview.getResources().getDimensionPixelSize(R.dimen.mocha_themes_button_picker_placeholder_height);
        }
        lp.height = placeholderHeight;
    }

    /**
     * Tints each part of the popup from the current picker theme. Every tinted shape is fetched
     * and mutated separately, so tints don't leak between views that load the same resource.
     */
    public final void applyStyles(MochaThemesButtonPickerBinding binding) {
        PickerStyles pickerStyles = this.styles;
        int backgroundDrawableId = pickerStyles.currentTheme().popupBackgroundColor();
        Context context = pickerStyles.context;
        Drawable bkgdDrawable = ContextCompat.getDrawable(context, R.drawable.mocha_kb_popup_background_shape).mutate();
        // A value of 0 leaves the popup shape in its own color.
        if (backgroundDrawableId != 0) {
            bkgdDrawable.setTint(backgroundDrawableId);
        }
        binding.themePickerContent.setBackground(bkgdDrawable);
        Context context2 = this.context;
        Intrinsics.checkNotNullParameter(context2, "<this>");
        // The overlay color is resolved from the mocha_overlay_color attribute, with MochaTheme
        // passed as the style.
        int overlayColor = ContextExtKt.resolveColorAttr(context2, R.attr.mocha_overlay_color, R.style.MochaTheme, true);

        binding.themePickerOverlay.setBackgroundColor(overlayColor);

        View themeFrame = binding.themePickerPreview;
        themeFrame.setBackgroundResource(R.drawable.mocha_kb_theme_preview_shape);
        // Clipping to the outline of the preview shape makes the preview image follow that shape's
        // edges.
        themeFrame.setClipToOutline(true);

        SwitchCompat switchCompat = binding.themePickerSwitch;
        Intrinsics.checkNotNullExpressionValue(switchCompat, "themePickerSwitch");
        int switchTrackOnBg = pickerStyles.currentTheme().accentColor();
        // The switch track when on uses the accent color at 30 percent alpha, so 255 gives 76.
        switchTrackOnBg = ColorUtils.setAlphaComponent(switchTrackOnBg, (int) (Color.alpha(switchTrackOnBg) * 30 * 0.01f));

        Context context3 = pickerStyles.context;
        Intrinsics.checkNotNullParameter(context3, "context");
        Drawable switchTrackOnDrawable = ContextCompat.getDrawable(context3, R.drawable.mocha_keyboard_switch_background);
        Intrinsics.checkNotNull(switchTrackOnDrawable);
        Drawable drawableMutate = switchTrackOnDrawable.mutate();
        if (switchTrackOnBg != 0) {
            drawableMutate.setTint(switchTrackOnBg);
        }
        Intrinsics.checkNotNullExpressionValue(drawableMutate, "let(...)");
        int switchTrackOffBg = pickerStyles.currentTheme().textColor();
        // The track when off uses the text color at 10 percent, so 255 gives 25.
        switchTrackOffBg = ColorUtils.setAlphaComponent(switchTrackOffBg, (int) (Color.alpha(switchTrackOffBg) * 10 * 0.01f));

        Intrinsics.checkNotNullParameter(context3, "context");
        Drawable switchTrackOffDrawable = ContextCompat.getDrawable(context3, R.drawable.mocha_keyboard_switch_background);
        Intrinsics.checkNotNull(switchTrackOffDrawable);
        Drawable switchTrackOffDrawableMutate = switchTrackOffDrawable.mutate();
        if (switchTrackOffBg != 0) {
            switchTrackOffDrawableMutate.setTint(switchTrackOffBg);
        }
        Intrinsics.checkNotNullExpressionValue(switchTrackOffDrawableMutate, "let(...)");
        // The thumb when on keeps the full accent color.
        int switchThumbOnBg = pickerStyles.currentTheme().accentColor();

        Intrinsics.checkNotNullParameter(context3, "context");
        Drawable switchThumbOnDrawable = ContextCompat.getDrawable(context3, R.drawable.mocha_keyboard_switch_foreground);
        Intrinsics.checkNotNull(switchThumbOnDrawable);
        Drawable switchThumbOnDrawableMutate = switchThumbOnDrawable.mutate();
        if (switchThumbOnBg != 0) {
            switchThumbOnDrawableMutate.setTint(switchThumbOnBg);
        }
        Intrinsics.checkNotNullExpressionValue(switchThumbOnDrawableMutate, "let(...)");
        int switchThumbOffBg = pickerStyles.currentTheme().textColor();
        // The thumb when off uses the text color at 60 percent: 255 × 60 × 0.01 = 153.
        switchThumbOffBg = ColorUtils.setAlphaComponent(switchThumbOffBg, (int) (Color.alpha(switchThumbOffBg) * 60 * 0.01f));

        Intrinsics.checkNotNullParameter(context3, "context");
        Drawable switchThumbOffDrawable = ContextCompat.getDrawable(context3, R.drawable.mocha_keyboard_switch_foreground);
        Intrinsics.checkNotNull(switchThumbOffDrawable);
        Drawable switchThumbOffDrawableBg = switchThumbOffDrawable.mutate();
        if (switchThumbOffBg != 0) {
            switchThumbOffDrawableBg.setTint(switchThumbOffBg);
        }
        Intrinsics.checkNotNullExpressionValue(switchThumbOffDrawableBg, "let(...)");
        SwitchStyler.applySwitchDrawables(switchCompat, drawableMutate, switchTrackOffDrawableMutate, switchThumbOnDrawableMutate, switchThumbOffDrawableBg);

        int textColor = pickerStyles.currentTheme().textColor();
        binding.themePickerTitle.setTextColor(textColor);
        int hintTextColor = pickerStyles.currentTheme().textColor();
        // The title keeps the full text color, while the switch label uses half the text alpha, so
        // 255 gives 127.
        hintTextColor = ColorUtils.setAlphaComponent(hintTextColor, (int) (Color.alpha(hintTextColor) * 50 * 0.01f));
        binding.themePickerSwitchLabel.setTextColor(hintTextColor);

        int iconTextColor = pickerStyles.currentTheme().textColor();

        Intrinsics.checkNotNullParameter(context3, "context");
        Drawable closeDrawable = ContextCompat.getDrawable(context3, R.drawable.mocha_themes_popup_close);
        Intrinsics.checkNotNull(closeDrawable);
        // The close icon takes the full text color.
        if (iconTextColor != 0) {
            closeDrawable.setTint(iconTextColor);
        }
        binding.themePickerClose.setImageDrawable(closeDrawable);
    }

    @Override // app.ime.ButtonListener
    public final void onResume() {
    }

    @Override // app.ime.ButtonListener
    public final void onPause() {
    }

    /**
     * Restyles the current binding in place for the new theme. Before the first onShow there is no
     * binding, and this throws.
     */
    @Override // app.ime.ButtonListener
    public final void onThemeChanged() {
        MochaThemesButtonPickerBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        applyStyles(binding);
    }

    @Override // app.ime.ButtonListener
    public final void onHide() {
    }

    @Override // app.ime.ButtonListener
    public final void onShow() {
        // A new binding is inflated every time the picker shows. setChecked runs after
        // createBinding has attached the checked-change listener, so that listener is called
        // whenever this call changes the switch.
        MochaThemesButtonPickerBinding binding = createBinding();
        boolean z = this.presenter.darkMode;
        binding.themePickerSwitch.setChecked(z);
        ThemePickerPresenter themePickerPresenter = this.presenter;
        showPreview(themePickerPresenter.previewDrawable());
    }

    @Override // app.ime.ButtonListener
    public final void onDestroy() {
    }

    @Override // app.ime.ButtonListener
    public final void onStart() {
    }

    @Override // app.ime.ButtonListener
    public final void onStop() {
        // Leaving the keyboard closes the picker the same way its close button does.
        detach();
    }
}
