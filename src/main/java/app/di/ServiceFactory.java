/*
 * A Dagger Factory whose id decides what get() builds from a target object and a single Provider.
 * Id 0 treats the target as an AppModule and builds the Room database "mivilor.db" from the
 * provided Context. Id 1 treats it as a DatabaseModule and wraps the Context in an
 * EventsDatabaseBuilderFactory. Every other id casts the target to SearchRepository and returns
 * the provided SearchImpressions unchanged. The target's type and the provider's output must match
 * the id, or the casts throw ClassCastException.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.keyboard.miviLor.internal.data.MiviLorDatabase;
import com.qualeren.sdk.events.internal.data.EventsDatabaseBuilderFactory;
import com.qualeren.sdk.internal.repository.search.SearchRepository;
import com.qualeren.sdk.search.internal.impressions.SearchImpressions;

import db.DatabaseModule;

import javax.inject.Provider;

import modules.AppModule;

import dagger.internal.Factory;


/** Factory whose id selects the database or search dependency it builds. */
public final class ServiceFactory implements Factory {
    public final int id;
    public final Object target;
    public final Provider dependency;

    /**
     * Example: ServiceGraph passes an AppModule, a Context-yielding provider and id 0, which
     * selects the database branch.
     */
    public ServiceFactory(Object obj, Provider provider, int i) {
        this.id = i;
        this.target = obj;
        this.dependency = provider;
    }

    @Override
    public final Object get() {
        int i = this.id;
        Provider provider = this.dependency;
        Object obj = this.target;
        switch (i) {
            case 0: {
                AppModule appModule = (AppModule) obj;
                Context context = (Context) provider.get();
                appModule.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // Every get() with id 0 runs a new Room builder, so each call creates another
                // database instance for the same file.
                return (MiviLorDatabase) Room.databaseBuilder(context, MiviLorDatabase.class, "mivilor.db").build();
            }
            case 1: {
                DatabaseModule databaseModule = (DatabaseModule) obj;
                Context context = (Context) provider.get();
                databaseModule.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                return new EventsDatabaseBuilderFactory(context);
            }
            default: {
                SearchRepository searchRepository = (SearchRepository) obj;
                SearchImpressions impressions = (SearchImpressions) provider.get();
                // The repository is only null-checked via getClass(). A null impressions value
                // fails checkNotNullParameter with that parameter name.
                searchRepository.getClass();
                Intrinsics.checkNotNullParameter(impressions, "defaultMochaSearchWidgetImpressions");
                return impressions;
            }
        }
    }
}
