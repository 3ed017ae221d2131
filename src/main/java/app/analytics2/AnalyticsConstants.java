/*
 * Defines a fixed set of analytics screen identifiers. Each one pairs a required name with an
 * optional type, such as a keyboard layout or an ad source. Equality, hashing and the printed form
 * all come from those two fields, so two separately built instances with the same name and type
 * compare equal and work as the same map key. The last group of public fields are aliases: they
 * point at instances already held by other fields instead of creating new ones.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import app.model.StringBuilderExtKt;

public final class AnalyticsConstants {
    /**
     * A null type marks a screen with no sub-type. equals treats two null types as equal, and
     * hashCode adds 0 for a null type.
     */
    public static final AnalyticsConstants FIRST_SCREEN = new AnalyticsConstants("first_screen", (String) null);
    public static final AnalyticsConstants MARKETING_SLIDES = new AnalyticsConstants("marketing_slides", (String) null);
    public static final AnalyticsConstants ACTIVATE_KEYBOARD = new AnalyticsConstants("activate_keyboard", (String) null);

    static {
        new AnalyticsConstants("activate_keyboard_privacy_popup", (String) null);
    }

    public static final AnalyticsConstants CHOOSE_KEYBOARD = new AnalyticsConstants("choose_keyboard", (String) null);
    public static final AnalyticsConstants ALL_SETUP = new AnalyticsConstants("all_setup", (String) null);
    public static final AnalyticsConstants COLLECT_DATA = new AnalyticsConstants("collect_data", (String) null);
    public static final AnalyticsConstants APP_HOME = new AnalyticsConstants("app_home", (String) null);

    static {
        new AnalyticsConstants("app_stickers", "all");
    }

    /**
     * This entry shares the name app_stickers with the instance built in the static block just
     * above, and only the type tells them apart. Code that compares screens must therefore use
     * equals and not the name alone.
     */
    public static final AnalyticsConstants APP_STICKERS_INSTALLED = new AnalyticsConstants("app_stickers", "installed");
    public static final AnalyticsConstants APP_STICKER_PACK = new AnalyticsConstants("app_sticker_pack", (String) null);
    public static final AnalyticsConstants APP_THEMES = new AnalyticsConstants("app_themes", (String) null);
    public static final AnalyticsConstants APP_THEME = new AnalyticsConstants("app_theme", (String) null);
    public static final AnalyticsConstants SETTINGS = new AnalyticsConstants("settings", (String) null);
    public static final AnalyticsConstants LANGUAGES = new AnalyticsConstants("languages", (String) null);
    public static final AnalyticsConstants KEYBOARD_SETTINGS = new AnalyticsConstants("keyboard_settings", (String) null);
    public static final AnalyticsConstants TEXT_CORRECTION = new AnalyticsConstants("text_correction", (String) null);

    static {
        new AnalyticsConstants("settings_advanced_vibration_duration", (String) null);
        new AnalyticsConstants("settings_advanced_sound_volume", (String) null);
        new AnalyticsConstants("settings_advanced_longpres_delay", (String) null);
    }

    /**
     * All keyboard layouts share the name keyboard and differ only in type. The shifted layouts
     * are separate type values, not a flag on the unshifted ones.
     */
    public static final AnalyticsConstants KEYBOARD_SYMBOLS = new AnalyticsConstants("keyboard", "symbols");
    public static final AnalyticsConstants KEYBOARD_SYMBOLS_SHIFTED = new AnalyticsConstants("keyboard", "symbols_shifted");
    public static final AnalyticsConstants KEYBOARD_PHONE = new AnalyticsConstants("keyboard", "phone");
    public static final AnalyticsConstants KEYBOARD_PHONE_SHIFTED = new AnalyticsConstants("keyboard", "phone_shifted");
    public static final AnalyticsConstants KEYBOARD_NUMBERS = new AnalyticsConstants("keyboard", "numbers");
    public static final AnalyticsConstants KEYBOARD_EMOJI = new AnalyticsConstants("keyboard", "emoji");
    public static final AnalyticsConstants KEYBOARD_PICKER_POPUP = new AnalyticsConstants("keyboard_picker_popup", (String) null);
    public static final AnalyticsConstants GIF_PACK = new AnalyticsConstants("gif_pack", (String) null);
    public static final AnalyticsConstants STICKER_PACK = new AnalyticsConstants("sticker_pack", (String) null);
    public static final AnalyticsConstants WALLPAPER_PACK = new AnalyticsConstants("wallpaper_pack", (String) null);

    static {
        new AnalyticsConstants("gif_full_screen_preview", (String) null);
        new AnalyticsConstants("sticker_full_screen_preview", (String) null);
    }

    public static final AnalyticsConstants REQUEST_CONTACT_ACCESS_SUGGESTION = new AnalyticsConstants("request_contact_access_suggestion", (String) null);
    public static final AnalyticsConstants CLIPBOARD_SUGGESTIONS = new AnalyticsConstants("clipboard_suggestions", (String) null);
    public static final AnalyticsConstants TOOLBAR = new AnalyticsConstants("toolbar", (String) null);
    public static final AnalyticsConstants MORE = new AnalyticsConstants("more", (String) null);
    public static final AnalyticsConstants THEMES = new AnalyticsConstants("themes", (String) null);
    public static final AnalyticsConstants THEME = new AnalyticsConstants("theme", (String) null);
    public static final AnalyticsConstants SUGGESTION_BOX = new AnalyticsConstants("suggestion_box", (String) null);
    /**
     * The three suggestion sources share the name suggestion_box. SUGGESTION_BOX itself has a null
     * type, so it equals none of them.
     */
    public static final AnalyticsConstants SUGGESTION_BOX_BS = new AnalyticsConstants("suggestion_box", "bs");
    public static final AnalyticsConstants SUGGESTION_BOX_PS = new AnalyticsConstants("suggestion_box", "ps");
    public static final AnalyticsConstants SUGGESTION_BOX_SS = new AnalyticsConstants("suggestion_box", "ss");
    public static final AnalyticsConstants QUICKLINKS = new AnalyticsConstants("quicklinks", "ql");
    public static final AnalyticsConstants RECENT_SEARCHES = new AnalyticsConstants("recent_searches", "rs");

    static {
        new AnalyticsConstants("keyboard_size", (String) null);
    }

    /**
     * This entry uses the same type ql as QUICKLINKS but a different name, so the two are not
     * equal.
     */
    public static final AnalyticsConstants QUICKLINKS_MSG = new AnalyticsConstants("quicklinks_msg", "ql");
    public static final AnalyticsConstants OPENAI = new AnalyticsConstants("openai", (String) null);
    public static final AnalyticsConstants JALBEDOR_TEXT_TOOLTIPS = new AnalyticsConstants("jalbedor_text_tooltips", (String) null);
    public static final AnalyticsConstants EMBW = new AnalyticsConstants("embw", (String) null);
    /**
     * The two ad screens differ only by their type, which names the ad source.
     */
    public static final AnalyticsConstants ADSCREEN_ADMOB = new AnalyticsConstants("adscreen", "admob");
    public static final AnalyticsConstants ADSCREEN_NIMBUS = new AnalyticsConstants("adscreen", "nimbus");
    /**
     * The search widget's places under the names the SDK's analytics forwarder (app.ime.
     * AnalyticsEventForwarder) uses: the box itself, its brand, product and search suggestions, the
     * quick links.
     */
    public static final AnalyticsConstants SEARCH_BOX = SUGGESTION_BOX;
    /**
     * Each alias holds the same reference as its source field, so both == and equals hold between
     * them. The source fields must stay declared above the aliases, because static initialisation
     * runs in textual order.
     */
    public static final AnalyticsConstants BRAND_SUGGESTION = SUGGESTION_BOX_BS;
    public static final AnalyticsConstants PRODUCT_SUGGESTION = SUGGESTION_BOX_PS;
    public static final AnalyticsConstants SEARCH_SUGGESTION = SUGGESTION_BOX_SS;
    public static final AnalyticsConstants QUICK_LINKS = QUICKLINKS;
    /**
     * name is never null, because the constructor rejects a null name. type may be null.
     */
    public final String name;
    public final String type;

    public AnalyticsConstants(String name, String type) {
        // A null name fails here with an exception that names the parameter. This lets hashCode
        // call name.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsConstants)) {
            return false;
        }
        AnalyticsConstants other = (AnalyticsConstants) obj;
        String name = other.name;
        // areEqual is a null-safe comparison, so the type check below also works when one or both
        // types are null.
        if (!Intrinsics.areEqual(this.name, name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the name's hash times 31 plus the type's hash, or plus 0 for a null type. It
        // uses the same two fields as equals, so equal instances always hash alike.
        int result = this.name.hashCode() * 31;
        String type = this.type;
        return result + (type == null ? 0 : type.hashCode());
    }

    @Override
    public final String toString() {
        // The printed form starts with the label AnalyticsScreen, not the class name. The type and
        // the closing parenthesis are passed to appendTail to finish the text.
        return StringBuilderExtKt.appendTail(new StringBuilder("AnalyticsScreen(name=").append(this.name).append(", type="), this.type, ")");
    }
}
