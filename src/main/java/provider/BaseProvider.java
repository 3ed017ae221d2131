package provider;

/** The base of the index providers (ValueProvider); nothing calls a member of it. */
public interface BaseProvider {
}
