/*
 * Resolves every colour and drawable of one fixed keyboard style, themeStyleRes, into fields
 * during construction, so the getters are plain field reads afterwards. loadAttributes takes a
 * Context from the static SdkHolder component and reads 24 attributes through one TypedArray. It
 * copies them by position: indices 0 to 18 are colours and 19 to 23 are drawables. Every colour
 * and every drawable except the keyboard background is required, so a style lacking one makes the
 * constructor throw. SdkHolder must therefore be set up before any instance is created.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import db.SdkHolder;

import ie.DependenciesComponent;

import androidx.core.content.res.TypedArrayKt;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardThemeResources implements ThemeResources {
    /**
     * preview, previewBordered, previewSmall and toolbarLogo are filled by loadAttributes from
     * null-checked drawables. A fully constructed instance therefore returns them without throwing
     * unless a field is later reassigned to null.
     */
    public Drawable preview;
    public Drawable previewBordered;
    public Drawable previewSmall;
    /**
     * The only nullable drawable: index 22 may be absent, and getKeyboardBackground passes the
     * null through.
     */
    public Drawable keyboardBackground;
    public Drawable toolbarLogo;
    /**
     * Each colour field holds 0 until loadAttributes overwrites it with the ARGB value the style
     * defines.
     */
    public int toolbarItemsColor = 0;
    public int toolbarActiveItemColor = 0;
    public int toolbarBgColor = 0;
    public int mainElementsColor = 0;
    public int secondaryElementsColor = 0;
    public int miscElementsColor = 0;
    public int keyBordersBgColor = 0;
    public int keyBordersTextColor = 0;
    public int noKeyBordersTextColor = 0;
    public int neutralStatusColor = 0;
    public int goodStatusColor = 0;
    public int warningStatusColor = 0;
    public int badStatusColor = 0;
    public int mainColorForegroundColor = 0;
    public int keyboardBackgroundColor = 0;
    public int keyboardCardsColor = 0;
    public int abcItemsColor = 0;
    public int abcBarBackgroundColor = 0;
    public int keyboardTextColor = 0;
    /**
     * Field initializers run before the constructor body, so this style id is in place when
     * loadAttributes reads it.
     */
    public final int themeStyleRes = R.style.MochaDefaultKeyboardTheme;

    public KeyboardThemeResources() {
        // Any failure while loading, such as an unset SdkHolder or a required attribute absent
        // from the style, propagates out of the constructor, so no half-filled instance is
        // returned.
        loadAttributes();
    }

    /**
     * Each colour getter returns the value captured at construction; nothing here reads the style
     * again.
     */
    @Override
    public final int getAbcBarBackgroundColor() {
        return this.abcBarBackgroundColor;
    }

    @Override
    public final int getAbcItemsColor() {
        return this.abcItemsColor;
    }

    @Override
    public final int getBadStatusColor() {
        return this.badStatusColor;
    }

    @Override
    public final int getKeyBordersBgColor() {
        return this.keyBordersBgColor;
    }

    @Override
    public final int getKeyBordersTextColor() {
        return this.keyBordersTextColor;
    }

    @Override
    public final int getKeyboardBackgroundColor() {
        return this.keyboardBackgroundColor;
    }

    @Override
    public final int getKeyboardCardsColor() {
        return this.keyboardCardsColor;
    }

    @Override
    public final int getKeyboardTextColor() {
        return this.keyboardTextColor;
    }

    @Override
    public final int getMainColorForegroundColor() {
        return this.mainColorForegroundColor;
    }

    @Override
    public final int getMainElementsColor() {
        return this.mainElementsColor;
    }

    @Override
    public final int getMiscElementsColor() {
        return this.miscElementsColor;
    }

    @Override
    public final int getNoKeyBordersTextColor() {
        return this.noKeyBordersTextColor;
    }

    @Override
    public final Drawable getPreview() {
        // Unlike getKeyboardBackground, this never returns null: a null field raises an
        // uninitialized-property exception.
        Drawable drawable = this.preview;
        if (drawable != null) {
            return drawable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preview");
        throw null;
    }

    @Override
    public final Drawable getPreviewBordered() {
        Drawable drawable = this.previewBordered;
        if (drawable != null) {
            return drawable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("previewBordered");
        throw null;
    }

    @Override
    public final Drawable getPreviewSmall() {
        Drawable drawable = this.previewSmall;
        if (drawable != null) {
            return drawable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("previewSmall");
        throw null;
    }

    @Override
    public final int getSecondaryElementsColor() {
        return this.secondaryElementsColor;
    }

    @Override
    public final Drawable getKeyboardBackground() {
        // Returns null when the style leaves attribute 22 unset.
        return this.keyboardBackground;
    }

    @Override
    public final Drawable getToolbarLogo() {
        Drawable drawable = this.toolbarLogo;
        if (drawable != null) {
            return drawable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbarLogo");
        throw null;
    }

    @Override
    public final int getToolbarActiveItemColor() {
        return this.toolbarActiveItemColor;
    }

    @Override
    public final int getToolbarBgColor() {
        return this.toolbarBgColor;
    }

    @Override
    public final int getToolbarItemsColor() {
        return this.toolbarItemsColor;
    }

    @Override
    public final int getWarningStatusColor() {
        return this.warningStatusColor;
    }

    @Override
    public final void loadAttributes() {
        // The component is a static singleton; until it is set, constructing this class throws.
        DependenciesComponent componentHolder = SdkHolder.privateInstance;
        if (componentHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        Context context = componentHolder.context;
        // A component without a context fails here with a NullPointerException.
        Intrinsics.checkNotNull(context);
        // The order of this array fixes every index read below: 0 to 18 colours, 19 icon, 20
        // preview, 21 bordered preview, 22 background and 23 toolbar logo. Inserting or reordering
        // an entry shifts all later indices, so the reads must change with it.
        int[] attrs = {R.attr.mocha_kb1_toolbar_items_color, R.attr.mocha_kb2_toolbar_active_item_color, R.attr.mocha_kb3_toolbar_bg_color, R.attr.mocha_kb4_main_elements_color, R.attr.mocha_kb5_secondary_elements_color, R.attr.mocha_kb6_misc_elements_color, R.attr.mocha_kb7_keyborders_bg_color, R.attr.mocha_kb8_keyborders_text_color, R.attr.mocha_kb9_no_keyborders_text_color, R.attr.mocha_kb10_neutral_status_color, R.attr.mocha_kb11_good_status_color, R.attr.mocha_kb12_warning_status_color, R.attr.mocha_kb13_bad_status_color, R.attr.mocha_kb14_main_color_foreground_color, R.attr.mocha_kb15_keyboard_background_color, R.attr.mocha_kb16_keyboard_cards_color, R.attr.mocha_kb17_abc_items_color, R.attr.mocha_kb18_abc_bar_background_color, R.attr.mocha_kb19_keyboard_text_color, R.attr.mocha_kb_theme_icon, R.attr.mocha_kb_theme_preview, R.attr.mocha_kb_theme_bordered_preview, R.attr.mocha_kb_background, R.attr.mocha_kb_toolbar_logo};
        int styleRes = this.themeStyleRes;
        // Values come from the style resource styleRes itself, looked up through a context wrapped
        // in that same style.
        TypedArray obtainStyledAttributes = new ContextThemeWrapper(context, styleRes).obtainStyledAttributes(styleRes, attrs);
        Intrinsics.checkNotNull(obtainStyledAttributes);
        // The OrThrow result is discarded; the call only checks that the attribute is set.
        // getColor then reads the value, and its default of 0 goes unused once the check has
        // passed.
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 0);
        // A colour missing from the style throws IllegalArgumentException from the check above.
        this.toolbarItemsColor = obtainStyledAttributes.getColor(0, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 1);
        this.toolbarActiveItemColor = obtainStyledAttributes.getColor(1, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 2);
        this.toolbarBgColor = obtainStyledAttributes.getColor(2, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 3);
        this.mainElementsColor = obtainStyledAttributes.getColor(3, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 4);
        this.secondaryElementsColor = obtainStyledAttributes.getColor(4, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 5);
        this.miscElementsColor = obtainStyledAttributes.getColor(5, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 6);
        this.keyBordersBgColor = obtainStyledAttributes.getColor(6, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 7);
        this.keyBordersTextColor = obtainStyledAttributes.getColor(7, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 8);
        this.noKeyBordersTextColor = obtainStyledAttributes.getColor(8, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 9);
        this.neutralStatusColor = obtainStyledAttributes.getColor(9, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 10);
        this.goodStatusColor = obtainStyledAttributes.getColor(10, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 11);
        this.warningStatusColor = obtainStyledAttributes.getColor(11, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 12);
        this.badStatusColor = obtainStyledAttributes.getColor(12, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 13);
        this.mainColorForegroundColor = obtainStyledAttributes.getColor(13, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 14);
        this.keyboardBackgroundColor = obtainStyledAttributes.getColor(14, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 15);
        this.keyboardCardsColor = obtainStyledAttributes.getColor(15, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 16);
        this.abcItemsColor = obtainStyledAttributes.getColor(16, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 17);
        this.abcBarBackgroundColor = obtainStyledAttributes.getColor(17, 0);
        TypedArrayKt.getColorOrThrow(obtainStyledAttributes, 18);
        this.keyboardTextColor = obtainStyledAttributes.getColor(18, 0);
        // Drawables follow the same check-then-read pattern, and each read is also null-checked
        // before assignment.
        TypedArrayKt.getDrawableOrThrow(obtainStyledAttributes, 19);
        Drawable drawable = obtainStyledAttributes.getDrawable(19);
        Intrinsics.checkNotNull(drawable);
        // Index 19, the theme icon attribute, fills previewSmall.
        this.previewSmall = drawable;
        TypedArrayKt.getDrawableOrThrow(obtainStyledAttributes, 20);
        Drawable drawable2 = obtainStyledAttributes.getDrawable(20);
        Intrinsics.checkNotNull(drawable2);
        // Index 20 fills preview, and index 21 below fills previewBordered.
        this.preview = drawable2;
        TypedArrayKt.getDrawableOrThrow(obtainStyledAttributes, 21);
        Drawable drawable3 = obtainStyledAttributes.getDrawable(21);
        Intrinsics.checkNotNull(drawable3);
        this.previewBordered = drawable3;
        // Optional: themes may leave the keyboard background unset.
        this.keyboardBackground = obtainStyledAttributes.getDrawable(22);
        // Index 23, the toolbar logo, is required, unlike index 22 just above.
        TypedArrayKt.getDrawableOrThrow(obtainStyledAttributes, 23);
        Drawable drawable4 = obtainStyledAttributes.getDrawable(23);
        Intrinsics.checkNotNull(drawable4);
        this.toolbarLogo = drawable4;
        // Recycling releases the array, so every read has to come before this line.
        obtainStyledAttributes.recycle();
    }
}
