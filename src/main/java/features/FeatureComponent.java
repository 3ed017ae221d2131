package features;

import android.content.Context;

import app.MochaApp;

import com.qualeren.sdk.di.SdkFeatures;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.user.UserStore;
import com.qualeren.sdk.vibes.VibesRepository;
import com.squareup.moshi.Moshi;

import core.CoreModule;

import db.SdkHolder;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * The SDK features' component (MochaApp.sdk), built by MochaSdk.start after the repositories: its
 * provider gives the one SdkFeatures, over a vibes repository (database, Moshi) and the adverts
 * repository and location tracker of MochaApp.repository (so both exist from start on).
 */
public final class FeatureComponent {
    public final CoreModule module;
    public final Context context;
    public final DatabaseHolder databaseHolder;
    public final Moshi moshi;
    public final Provider<SdkFeatures> sdkFeaturesProvider;

    public FeatureComponent(CoreModule module, Context context, DatabaseHolder databaseHolder, Moshi moshi) {
        this.module = module;
        this.context = context;
        this.databaseHolder = databaseHolder;
        this.moshi = moshi;
        this.sdkFeaturesProvider = DoubleCheck.provider(() -> new SdkFeatures(
                new VibesRepository(databaseHolder, moshi, Dispatchers.getIO()),
                MochaApp.repository.advertsRepositoryProvider.get(),
                MochaApp.repository.locationRepositoryProvider.get(),
                new UserStore(context, SdkHolder.privateInstance.analytics())));
    }
}
