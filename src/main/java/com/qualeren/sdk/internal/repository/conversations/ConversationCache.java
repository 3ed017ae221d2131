/*
 * Keeps active conversations keyed by string in insertion order and removes those whose last
 * update is older than the configured time-to-live. The constructor reads the ttl from the given
 * settings. It also builds a search query parser from the dependency container's stop-word source
 * and database, so MochaApp.framework must be set first.
 */
package com.qualeren.sdk.internal.repository.conversations;

import com.qualeren.sdk.internal.CacheSettings;
import com.qualeren.sdk.internal.framework.data.StopWords;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;
import com.qualeren.sdk.internal.repository.search.SearchQueryParser;
import com.qualeren.sdk.internal.repository.search.SearchTermsAdapter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.MochaApp;

import kotlin.jvm.internal.Intrinsics;

/**
 * A lightweight class that stores active conversations
 */
public final class ConversationCache {

  public final CacheSettings host;
  public final LinkedHashMap<String, Conversation> entries;

  public final long ttlMillis;
  public int maxSize;

  public SearchQueryParser search;

  public ConversationCache(CacheSettings host) {
    this.host = host;
    this.entries = new LinkedHashMap();
    // The ttl is read and turned into milliseconds once, here; evictExpired uses this stored
    // value.
    this.ttlMillis = host.ttl.toMillis();
    this.maxSize = 25;
    DependencyContainer framework = MochaApp.framework;
    if (framework == null) {
      Intrinsics.throwUninitializedPropertyAccessException("framework");
      throw null;
    }
    this.search =
            new SearchQueryParser(new SearchTermsAdapter((StopWords) framework.dataSourceProvider.get(), framework.databaseHolder));
  }

  /** The parser that turns a conversation's text into terms (MochaSdkSearch.updateConversation). */
  public final SearchQueryParser getSearchQueryAdapter() {
    return search;
  }

  public final void evictExpired() {
    Iterator iterator = this.entries.entrySet().iterator();

    while(iterator.hasNext()) {
      Conversation it = (Conversation)((Map.Entry)iterator.next()).getValue();
      // An entry expires exactly at lastUpdated + ttlMillis. For example, with ttl 60000 and
      // lastUpdated 1000 it is removed from time 61000 on. Removal goes through the iterator so
      // the map is not changed behind the loop.
      if (System.currentTimeMillis() >= it.lastUpdated + this.ttlMillis) {
        iterator.remove();
      }
    }
  }
}
