package app.category;

/**
 * The "all" section that a search screen may put first in its section bar.
 */
public final class AllItem extends Section {
}
