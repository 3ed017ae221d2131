package com.qualeren.sdk.di

import androidx.lifecycle.LiveData
import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository
import com.qualeren.sdk.internal.repository.location.LocationTracker
import com.qualeren.sdk.internal.repository.location.StartLocationUpdates
import com.qualeren.sdk.vibes.VibesRepository
import wn.ViewHelper

/**
 * The SDK features MochaSdk reads after start (MochaSdk.sdkFeatures), built once by
 * features.FeatureComponent. Building it creates the adverts repository, whose triggers choose the
 * adverts valid now, and the location tracker their location conditions read.
 */
class SdkFeatures(
    /** The synced vibes (MochaSdk.Vibes). */
    val vibes: VibesRepository,
    val advertsRepository: AdvertsRepository,
    private val locationTracker: LocationTracker,
) {
    /** The adverts whose triggers hold now (AdvertResults), as the adverts repository posts them. */
    val advertResultsLiveData: LiveData<*>
        get() = advertsRepository.advertsLiveData

    /** Location permission was granted or taken back: the tracker asks for location updates again. */
    fun onLocationPermissionChanged() {
        ViewHelper.launch(StartLocationUpdates(locationTracker, null))
    }
}
