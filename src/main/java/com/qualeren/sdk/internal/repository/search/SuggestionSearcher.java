/*
 * Answers the suggestion part of a search query: after the same kind of length gate on the joined
 * terms as product search, it runs either a ranked full-text search over the suggestions tables or
 * a LIKE query through the local suggestions table, picked by the channel's ranked-search switch.
 * The suggestion count defaults to 9 and the minimum length to 4 when the channel config leaves
 * them unset. Only the local path catches exceptions; it reports them and returns null, the same
 * value the gate returns.
 */
package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.SearchChannel;
import com.qualeren.sdk.Suggestion;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.framework.data.ClientConfig;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.SuggestionCountKey;
import com.qualeren.sdk.internal.framework.data.SuggestionLimitKey;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.SuggestionRow;
import com.qualeren.sdk.internal.framework.database.SuggestionsTableHandle;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;
import app.MochaApp;
import fts.TableSpec;
import app.types.Strings;
import util.ContextExtKt;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import java.util.List;
import java.util.Set;

public final class SuggestionSearcher implements JsonElementReader {

    public final ClientConfigLoader framework;
    public final ArrayUtils apiSuggestions;
    public final LocalSuggestionSource localSuggestions;

    /**
     * MochaApp.framework must be set first, or construction throws the uninitialized-property
     * exception.
     */
    public SuggestionSearcher() {
        this.apiSuggestions = new ArrayUtils();
        DependencyContainer container = MochaApp.framework;
        if (container != null) {
            this.framework = container.configLoader();
            // The local source holds the container's database holder, which search later casts to
            // DatabaseHolder.
            this.localSuggestions = new LocalSuggestionSource(container.databaseHolder);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("framework");
            throw null;
        }
    }

    @Override
    public final List search(RawSearchQuery query) {
        Intrinsics.checkNotNullParameter(query, "query");
        if (!query.searchSuggestions || query.suggestionTerms.isEmpty()) {
            return null;
        }
        // As in product search, separators count toward the length: {"new", "car"} joins to "new,
        // car", 8 characters.
        int length = CollectionsKt.joinToString(query.suggestionTerms, ", ", "", "", -1, "...", null).length();
        ClientConfigLoader configLoader = this.framework;
        ClientConfig config = configLoader.getConfig();
        SearchChannel channel = query.channel;
        Intrinsics.checkNotNullParameter(channel, "channel");
        // The minimum length here is read under SuggestionLimitKey, with 4 used when it is unset.
        Integer configuredMinLength = (Integer) config.get(channel, SuggestionLimitKey.INSTANCE);
        int minLength = configuredMinLength == null ? 4 : configuredMinLength.intValue();
        if (length < minLength) {
            return null;
        }
        if (configLoader.getConfig().isRankedSearchEnabled(channel)) {
            ArrayUtils arrayUtils = this.apiSuggestions;
            Set terms = query.suggestionTerms;
            Set categories = query.categories;
            Integer configuredCount = (Integer) configLoader.getConfig().get(channel, SuggestionCountKey.INSTANCE);
            // The ranked search weighs only uid at 1.0, asks for no extra columns and passes null
            // thresholds; it runs outside the try, so its exceptions reach the caller.
            return arrayUtils.rankedSearch(new TableSpec("suggestions", "suggestions_fts", "suggestions_categories", MapsKt.mapOf(new Pair[]{new Pair("uid", Double.valueOf(1.0d))}), new String[0], null, null), terms, categories, configuredCount != null ? configuredCount.intValue() : 9, null);
        }
        Integer configuredCount = (Integer) configLoader.getConfig().get(channel, SuggestionCountKey.INSTANCE);
        int count = configuredCount != null ? configuredCount.intValue() : 9;
        LocalSuggestionSource localSuggestionSource = this.localSuggestions;
        String text = query.text;
        Intrinsics.checkNotNullParameter(text, "text");
        try {
            SuggestionsTableHandle suggestionsTable = ((DatabaseHolder) localSuggestionSource.databaseHolder).getDatabase().suggestions();
            // The pattern is built with false here, while product search passes true.
            String likePattern = SdkUtilsKt.toLikePattern(text, false);
            Set categories = query.categories;
            // A null category set uses the plain query, otherwise the category query; either
            // result is cut again to count items.
            Iterable<SuggestionRow> rows = (Iterable<SuggestionRow>) ArraysKt.take(categories == null ? suggestionsTable.getSuggestions(count, likePattern) : suggestionsTable.getSuggestionsByCategories(count, likePattern, categories), count);
            ArrayList suggestions = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
            for (SuggestionRow suggestionRow : rows) {
                suggestions.add(new Suggestion(suggestionRow.uid));
            }
            return suggestions;
        } catch (Exception e) {
            // The error is reported through the events SDK with the exception's message, and null
            // is returned instead of rethrowing.
            ContextExtKt.eventsSdk().trackError$keyboard_sdk_release(new MochaSdkException(Strings.concat("Exception in BasicSearcherSuggestions::search: ", e.getMessage()), e));
            return null;
        }
    }
}
