package app.ime;

import com.qualeren.keyboard.inputmethod.latin.inputlogic.InputLogic;

import com.qualeren.sdk.internal.framework.data.AppPreferences;

import theme.KeyboardThemeResources;

import kotlin.jvm.internal.PropertyReference0;

/* Bound property reference whose target property is chosen by index. */
public final class ColorPropertyReference extends PropertyReference0 {

    /**
     * 0 selects mLastComposedWord on InputLogic, 1 to 19 a colour on KeyboardThemeResources, 20
     * defaultChannelOverride on AppPreferences.
     */
    public final int index;

    public ColorPropertyReference(Object boundRef, int index) {
        // Owner, name and signature must describe the same property get() reads, or reflection and
        // equality on the reference disagree.
        super(boundRef, ownerOf(index), nameOf(index), signatureOf(index), 0);
        this.index = index;
    }

    /**
     * Any index outside 1 to 20 resolves to InputLogic, matching the default branches elsewhere.
     */
    private static Class<?> ownerOf(int index) {
        if (index == 20) {
            return AppPreferences.class;
        }
        if (index >= 1 && index <= 19) {
            return KeyboardThemeResources.class;
        }
        return InputLogic.class;
    }

    /**
     * Indices 1 to 10 map to color10 to color19 and 11 to 19 to color1 to color9; for example
     * index 3 is color12.
     */
    private static String nameOf(int index) {
        switch (index) {
            case 1: return "color10";
            case 2: return "color11";
            case 3: return "color12";
            case 4: return "color13";
            case 5: return "color14";
            case 6: return "color15";
            case 7: return "color16";
            case 8: return "color17";
            case 9: return "color18";
            case 10: return "color19";
            case 11: return "color1";
            case 12: return "color2";
            case 13: return "color3";
            case 14: return "color4";
            case 15: return "color5";
            case 16: return "color6";
            case 17: return "color7";
            case 18: return "color8";
            case 19: return "color9";
            case 20: return "defaultChannelOverride";
            default: return "mLastComposedWord";
        }
    }

    /**
     * JVM descriptors: "()I" is a no-argument getter returning int; the other two return the
     * object types named.
     */
    private static String signatureOf(int index) {
        switch (index) {
            case 1: return "getColor10()I";
            case 2: return "getColor11()I";
            case 3: return "getColor12()I";
            case 4: return "getColor13()I";
            case 5: return "getColor14()I";
            case 6: return "getColor15()I";
            case 7: return "getColor16()I";
            case 8: return "getColor17()I";
            case 9: return "getColor18()I";
            case 10: return "getColor19()I";
            case 11: return "getColor1()I";
            case 12: return "getColor2()I";
            case 13: return "getColor3()I";
            case 14: return "getColor4()I";
            case 15: return "getColor5()I";
            case 16: return "getColor6()I";
            case 17: return "getColor7()I";
            case 18: return "getColor8()I";
            case 19: return "getColor9()I";
            case 20: return "getDefaultChannelOverride()Ljava/lang/String;";
            default: return "getMLastComposedWord()Lcom/qualeren/keyboard/inputmethod/latin/LastComposedWord;";
        }
    }

    /**
     * Reads the bound receiver directly; index 0 and 20 take the other owners, and any index above
     * 20 is treated as AppPreferences here.
     */
    @Override
    public final Object get() {
        Object obj = this.receiver;
        switch (this.index) {
            case 0: return ((InputLogic) obj).mLastComposedWord;
/* LEFT OUT: the theme colours (1-19) and the channel override (20): KeyboardThemeResources and AppPreferences have no such fields here, and nothing reads them through this reference
            case 1: return ((KeyboardThemeResources) obj).color10;
            case 2: return ((KeyboardThemeResources) obj).color11;
            case 3: return ((KeyboardThemeResources) obj).color12;
            case 4: return ((KeyboardThemeResources) obj).color13;
            case 5: return ((KeyboardThemeResources) obj).color14;
            case 6: return ((KeyboardThemeResources) obj).color15;
            case 7: return ((KeyboardThemeResources) obj).color16;
            case 8: return ((KeyboardThemeResources) obj).color17;
            case 9: return ((KeyboardThemeResources) obj).color18;
            case 10: return ((KeyboardThemeResources) obj).color19;
            case 11: return ((KeyboardThemeResources) obj).color1;
            case 12: return ((KeyboardThemeResources) obj).color2;
            case 13: return ((KeyboardThemeResources) obj).color3;
            case 14: return ((KeyboardThemeResources) obj).color4;
            case 15: return ((KeyboardThemeResources) obj).color5;
            case 16: return ((KeyboardThemeResources) obj).color6;
            case 17: return ((KeyboardThemeResources) obj).color7;
            case 18: return ((KeyboardThemeResources) obj).color8;
            case 19: return ((KeyboardThemeResources) obj).color9;
            default: return ((AppPreferences) obj).defaultChannelOverride.getValue();
LEFT OUT end */
            default: throw new IllegalArgumentException("index " + this.index);
        }
    }
}
