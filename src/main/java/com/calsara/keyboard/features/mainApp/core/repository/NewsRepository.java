package com.calsara.keyboard.features.mainApp.core.repository;

import app.keyboard.callbacks.Optional;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the API client used to fetch news.
 */
public final class NewsRepository {
  public final NewsApiClient apiClient;

  public NewsRepository(NewsApiClient newsApiClient) {
    // Rejects a null client at construction.
    Intrinsics.checkNotNullParameter(newsApiClient, "newsApiClient");
    this.apiClient = newsApiClient;
  }

  /**
   * The news API's newest item (the first it answers, LatestNewsMapper) for the home feed; an empty
   * answer gives an empty Optional.
   */
  public final Single<Optional> latestNews() {
    return apiClient.fetchItems(1).map(items -> (Optional) new LatestNewsMapper(this).invoke(items));
  }
}
