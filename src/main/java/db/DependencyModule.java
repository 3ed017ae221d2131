package db;

/**
 * The SDK's module object under the name the repository and service providers of
 * com.qualeren.sdk.internal.di.module take; core.CoreModule, which MochaSdk.start builds, is one.
 */
public class DependencyModule {
}
