package app;

import com.qualeren.sdk.events.di.EventsComponent;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;
import com.qualeren.sdk.sync.di.SyncComponent;

import components.AdvertsComponent;
import components.AnalyticsComponent;
import components.ContentComponent;
import components.GifsComponent;

import features.FeatureComponent;

import repository.RepositoryComponent;

import storage.MochaDatabase;

/**
 * The SDK's registry: MochaSdk.start fills these in order, and the SDK's classes read them.
 * Reading one before start has set it gives null. Components whose classes are not in the build yet
 * (search, adverts, gifs...) get their field here when they come in.
 */
public final class MochaApp {
    public static MochaDatabase database;
    public static DependencyContainer framework;
    public static EventsComponent eventsComponent;
    public static RepositoryComponent repository;
    public static ContentComponent contentComponent;
    public static SyncComponent sync;
    public static AdvertsComponent advertsComponent;
    public static GifsComponent gifsComponent;
    public static FeatureComponent sdk;
    public static AnalyticsComponent analyticsComponent;
    public static jalbedor.text.chat.AdmobPluginComponent admobPluginComponent;
    public static com.qualeren.sdk.internal.framework.database.ShopComponent shopComponent;

    private MochaApp() {
    }
}
