package db;

import ie.DependenciesComponent;

/**
 * Holds the app's one dependencies component; ub.AppInitializer sets it at start.
 */
public final class SdkHolder {
    public static DependenciesComponent privateInstance;

    private SdkHolder() {
    }
}
