/*
 * Lazily supplies the per-screen injector factories that ActivityComponent registers in its
 * injector map. Each get() returns a new MemberInjectorFactory bound to the component's
 * AppComponent and to the component itself. Only the constructor overload differs between kinds.
 */
package app.di3;

import lk.NoExtra;

public final class InjectorProvider implements javax.inject.Provider {
    public final int kind;
    public final ActivityComponent activityComponent;

    public InjectorProvider(ActivityComponent activityComponent, int kind) {
        this.kind = kind;
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // This kind is not the factory's kind, because the marker overload remaps it. For example,
        // kind 6 passes ShopMarker, giving factory kind 4, which accepts a ThemePickerFragment.
        switch (this.kind) {
            case 0:
                return new MemberInjectorFactory(this.activityComponent.appComponent, this.activityComponent.self);
            case 1:
                return new MemberInjectorFactory(this.activityComponent.appComponent, this.activityComponent.self, (ThemesMarker) null);
            case 2:
                return new MemberInjectorFactory(this.activityComponent.appComponent, this.activityComponent.self, (PackMarker) null);
            case 3:
                return new MemberInjectorFactory(this.activityComponent.appComponent, this.activityComponent.self, (ThemePickerMarker) null);
            case 4:
                return new MemberInjectorFactory(this.activityComponent.appComponent, this.activityComponent.self, (Object) null);
            case 5:
                return new MemberInjectorFactory(this.activityComponent.appComponent, this.activityComponent.self, (SettingsMarker) null);
            case 6:
                return new MemberInjectorFactory(this.activityComponent.appComponent, this.activityComponent.self, (ShopMarker) null);
            case 7:
                return new MemberInjectorFactory(this.activityComponent.appComponent, this.activityComponent.self, (WallpaperMarker) null);
            // Kind 8 and any other value pass NoExtra, giving factory kind 2, the pack screen.
            default:
                return new MemberInjectorFactory(this.activityComponent.appComponent, this.activityComponent.self, (NoExtra) null);
        }
    }
}
