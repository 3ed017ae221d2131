package com.qualeren.sdk

import androidx.annotation.Keep

/** The adverts whose triggers are valid now, as the adverts repository posts them. */
@Keep
data class AdvertResults(val adverts: List<Advert>)
