// Stand-in for Google Play services location (com.google.android.gms:play-services-location is not
// served here): only what the SDK's location tracker calls.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
