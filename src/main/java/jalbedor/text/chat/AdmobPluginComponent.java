package jalbedor.text.chat;

import android.content.Context;

import addata.AdmobAdDataSource;
import ads.admob.AdmobConfig;
import analytics.Analytics;
import app.themes.ThemeRepository;
import com.qualeren.sdk.MochaSdk;
import dagger.internal.DoubleCheck;
import db.SdkHolder;

import javax.inject.Provider;

/**
 * The AdMob plug-in's parts (app.MochaApp.admobPluginComponent): one shared ad data source, over the
 * AdMob config the SDK was started with, and the app's themes and analytics.
 */
public final class AdmobPluginComponent {
    public final Provider<AdmobAdDataSource> dataSourceProvider;

    public AdmobPluginComponent(Context context) {
        this.dataSourceProvider = DoubleCheck.provider(() -> new AdmobAdDataSource(context, () -> {
            AdmobConfig config = MochaSdk.sdk.config.getAdmobConfig();
            return config != null ? config : new AdmobConfig();
        }));
    }

    public ThemeRepository getKeyboardThemesRepo() {
        return (ThemeRepository) SdkHolder.privateInstance.themesRepository();
    }

    public Analytics getAnalytics() {
        return SdkHolder.privateInstance.analytics();
    }
}
