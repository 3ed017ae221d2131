package app.di3;

import com.calsara.keyboard.features.mainApp.MainAppActivity;

import hi.AndroidInjector;

import p6.AppComponent;

/**
 * Creates a new ActivityComponent for each MainAppActivity; that component is also the injector
 * that is returned.
 */
public final class MainAppInjectorFactory implements hi.a_2 {

    public final AppComponent appComponent;

    public MainAppInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector a(Object o) {
        // Passing anything other than a MainAppActivity fails here, before any component is built.
        MainAppActivity mainAppActivity = (MainAppActivity) o;
        mainAppActivity.getClass();
        ActivityComponent activityComponent = new ActivityComponent(this.appComponent, mainAppActivity);
        return activityComponent;
    }
}
