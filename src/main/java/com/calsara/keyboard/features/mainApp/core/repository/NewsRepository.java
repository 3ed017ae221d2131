package com.calsara.keyboard.features.mainApp.core.repository;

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
}
