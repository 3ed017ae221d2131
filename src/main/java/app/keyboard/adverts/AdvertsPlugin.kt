package app.keyboard.adverts

import ads.admob.AdmobAdView
import ads.nimbus.InlineAdController
import app.network.NetworkObserver
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.sdk.MochaSdk
import db.SdkHolder
import events.AdClickedListener
import quicklinks.QuickLinksPlugin

/**
 * The keyboard's ads plug-in as MochaIME registers it: the view above the toolbar chosen among the
 * Nimbus inline ad, the AdMob native row and the quick links, over the keyboard's own editor, views
 * and navigation, the app's network observer and advert click listeners, and the SDK's config.
 */
fun newAdvertsController(ime: MochaIME): AdvertsController {
    val dependencies = checkNotNull(SdkHolder.privateInstance) { "AppInitializer.initialize was not called" }
    return AdvertsController(
        ime.editor,
        ime.viewsHandler,
        ime,
        ime.navigator,
        dependencies.networkObserverProvider.get() as NetworkObserver,
        AdmobAdView(ime.viewsHandler, ime, MochaSdk.sdk.config, dependencies.adClickedListenerProvider.get() as AdClickedListener),
        QuickLinksPlugin(ime),
        InlineAdController(ime),
    )
}
