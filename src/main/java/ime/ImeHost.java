package ime;

/**
 * The keyboard's parts as the social hub's graph (app.di.ServiceGraph) takes them: app.ime.AppModule
 * is the one that extends it.
 */
public interface ImeHost {
}
