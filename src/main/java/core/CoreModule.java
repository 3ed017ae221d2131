package core;

/**
 * The SDK's (stateless) module object that MochaSdk.start hands to each component it builds; the
 * components' provider factories only check that it is there.
 */
public final class CoreModule extends db.DependencyModule {
}
