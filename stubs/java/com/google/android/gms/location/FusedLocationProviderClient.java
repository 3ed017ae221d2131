// Stand-in for Google Play services location (not served here): the fused client passes on the fixes
// of the platform's LocationManager (network, else GPS provider) to the callback.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Collections;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    public FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressWarnings("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (locationManager == null) {
            return;
        }
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        // The request's priority is ignored and only one platform provider is used; the real fused
        // client weighs priority when choosing its sources.
        locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null) {
            callback.onLocationResult(LocationResult.create(Collections.singletonList(last)));
        }
    }
}
