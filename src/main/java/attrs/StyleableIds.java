/*
 * Holds two fixed integer arrays of attribute IDs: a primary set with two entries and a secondary
 * set with four.
 */
package attrs;

/**
 * Styleable attribute ID sets.
 */
public abstract class StyleableIds {

    public static final int[] attrIdsPrimary = {
        2130968842,
        2130969145
    };

    public static final int[] attrIdsSecondary = {
        2130968655,
        2130969036,
        2130969189,
        2130970111
    };
}
