package app.factories;

import android.content.Context;

import app.chat2.TopicModel;

import javax.inject.Provider;

import preferences.LanguagePreferences;
import tracking.TooltipAnalytics;

/**
 * The AI text graph's (app.di5.AppComponentImpl) name for app.factories.ServiceFactory: the same
 * three providers and kind. Kinds 20 (the tooltip's analytics) and 21 (the topic model) are LEFT OUT
 * there (languagetracking.LanguageTracker, common.TopicDataSource and languagetracking.LanguageEvents
 * are not written), so they are built here from the classes in the build; every other kind is
 * ServiceFactory's.
 */
public final class FactoryProvider implements Provider<Object> {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int kind;

    public FactoryProvider(Provider first, Provider second, Provider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 20:
                // tracking.TooltipAnalytics writes its events to the log and takes none of the
                // three (the app's analytics, the preferences, the context).
                return new TooltipAnalytics();
            case 21:
                // The topic is kept in the AI preferences (first).
                return new TopicModel(((LanguagePreferences) first.get()).sharedPreferences);
            default:
                return new ServiceFactory(first, second, third, kind).get();
        }
    }
}
