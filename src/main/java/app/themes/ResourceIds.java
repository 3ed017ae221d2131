package app.themes;

import android.content.Context;

import api.SearchApi;

import app.chat2.AiRequestHandler;
import app.chat2.ChatRepository;
import app.chat2.RateLimiter;
import app.chat2.TopicModel;
import app.garmeria.repository.GarmeRiaRepository;

import com.jalbedor.garmeria.data.db.GarmeRiaDatabase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import preferences.LanguagePreferences;
import resources.ResourceResolver;
import storage.LocalStorage;
import tracking.Analytics;
import tracking.TooltipAnalytics;

/**
 * The AI text graph's (app.di5.AppComponentImpl) switching factory over seven providers: kind 5
 * builds the AI request handler (context, repository, preferences, IO dispatcher, rate limiter,
 * topic model, tooltip analytics). Kind 4 builds the AI chat's repository (app.chat2.ChatRepository) over
 * the AI preferences, IO dispatcher, chat database, resource access (core.ContextService), topic model and
 * analytics. Its first input, the AI text repository, is not what the chat's client (api.SearchApi) is:
 * the chat sends phrase and region and asks for a refresh, the repository sends prompt and model tag and
 * has no refresh; so the chat's client is built on the context the resource access holds, as the chat
 * panel built it before, and the first input is not read.
 */
public final class ResourceIds implements Provider<Object> {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final Provider seventh;
    public final int kind;

    public ResourceIds(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 4) {
            ResourceResolver resourceResolver = (ResourceResolver) fifth.get();
            return new ChatRepository(new SearchApi(resourceResolver.getContext()), (LocalStorage) second.get(), (CoroutineDispatcher) third.get(), (GarmeRiaDatabase) fourth.get(), resourceResolver, (TopicModel) sixth.get(), (Analytics) seventh.get());
        }
        if (kind != 5) {
            throw new UnsupportedOperationException("kind " + kind + " is not written");
        }
        return new AiRequestHandler((Context) first.get(), (GarmeRiaRepository) second.get(), (LanguagePreferences) third.get(), (CoroutineDispatcher) fourth.get(), (RateLimiter) fifth.get(), (TopicModel) sixth.get(), (TooltipAnalytics) seventh.get());
    }
}
