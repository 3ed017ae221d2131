package com.qualeren.sdk.di

import androidx.lifecycle.LiveData
import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository
import com.qualeren.sdk.internal.repository.location.LocationTracker
import com.qualeren.sdk.internal.repository.location.StartLocationUpdates
import com.qualeren.sdk.user.UserStore
import app.core.ClientUserTask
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
    /** The user's stored id (MochaSdk.userRepository). */
    val userRepository: UserStore,
) {
    /** The adverts whose triggers hold now (AdvertResults), as the adverts repository posts them. */
    val advertResultsLiveData: LiveData<*>
        get() = advertsRepository.advertsLiveData

    /** MochaSdk.getMonetisedLinkForDomain: the link, monetised when its domain is a synced brand's. */
    fun monetisedDomainLinkGetter(domain: String): String = ClientUserTask(domain, 1).resolveValue()

    /** MochaSdk.getLogoForDomain: the square logo image URL of a domain at that size and quality. */
    fun logoForDomainGetter(domain: String, dimension: Int, quality: Int): String =
        com.qualeren.sdk.LogoQrImageLambda(dimension, quality, 0, domain).invoke() as String

    /** MochaSdk.setUserId: stores the client user id and records it as an analytics property. */
    fun clientUserIdSetter(clientUserId: String?) {
        ClientUserTask(clientUserId, 2).invoke()
    }

    /** Location permission was granted or taken back: the tracker asks for location updates again. */
    fun onLocationPermissionChanged() {
        ViewHelper.launch(StartLocationUpdates(locationTracker, null))
    }
}
