package app.ime;

/**
 * Four distinct stateless toolbar states, compared by identity since no equals is defined. The
 * other names the code uses stand for the same four: INSTANCE, INITIAL and COLLAPSED are NONE
 * (nothing forced, the toolbar's first state; the "more" button's close sets it to let the forced
 * DEFAULT go), BUTTONS is DEFAULT (the button row).
 */
public final class ToolbarStateConstant extends ToolbarState {
    public static final ToolbarStateConstant NONE = new ToolbarStateConstant();
    public static final ToolbarStateConstant DEFAULT = new ToolbarStateConstant();
    public static final ToolbarStateConstant SUGGESTIONS = new ToolbarStateConstant();
    public static final ToolbarStateConstant SUGGESTIONS_ONLY = new ToolbarStateConstant();
    public static final ToolbarStateConstant INSTANCE = NONE;
    public static final ToolbarStateConstant INITIAL = NONE;
    public static final ToolbarStateConstant BUTTONS = DEFAULT;
    public static final ToolbarStateConstant COLLAPSED = NONE;
}
