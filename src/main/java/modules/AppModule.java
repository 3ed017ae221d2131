package modules;

/**
 * The MiviLor feature's Dagger module: app.di.ServiceFactory kind 0 builds its Room database.
 */
public final class AppModule {
}
