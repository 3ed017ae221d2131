/*
 * Turns a list of news API items into an Optional that holds the first item as a NewsItem, or
 * holds null when the list is empty.
 */
package com.calsara.keyboard.features.mainApp.core.repository;

import java.util.List;

import app.keyboard.callbacks.Optional;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.factories.NewsItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LatestNewsMapper extends Lambda implements Function1 {
  public final NewsRepository repository;

  @Override
  public final Object invoke(Object obj) {
    List<NewsApiClient.Item> list = (List) obj;
    Intrinsics.checkNotNullParameter(list, "items");
    NewsApiClient.Item item = (NewsApiClient.Item) CollectionsKt.firstOrNull(list);
    NewsItem newsItem = null;
    if (item != null) {
      // Throws NullPointerException if the mapper was built with a null repository; the call has
      // no other effect.
      this.repository.getClass();
      newsItem = new NewsItem(item.getCreated(), item.getText(), item.getImageUrl(), item.getUrl());
    }
    return new Optional(newsItem);
  }

  public LatestNewsMapper(NewsRepository newsRepository) {
    super(1);
    this.repository = newsRepository;
  }
}
