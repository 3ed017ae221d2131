package modules;

/**
 * The module a toolbar button's component is built with (BrandLogoButtonAdapter builds the logo's
 * with kind 23).
 */
public final class ButtonModule {
    public final int kind;

    public ButtonModule(int kind) {
        this.kind = kind;
    }
}
