package timing;

import javax.inject.Provider;

/**
 * The topic model's data source as the AI text graph (app.di5.AppComponentImpl) passes it to
 * app.factories.FactoryProvider kind 21 (common.TopicDataSource in app.factories.ServiceFactory's
 * case 21, not written). app.chat2.TopicModel keeps its topics in the preferences alone, so
 * nothing asks this provider for it.
 */
public final class DelayHelper implements Provider<Object> {
    public static final DelayHelper instance = new DelayHelper();

    private DelayHelper() {
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("common.TopicDataSource is not written");
    }
}
