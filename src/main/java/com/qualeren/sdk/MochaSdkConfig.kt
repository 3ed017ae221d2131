/*
 * Holds a required campaign ID and test variant, plus an optional AdMob config and client user ID
 * that default to null.
 */
package com.qualeren.sdk

import ads.admob.AdmobConfig
import androidx.annotation.Keep
import fg.InstallVariant

@Keep
class MochaSdkConfig(
    val campaignId: String,
    val testVariant: InstallVariant,
    val admobConfig: AdmobConfig? = null,
    val clientUserId: String? = null
)
