package db;

/**
 * The SDK events' Dagger module: app.di.ServiceFactory kind 1 builds its database factory.
 */
public final class DatabaseModule {
}
