package app.category;

/**
 * Base of the section entries that stand for a category of items.
 */
public abstract class MochaSdkPropertiesCompanion extends Section {
}
