package app.themes;

import android.content.Context;

import app.chat2.AiRequestHandler;
import app.chat2.RateLimiter;
import app.chat2.TopicModel;
import app.garmeria.repository.GarmeRiaRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import preferences.LanguagePreferences;
import tracking.TooltipAnalytics;

/**
 * The AI text graph's (app.di5.AppComponentImpl) switching factory over seven providers: kind 5
 * builds the AI request handler (context, repository, preferences, IO dispatcher, rate limiter,
 * topic model, tooltip analytics). Kind 4 (the chat's, read only by the LEFT OUT chat controller) is not written.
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
        if (kind != 5) {
            throw new UnsupportedOperationException("kind " + kind + " is not written");
        }
        return new AiRequestHandler((Context) first.get(), (GarmeRiaRepository) second.get(), (LanguagePreferences) third.get(), (CoroutineDispatcher) fourth.get(), (RateLimiter) fifth.get(), (TopicModel) sixth.get(), (TooltipAnalytics) seventh.get());
    }
}
