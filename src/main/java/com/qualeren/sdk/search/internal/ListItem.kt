package com.qualeren.sdk.search.internal

/** A row of the widget's result list: a result (SearchResultSnapshot) or the divider. */
interface ListItem

/** The line between the suggestions and the results after them. */
object ResultDivider : ListItem
