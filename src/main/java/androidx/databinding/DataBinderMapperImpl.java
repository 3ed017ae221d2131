package androidx.databinding;

/**
 * The app's merged mapper that DataBindingUtil loads by this name (the data binding compiler writes
 * it per app): it joins the mappers of the app's layout modules, each found by its package name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.qualeren.keyboard");
    addMapper("com.qualeren.keyboard.livescore");
    addMapper("com.qualeren.keyboard.miviLor");
    addMapper("com.qualeren.keyboard.themesButton");
    addMapper("com.calsara.keyboard.features.mainApp");
    addMapper("com.calsara.keyboard.features.mainApp.core");
    addMapper("com.calsara.keyboard.features.mainApp.home");
    addMapper("com.calsara.keyboard.features.mainApp.themes");
  }
}
