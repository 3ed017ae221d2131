package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.Suggestion;

import com.squareup.moshi.JsonReader;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionParser {

  // Parse the JSON search suggestion response, which has a top-level JSON array that has the search
  // text in the first position and an array of suggestion in the second position.
  public List<Suggestion> parseSuggestions(ResponseBody responseBody) {
    Intrinsics.checkNotNullParameter(responseBody, "responseBody");
    List suggestions;
    try {
      BufferedSource source = responseBody.source();
      try {
        JsonReader reader = JsonReader.of(source);
        suggestions = new ArrayList();
        reader.beginArray();

        // Reads at most the first two elements; anything after the second is left unread.
        for (int position = 0; reader.hasNext() && position < 2; position++) {
          if (position == 1) {
            // The second element must be an array; any other type throws and the whole result
            // becomes empty.
            reader.beginArray();
            while (reader.hasNext()) {
              String suggestion = reader.nextString();
              // A null string throws here, so the partial list is dropped in favour of the empty
              // one.
              Intrinsics.checkNotNull(suggestion);
              suggestions.add(new Suggestion(suggestion));
            }
            reader.endArray();
          } else {
            // Position 0 holds the echoed search text, which is not needed.
            reader.skipValue();
          }
        }
      } catch (Throwable e) {
        try {
          throw e;
        } catch (Throwable e2) {
          // Closes the source with the failure attached, then rethrows it to the outer handler.
          CloseableKt.closeFinally(source, e);
          throw e2;
        }
      }
      CloseableKt.closeFinally(source, null);
    } catch (Exception e) {
      // Any failure reading or parsing the response yields no suggestions.
      suggestions = CollectionsKt.emptyList();
    }
    return suggestions;
  }
}
