package com.qualeren.sdk.internal.framework.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.widget.ExpandableListView;

import com.qualeren.sdk.internal.framework.api.response.ApiKeyboardTheme;
/* Imports replaced by the mended names, or used only by left-out code:
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.PreferenceValue;
import com.qualeren.sdk.internal.repository.adverts.AdvertsFetchCallback;
import com.qualeren.sdk.internal.repository.adverts.AdvertsFetchTask;
*/
import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository;
import com.qualeren.sdk.internal.repository.adverts.AdvertsCallbacks;
import com.qualeren.sdk.internal.repository.adverts.TriggerUpdateCoroutine;
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemesRepository;
/* Imports replaced by the mended names, or used only by left-out code:
import com.qualeren.sdk.ml.internal.di.module.CoreModule;
import com.qualeren.sdk.ml.internal.framework.cache.ZipExtractor;
import com.qualeren.sdk.ml.internal.framework.network.NetworkClient;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferenceStore;
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordTokenizer;
import com.qualeren.sdk.search.internal.recents.RecentsModule;
*/
import com.qualeren.sdk.sync.SyncWorker;
/* Imports replaced by the mended names, or used only by left-out code:
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView;

import jalbedor.text.chat.GarmeRiaAdapter;
import app.chat.ChatEntry;
import app.chat.MessageEntry;
import app.browser.search.SearchBrowserPresenter;
import tooltipbinding.TooltipToolbarBinding;
import app.ime.ViewsController;

import fk.k1_2;
import fk.l1_2;
import fk.n1_2;
*/
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import wn.ViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One class serves many unrelated providers: kind selects the branch and input must be the type
 * that branch casts to, or the cast throws ClassCastException.
 */
public final class DispatchingProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object input;

    public DispatchingProvider(Object input, int kind) {
        super(0);
        this.kind = kind;
        this.input = input;
    }

    /**
     * Kind 16 iterates an Object array, 17 a double array, and every other kind expects an
     * Iterable.
     */
    public final Iterator createIterator() {
        int kind = this.kind;
        Object input = this.input;
        switch (kind) {
/* LEFT OUT: kinds 16 and 17 are kotlin's own array iterators (shortened mj.a_2, uj.a_2, wj.b_2); nothing constructs these kinds
            case 16:
                return mj.a_2.X((Object[]) input);
            case 17:
                double[] values = (double[]) input;
                uj.a_2.q(values, "array");
                return new wj.b_2(values);
LEFT OUT end */
            default:
                return ((Iterable) input).iterator();
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object input = this.input;
        switch (kind) {
            case 0:
                DatabaseFactory databaseFactory = (DatabaseFactory) input;
                // The factory's build step runs only when this provider is invoked; DatabaseHolder
                // wraps it in a lazy value so it is built at most once.
                return (Database) databaseFactory.createDatabase().build();
            case 1:
                runTask();
                return unit;
            case 2:
                return createJsonAdapter();
/* LEFT OUT: kinds 3 to 8 need types not written here or shortened library names (the ML CoreModule's listSupplier and NetworkClient, m3/x1/s2 encrypted preferences, om.g_2, RecentsModule, PreferenceValue); nothing constructs these kinds: CoreModule and NextWordTokenizer build their own lambdas, the ML preferences are plain, SwitchableFlow is kotlinx internals
            case 3:
                CoreModule coreModule = (CoreModule) input;
                return new ZipExtractor((NetworkClient) coreModule.listSupplier.getValue());
            case 4:
                JsonFieldOptions jsonFieldOptions = (JsonFieldOptions) input;
                Context context = (Context) jsonFieldOptions.context;
                m3.d_2 preferencesConfig = new m3.d_2(context, 1, "mocha_ml_preferences");
                // Purpose 3 allows both encryption and decryption; GCM with no padding and a
                // 256-bit key sets how the master key is generated.
                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
                uj.a_2.p(spec, "Builder(\n            mas\u2026256)\n            .build()");
                Context configContext = preferencesConfig.a;
                x1.d_2 masterKeyBuilder = new x1.d_2(configContext);
                masterKeyBuilder.b(spec);
                s2.e_2 masterKey = masterKeyBuilder.a();
                // The preferences file name comes from preferencesConfig, so the store here and
                // the master key share one context.
                x1.b_2 encryptedPreferences = x1.b_2.a(configContext, preferencesConfig.b, masterKey);
                return new PreferenceStore(encryptedPreferences);
            case 5:
                return computeValue();
            case 6:
                // Only the length of the input array matters; the result is a fresh array of nulls
                // of the same size.
                return new Object[((om.g_2[]) input).length];
            case 7:
                return createJsonAdapter();
            case 8:
                AppPreferences appPreferences = (AppPreferences) input;
                SharedPreferences sharedPreferences = appPreferences.sharedPreferences;
                PreferenceValue recentSearches = new PreferenceValue(sharedPreferences, "recent_searches");
                // Loading right after construction means the returned value already holds the
                // stored recent searches.
                recentSearches.load();
                return recentSearches;
LEFT OUT end */
            case 9:
                return isStoppedOrEmpty();
/* LEFT OUT: kinds 10 and 11 need android-youtube-player's internals and a ViewsController.close that is not written; nothing constructs these kinds (SearchBrowserPresenter builds its own listeners)
            case 10:
                runTask();
                return unit;
            case 11:
                runTask();
                return unit;
LEFT OUT end */
            case 13:
                return isStoppedOrEmpty();
            case 14:
                runTask();
                return unit;
/* LEFT OUT: kinds 15 to 28 and the default need tooltipbinding.TooltipToolbarBinding (not written) or are kotlin-reflect internals (shortened fk, kk, lk, mk, tk, lj names); nothing constructs these kinds
            case 15:
                return TooltipToolbarBinding.bind((GarmeRiaTooltipToolbarView) input);
            case 16:
                return createIterator();
            case 17:
                return createIterator();
            case 18:
                return createIterator();
            case 19:
                return n1_2.a(((fk.c0_2) input).e());
            case 20:
                return new fk.f0_2((fk.g0_2) input);
            case 21:
                return new fk.h0_2((fk.i0_2) input);
            case 22:
                return new fk.j0_2((fk.k0_2) input);
            case 23:
                l1_2 typeParameter = (l1_2) input;
                List upperBounds = typeParameter.b.getUpperBounds();
                uj.a_2.p(upperBounds, "descriptor.upperBounds");
                Iterable iterable = (Iterable) upperBounds;
                // The size hint is ten unless the upper bounds report their own size; the list
                // keeps their order.
                ArrayList list = new ArrayList(kj.m_2.e1(iterable, 10));
                for (am.a0_2 upperBound : (Iterable<am.a0_2>) iterable) {
                    list.add(new k1_2(upperBound, null));
                }
                return list;
            case 24:
                return computeValue();
            case 25:
                return provideFlow();
            case 26:
                kk.i_2 builtInsHolder = (kk.i_2) input;
                vj.a_2 initializer = builtInsHolder.f;
                // The initializer is dropped once it has run, so a second call on the same holder
                // throws the AssertionError.
                if (initializer != null) {
                    kk.g_2 settings = (kk.g_2) initializer.c();
                    builtInsHolder.f = null;
                    return settings;
                }
                throw new AssertionError("JvmBuiltins instance has not been initialized properly");
            case 27:
                return provideFlow();
            case 28:
                mk.j_2 scopeProvider = (mk.j_2) input;
                return scopeProvider.a.j(scopeProvider.b).p();
            default:
                tk.b0_2 state = (tk.b0_2) input;
                lj.b_2 builder = new lj.b_2();
                builder.add(state.a.b);
                tk.i0_2 migrationLevel = state.b;
                if (migrationLevel != null) {
                    builder.add("under-migration:" + migrationLevel.b);
                }
                for (Map.Entry entry : (Set<Map.Entry>) state.c.entrySet()) {
                    builder.add("@" + entry.getKey() + ":" + ((tk.i0_2) entry.getValue()).b);
                }
                // Result order: the state's own value, then the under-migration tag if present,
                // then one "@key:value" entry for each map entry in iteration order.
                return (String[]) wj.k_2.h(builder).toArray(new String[0]);
LEFT OUT end */
            default:
                throw new UnsupportedOperationException("kind " + kind + " is left out");
        }
    }

    public final JsonAdapter createJsonAdapter() {
        int kind = this.kind;
        Object input = this.input;
        switch (kind) {
            case 2:
                KeyboardThemesRepository keyboardThemesRepository = (KeyboardThemesRepository) input;
                Moshi moshi = keyboardThemesRepository.moshi;
                if (moshi != null) {
                    return moshi.adapter(ApiKeyboardTheme.class);
                }
                // A null moshi reaches this call, which is expected to throw, so the throw below
                // should not be reached.
                Intrinsics.throwUninitializedPropertyAccessException("moshi");
                throw null;
            default:
/* LEFT OUT: kind 7 needs RecentsModule (not written) and Moshi's list type under shortened names (kh.c_2, uj.a_2.F0); nothing constructs this kind
                RecentsModule recentsModule = (RecentsModule) input;
                // Kind 7 decodes a JSON list of strings, the same shape as the recent searches
                // preference.
                kh.c_2 listType = uj.a_2.F0(List.class, String.class);
                return recentsModule.moshi.b(listType);
LEFT OUT end */
                throw new UnsupportedOperationException("kind " + kind + " is left out");
        }
    }

/* LEFT OUT: kinds 25 and 27 are kotlin-reflect internals (shortened tl, lk, ok, ik names); nothing constructs these kinds
    public final tl.m_2 provideFlow() {
        int kind = this.kind;
        Object input = this.input;
        switch (kind) {
            case 25:
                lk.c0_2 module = (lk.c0_2) input;
                return ((ok.a0_2) module.n0(ik.o_2.h)).h;
            default:
                lk.u0_2 lazyScope = (lk.u0_2) input;
                return (tl.m_2) lazyScope.b.invoke(lazyScope.c);
        }
    }
LEFT OUT end */

    public final void runTask() {
        int kind = this.kind;
        Object input = this.input;
        switch (kind) {
            case 1:
/* LEFT OUT: a logging library's call whose message the minifier stripped (its classes are not in the build)
                ho.a_2 tree = ho.b_2.a;
                Object[] args = new Object[0];
                tree.getClass();
                ho.a_2.a(args);
LEFT OUT end */
                AdvertsRepository advertsRepository = (AdvertsRepository) input;
                // The trigger update runs on the IO dispatcher; AdvertsCallbacks kind 1 posts the
                // adverts it finds.
                ViewHelper.launch(continuation -> new AdvertsCallbacks(advertsRepository, 1).invoke(new TriggerUpdateCoroutine(advertsRepository, null).invoke(continuation)));
                return;
/* LEFT OUT: kinds 10 and 11 need android-youtube-player's internals and ViewsController.close (not written); nothing constructs these kinds (SearchBrowserPresenter builds its own listeners)
            case 10:
                LegacyYouTubePlayerView playerView = (LegacyYouTubePlayerView) input;
                // Before the player is ready, the stored callback runs instead and playback state
                // is left as it is.
                if (!playerView.e) {
                    ((vj.a_2) playerView.f).c();
                    return;
                }
                vg.f_2 youTubePlayer = playerView.getYouTubePlayer$core_release();
                ug.b_2 playbackState = playerView.d;
                playbackState.getClass();
                uj.a_2.q(youTubePlayer, "youTubePlayer");
                String videoId = playbackState.e;
                if (videoId != null) {
                    boolean isPlaying = playbackState.c;
                    rg.c_2 html5Error = rg.c_2.HTML_5_PLAYER;
                    Handler handler = youTubePlayer.d;
                    // Playback resumes at the saved second only after an HTML5 player error; the b
                    // flag picks the variant of the posted action, and a paused video is always
                    // posted with variant 0.
                    if (isPlaying && playbackState.d == html5Error) {
                        float second = playbackState.f;
                        if (playbackState.b) {
                            handler.post(new vg.d_2(youTubePlayer, videoId, second, 1));
                        } else {
                            handler.post(new vg.d_2(youTubePlayer, videoId, second, 0));
                        }
                    } else if (!isPlaying && playbackState.d == html5Error) {
                        float currentSecond = playbackState.f;
                        handler.post(new vg.d_2(youTubePlayer, videoId, currentSecond, 0));
                    }
                }
                // The error is cleared even when no video id is set, so the same recovery does not
                // run twice.
                playbackState.d = null;
                return;
            case 11:
                SearchBrowserPresenter presenter = (SearchBrowserPresenter) input;
                ViewsController viewsController = (ViewsController) presenter.viewsHandler;
                // The views close before the presenter stops.
                viewsController.close();
                presenter.onStop();
                return;
LEFT OUT end */
            default:
                ((ExpandableListView) input).collapseGroup(0);
                return;
        }
    }

    public final Integer computeValue() {
        int kind = this.kind;
        Object input = this.input;
        switch (kind) {
/* LEFT OUT: kind 5 reads a static NextWordTokenizer.vocabulary that is an instance list; NextWordTokenizer builds its own unknown-token lambda, nothing constructs this kind
            case 5:
                NextWordTokenizer tokenizer = (NextWordTokenizer) input;
                Map vocabulary = NextWordTokenizer.vocabulary;
                Integer tokenIndex = tokenizer.tokenIndex("unktoken");
                // If the tokenizer has no index for "unktoken", 1 is used.
                return Integer.valueOf(tokenIndex != null ? tokenIndex.intValue() : 1);
LEFT OUT end */
            default:
                Map map = (Map) input;
                int sum = 0;
                // This matches the annotation-style hash: the sum over entries of (127 * key hash)
                // XOR value hash, with arrays hashed by content. For example, one entry with a key
                // hash of 2 and a value hash of 3 gives 254 ^ 3 = 253. Sums wrap on int overflow,
                // and a null value throws NullPointerException.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    boolean isBooleanArray = value instanceof boolean[];
                    int hashCode = key.hashCode() * 127;
                    if (isBooleanArray) {
                        hashCode ^= Arrays.hashCode((boolean[]) value);
                    } else if (value instanceof char[]) {
                        hashCode ^= Arrays.hashCode((char[]) value);
                    } else if (value instanceof byte[]) {
                        hashCode ^= Arrays.hashCode((byte[]) value);
                    } else if (value instanceof short[]) {
                        hashCode ^= Arrays.hashCode((short[]) value);
                    } else if (value instanceof int[]) {
                        hashCode ^= Arrays.hashCode((int[]) value);
                    } else if (value instanceof float[]) {
                        hashCode ^= Arrays.hashCode((float[]) value);
                    } else if (value instanceof long[]) {
                        hashCode ^= Arrays.hashCode((long[]) value);
                    } else if (value instanceof double[]) {
                        hashCode ^= Arrays.hashCode((double[]) value);
                    } else {
                        if (value instanceof Object[]) {
                            hashCode ^= Arrays.hashCode((Object[]) value);
                        } else {
                            hashCode = value.hashCode() ^ hashCode;
                        }
                    }
                    sum += hashCode;
                }
                return Integer.valueOf(sum);
        }
    }

    public final Boolean isStoppedOrEmpty() {
        int kind = this.kind;
        Object input = this.input;
        switch (kind) {
            case 9:
                return Boolean.valueOf(((SyncWorker) input).isStopped());
            default:
/* LEFT OUT: kind 13 reads GarmeRiaAdapter's differ under shortened names (d.f); nothing constructs this kind
                GarmeRiaAdapter adapter = (GarmeRiaAdapter) input;
                List currentList = adapter.d.f;
                uj.a_2.p(currentList, "getCurrentList(...)");
                Iterable iterable = (Iterable) currentList;
                boolean found = false;
                boolean isCollection = iterable instanceof Collection;
                // An empty collection skips the loop; any other iterable is scanned for the first
                // message entry that is still loading.
                if (!isCollection || !((Collection) iterable).isEmpty()) {
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        ChatEntry chatEntry = (ChatEntry) iterator.next();
                        MessageEntry messageEntry = chatEntry instanceof MessageEntry ? (MessageEntry) chatEntry : null;
                        if (messageEntry != null && messageEntry.isLoading()) {
                            found = true;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(found);
LEFT OUT end */
                throw new UnsupportedOperationException("kind " + kind + " is left out");
        }
    }
}
