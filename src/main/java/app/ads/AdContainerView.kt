package app.ads

/** The inline ad's container, as the ad-size callback (app.core.SwitchLambda case 1) names it: the Nimbus ad view. */
typealias AdContainerView = nimbus.NimbusAdView
