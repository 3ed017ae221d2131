// Stand-in for Google Mobile Ads' media content of a native ad (the ad network is not rebuilt
// here): the stand-in ads carry none.
package com.google.android.gms.ads;

public interface MediaContent {
}
