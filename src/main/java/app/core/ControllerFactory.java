package app.core;

import app.chat.GarmeRiaViewModel;
import app.chat2.ChatRepository;
import app.chat2.RateLimiter;
import app.chat2.TopicModel;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import tracking.Analytics;

/**
 * The AI text graph's (app.di5.AppComponentImpl) switching factory over six providers: kind 4 builds
 * the AI chat's view model (main and default dispatchers, the chat's repository, the rate limiter,
 * the analytics, the topic model). No other kind is built.
 */
public final class ControllerFactory implements Provider<Object> {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final int kind;

    public ControllerFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 4) {
            throw new UnsupportedOperationException("kind " + kind + " is not written");
        }
        return new GarmeRiaViewModel((CoroutineDispatcher) first.get(), (CoroutineDispatcher) second.get(), (ChatRepository) third.get(), (RateLimiter) fourth.get(), (Analytics) fifth.get(), (TopicModel) sixth.get());
    }
}
