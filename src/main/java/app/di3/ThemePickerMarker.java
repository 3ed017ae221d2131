package app.di3;

/**
 * Marker type: a null of this type picks one constructor overload (and so one kind) of the
 * injectors in this package.
 */
public final class ThemePickerMarker {
    private ThemePickerMarker() {
    }
}
