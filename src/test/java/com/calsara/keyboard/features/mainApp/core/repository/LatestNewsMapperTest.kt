/*
 * Checks that LatestNewsMapper maps the first API item field by field into a NewsItem wrapped in
 * an Optional, and that an empty list gives an Optional whose data is null. The repository passed
 * in never returns items, and the mapper is invoked directly on each list.
 */
package com.calsara.keyboard.features.mainApp.core.repository

import app.factories.NewsItem
import app.keyboard.callbacks.Optional
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LatestNewsMapperTest {
    private val repository = NewsRepository(object : NewsApiClient {
        override fun fetchItems(limit: Int?): Single<List<NewsApiClient.Item>> = Single.just(emptyList())
    })

    @Test
    fun latestNewsIsTheFirstItemWithItsFieldsInPlace() {
        val items = listOf(
            NewsApiClient.Item("2026-12-01", "first", "https://news.example/a.png", "https://news.example/a"),
            NewsApiClient.Item("2026-11-30", "second", null, "https://news.example/b"),
        )
        // Only the first item of the list is mapped; the second one, which has a null image, is
        // ignored.
        val latest = (LatestNewsMapper(repository).invoke(items) as Optional).data as NewsItem
        assertEquals(NewsItem("2026-12-01", "first", "https://news.example/a.png", "https://news.example/a"), latest)
    }

    @Test
    fun noNewsGivesAnEmptyOptional() {
        assertNull((LatestNewsMapper(repository).invoke(emptyList<NewsApiClient.Item>()) as Optional).data)
    }
}
