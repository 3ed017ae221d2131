package com.qualeren.sdk.shop

import android.annotation.SuppressLint
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.LambdaAdapter
import com.qualeren.sdk.Product
import com.qualeren.sdk.ProductResults
import com.qualeren.sdk.internal.framework.data.BooleanPreference
import com.qualeren.sdk.internal.framework.data.AppPreferences
import com.qualeren.sdk.internal.framework.route.ProductNavigator
import com.qualeren.sdk.internal.repository.quicklinks.ConsumerAdapter
import com.qualeren.sdk.internal.repository.search.ProductSearcher
import com.qualeren.sdk.search.ShopResultsHandler
import handlers.ErrorHandlers
import ti.g_2
import ti.k_2
import ti.p_2
import ti.t_2

@SuppressLint("CheckResult")
@Keep
class MochaShopSdk internal constructor(preferences: AppPreferences, productRouter: ProductNavigator) {
    private val productRouter: ProductNavigator = productRouter
    private val shopEnabledPreference: BooleanPreference
    private val notificationsEnabledPreference: BooleanPreference
    @JvmField
    val _recommendationsLiveData = MutableLiveData<ProductResults?>()
    @JvmField
    internal val _shopEnabledLiveData = MutableLiveData<Boolean?>()
    @JvmField
    internal val searchDelegate = ProductSearcher()

    private val queueProcessor = fj.c_2<String>()
    private val changeListener: ShopSettingsListener

    init {
        // Both preferences default to enabled when nothing is stored yet.
        shopEnabledPreference = BooleanPreference(preferences.sharedPreferences, PREFERENCE_SHOP_ENABLED).apply {
            if (get() == null) set(true)
        }
        notificationsEnabledPreference = BooleanPreference(preferences.sharedPreferences, "shop_notifications_enabled").apply {
            if (get() == null) set(true)
        }

        changeListener = ShopSettingsListener(this)
        // The listener is registered for the lifetime of this instance. It is never removed by
        // this class.
        preferences.changeListeners.add(changeListener)

        // Subscribes to the queued input.
        val upstream = p_2(queueProcessor, 1)
        // Fails fast with NullPointerException before anything is subscribed if no scheduler is
        // available.
        val scheduler = gj.e_2.a ?: throw NullPointerException("scheduler is null")
        s.a_2.X(1, "bufferSize")
        val scheduled = k_2(upstream, scheduler)
        // Each queued string is mapped through ShopProductSearch, which holds this instance.
        val mapped = g_2(scheduled, LambdaAdapter(8, ShopProductSearch(this)))
        val results: ji.h_2 = t_2(mapped, ki.c_2.a())
        // Subscribing here starts the chain. Results go to ShopResultsHandler, and errors go to
        // the default error handler instead of propagating.
        results.d(
            aj.b_2(
                ConsumerAdapter(2, ShopResultsHandler(this, 1)),
                ConsumerAdapter(3, ErrorHandlers.DEFAULT)
            )
        )
    }

    public fun update(text: String) {
        // Intentionally a no-op.
    }

    /**
     * Falls back to true, matching the default written in init, in case the value is cleared
     * later.
     */
    public fun shopEnabled(): Boolean = shopEnabledPreference.get() ?: true

    public fun shopEnabledLiveData(): LiveData<Boolean?> = _shopEnabledLiveData

    /**
     * Falls back to true, like shopEnabled().
     */
    public fun notificationsEnabled(): Boolean = notificationsEnabledPreference.get() ?: true

    public fun shopEnabled(enabled: Boolean) {
        shopEnabledPreference.set(enabled)
    }

    public fun notificationsEnabled(enabled: Boolean) {
        notificationsEnabledPreference.set(enabled)
    }

    public fun recommendationsLiveData(): LiveData<ProductResults?> = _recommendationsLiveData

    @JvmField
    var cachedResults: ProductResults? = null

    public fun recommendations(): ProductResults? = cachedResults

    public fun clickProduct(product: Product) {
        // Intentionally a no-op.
    }

    companion object {
        private const val PREFERENCE_SHOP_ENABLED = "shop_enabled"
    }
}
