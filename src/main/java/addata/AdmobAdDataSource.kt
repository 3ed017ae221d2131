package addata

import ads.admob.AdmobConfig
import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter

/** Where the AdMob ads stand: loading, loaded (the ads are in [AdmobAdDataSource.ads]) or failed. */
enum class AdmobStatus { LOADING, LOADED, FAILED }

/**
 * The AdMob native ads shared by the views that show them (the row above the keyboard): loads up to
 * [MAX_ADS] ads with the config's ad unit, keeps them for its refresh time, and tells its listeners
 * of the load's status, of the ads dropped before a new load, and of clicks.
 */
class AdmobAdDataSource(private val context: Context, private val config: () -> AdmobConfig) {
    private val adsState = MutableStateFlow<List<NativeAd>>(emptyList())

    /** The loaded ads; empty until a load brings some. */
    @JvmField
    val ads: StateFlow<List<NativeAd>> = adsState

    /** The ads each time a load brought some, for the views that show them. */
    @JvmField
    val adCountsFlow: Flow<List<NativeAd>> = adsState.filter { it.isNotEmpty() }

    @JvmField
    val clickListeners: MutableSet<() -> Unit> = LinkedHashSet()
    @JvmField
    val statusListeners: MutableSet<(AdmobStatus) -> Unit> = LinkedHashSet()

    /** Told when the shown ads are dropped, before a new load replaces them. */
    @JvmField
    val listeners: MutableSet<() -> Unit> = LinkedHashSet()

    private var loading = false
    private var loadedAt = 0L

    /** The slot (0 left, 1 right) last pressed, so a click can be told apart. */
    var pressedSlot: Int = -1
        private set

    /** Loads new ads unless a load runs or the loaded ones are younger than the refresh time. */
    fun refresh() {
        val current = config()
        val age = System.currentTimeMillis() - loadedAt
        if (loading || (adsState.value.isNotEmpty() && age < current.refreshFrequencyMinutes * 60_000L)) return
        loading = true
        notifyStatus(AdmobStatus.LOADING)
        val received = ArrayList<NativeAd>()
        val adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                loading = false
                notifyStatus(AdmobStatus.FAILED)
            }

            override fun onAdClicked() {
                clickListeners.toList().forEach { it() }
            }
        }
        lateinit var loader: AdLoader
        loader = AdLoader.Builder(context, current.adId)
            .forNativeAd { ad ->
                received.add(ad)
                // The ads of one load are handed on together, once the loader has brought them all.
                if (!loader.isLoading) {
                    loading = false
                    listeners.toList().forEach { it() }
                    adsState.value.forEach { it.destroy() }
                    loadedAt = System.currentTimeMillis()
                    adsState.value = received.toList()
                    notifyStatus(AdmobStatus.LOADED)
                }
            }
            .withAdListener(adListener)
            .build()
        loader.loadAds(AdRequest.Builder().build(), MAX_ADS)
    }

    /** A view that shows the ads asks for them: they are loaded again if they are due. */
    fun refreshFeed() = refresh()

    fun onAdActionDown(index: Int, ad: NativeAd) {
        pressedSlot = index
    }

    private fun notifyStatus(status: AdmobStatus) {
        statusListeners.toList().forEach { it(status) }
    }

    companion object {
        const val MAX_ADS = 2
    }
}
