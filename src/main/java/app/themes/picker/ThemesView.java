package app.themes.picker;

/** The themes panel's view, as its presenter holds it (ThemesButtonController is the one kept). */
public interface ThemesView {
}
