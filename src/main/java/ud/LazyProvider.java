package ud;

import android.content.Context;
import android.os.Handler;

import app.di2.ContextHolder;
import app.di2.ErrorMessageHandler;
import app.keyboard.callbacks.MessagePresenter;
import app.hub.HubNetworkSetup;
import app.hub.MiviLorRepoFactory;
import app.keyboard.callbacks.SdkComponent;

import com.qualeren.keyboard.livescore.api.repository.LiveScoreSocketRepository;
import com.qualeren.keyboard.livescore.api.service.LiveScoreSocketApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import mivilor.cache.ItemCache;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * A two-input Dagger factory whose kind selects what get() builds (livescore.LiveScoreComponent):
 * 1 ({@link #create}), the message presenter from a context and a handler; 2 ({@link #createLinked}),
 * the error-message handler from that presenter and the message creator; 5, the live-score socket
 * repository from an HTTP client and a dispatcher; 6, that HTTP client from the no-network and
 * logging interceptors; 7, the social hub button's services from the hub API's client settings and
 * the feed's cache. app.di.ServiceGraph takes it as support.ProviderCombiner (kind 9 there, over
 * the context and the time, is not written: nothing reads it).
 */
public class LazyProvider implements Factory {
    public final Provider first;
    public final Provider second;
    public final int kind;

    public LazyProvider(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public static LazyProvider create(Provider contextProvider, Provider handlerProvider) {
        return new LazyProvider(contextProvider, handlerProvider, 1);
    }

    public static LazyProvider createLinked(Provider messagePresenterProvider, Provider messageCreatorProvider) {
        return new LazyProvider(messagePresenterProvider, messageCreatorProvider, 2);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                return new MessagePresenter((Context) this.first.get(), (Handler) this.second.get());
            case 2:
                return new ErrorMessageHandler((MessagePresenter) this.first.get(), (ContextHolder) this.second.get());
            case 5: {
                OkHttpClient client = (OkHttpClient) this.first.get();
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.second.get();
                return new LiveScoreSocketRepository(new LiveScoreSocketApiService(dispatcher, client));
            }
            case 6:
                return new OkHttpClient.Builder()
                        .addInterceptor((SdkComponent) this.first.get())
                        .addInterceptor((HttpLoggingInterceptor) this.second.get())
                        .build();
            case 7:
                return new MiviLorRepoFactory((HubNetworkSetup) this.first.get(), (ItemCache) this.second.get());
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
