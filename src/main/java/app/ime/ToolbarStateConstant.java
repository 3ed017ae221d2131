package app.ime;

/**
 * Four distinct stateless toolbar states, compared by identity since no equals is defined.
 */
public final class ToolbarStateConstant extends ToolbarState {
    public static final ToolbarStateConstant instanceOne = new ToolbarStateConstant();
    public static final ToolbarStateConstant instanceTwo = new ToolbarStateConstant();
    public static final ToolbarStateConstant instanceThree = new ToolbarStateConstant();
    public static final ToolbarStateConstant instanceFour = new ToolbarStateConstant();
}
