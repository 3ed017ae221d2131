package settings;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The AI text graph's (app.di5.AppComponentImpl) switching factory: kind 0 builds the AI text
 * service's Retrofit over the graph's OkHttp client (first provider). Its host is the setting
 * garmeria_api_base_url, read through the app's component. The service's models carry Gson's names
 * (app.garmeria.repository.GarmeRiaApi), so the converter is Gson's; the graph's Moshi (second
 * provider) serves the repository's error bodies.
 */
public final class SettingsSource implements Provider<Object> {
    public final Provider clientProvider;
    public final Provider jsonProvider;
    public final int kind;

    public SettingsSource(Provider clientProvider, Provider jsonProvider, int kind) {
        this.clientProvider = clientProvider;
        this.jsonProvider = jsonProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 0) {
            throw new UnsupportedOperationException("kind " + kind + " is not written");
        }
        return new Retrofit.Builder()
                .baseUrl(db.SdkHolder.privateInstance.context.getString(R.string.garmeria_api_base_url))
                .client((OkHttpClient) clientProvider.get())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
