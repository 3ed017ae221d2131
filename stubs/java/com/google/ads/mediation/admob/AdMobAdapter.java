// Stand-in for the AdMob mediation adapter class, which requests name to key their network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
