/*
 * Builds a new ActivityComponent for each MainAppActivity it receives, tied to the shared
 * AppComponent.
 */
package app.di3;

import com.calsara.keyboard.features.mainApp.MainAppActivity;

import dagger.android.AndroidInjector;

import p6.AppComponent;

public final class MainAppInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;

    public MainAppInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object o) {
        MainAppActivity mainAppActivity = (MainAppActivity) o;
        // Dereferences the activity, so a null argument fails here, before any component is built.
        mainAppActivity.getClass();
        ActivityComponent activityComponent = new ActivityComponent(this.appComponent, mainAppActivity);
        return activityComponent;
    }
}
