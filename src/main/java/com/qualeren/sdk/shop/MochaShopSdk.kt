/*
 * Holds the shop feature's switches and result streams: two boolean preferences, both defaulting
 * to enabled, back the shop and notification settings, and LiveData fields carry recommendations
 * and the shop-enabled state to observers. Construction also registers a settings listener and
 * sends queued text through an RxJava pipeline: newest-only backpressure, a mapping step built
 * from ShopProductSearch on the IO scheduler, then ShopResultsHandler on the main thread.
 */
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
import com.qualeren.sdk.internal.repository.search.ProductSearcher
import com.qualeren.sdk.search.ShopResultsHandler
import handlers.ErrorHandlers
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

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

    /**
     * A PublishProcessor keeps no history, so only text sent after the subscription in init
     * reaches the pipeline.
     */
    private val queueProcessor = PublishProcessor.create<String>()
    private val changeListener: ShopSettingsListener

    init {
        // Both preferences default to enabled when nothing is stored yet.
        shopEnabledPreference = BooleanPreference(preferences.sharedPreferences, PREFERENCE_SHOP_ENABLED).apply {
            if (get() == null) set(true)
        }
        notificationsEnabledPreference = BooleanPreference(preferences.sharedPreferences, "shop_notifications_enabled").apply {
            if (get() == null) set(true)
        }

        // The listener is added to the preferences' shared collection and stays registered as long
        // as that collection holds it.
        changeListener = ShopSettingsListener(this)
        preferences.changeListeners.add(changeListener)

        // Subscribes to the queued input.
        val upstream = queueProcessor.onBackpressureLatest()
        val scheduler = Schedulers.io() ?: throw NullPointerException("scheduler is null")
        ObjectHelper.verifyPositive(1, "bufferSize")
        // With a buffer of one, a single text is mapped at a time and onBackpressureLatest keeps
        // only the newest waiting one: if "a" is being mapped while "b" and then "c" arrive, "b"
        // is dropped and "c" runs next.
        val scheduled = upstream.observeOn(scheduler, false, 1)
        val mapped = scheduled.map(LambdaAdapter(8, ShopProductSearch(this)))
        val results: Flowable<Any> = mapped.observeOn(AndroidSchedulers.mainThread())
        // The main-thread stage requests without limit, completion does nothing, and the first
        // error goes to ErrorHandlers.DEFAULT and ends the subscription for good.
        results.subscribe(
            LambdaSubscriber(
                LambdaAdapter(2, ShopResultsHandler(this, 1)),
                LambdaAdapter(3, ErrorHandlers.DEFAULT),
                Functions.EMPTY_ACTION,
                FlowableInternalHelper.RequestMax.INSTANCE
            )
        )
    }

    public fun update(text: String) {
        // Intentionally a no-op.
    }

    /**
     * The fallback to true matches the default written in init.
     */
    public fun shopEnabled(): Boolean = shopEnabledPreference.get() ?: true

    public fun shopEnabledLiveData(): LiveData<Boolean?> = _shopEnabledLiveData

    public fun notificationsEnabled(): Boolean = notificationsEnabledPreference.get() ?: true

    public fun shopEnabled(enabled: Boolean) {
        shopEnabledPreference.set(enabled)
    }

    public fun notificationsEnabled(enabled: Boolean) {
        notificationsEnabledPreference.set(enabled)
    }

    public fun recommendationsLiveData(): LiveData<ProductResults?> = _recommendationsLiveData

    /**
     * None of this class's own methods assigns it, so recommendations() returns null until other
     * code sets it.
     */
    @JvmField
    var cachedResults: ProductResults? = null

    public fun recommendations(): ProductResults? = cachedResults

    public fun clickProduct(product: Product) {
        // Intentionally a no-op.
    }

    /**
     * applyFunction casts whatever the function returns and throws ClassCastException unless it is
     * a ProductSearchResult.
     */
    companion object {
        private const val PREFERENCE_SHOP_ENABLED = "shop_enabled"

        /** LambdaAdapter's mapping for the shop's ids (8): a category's product search result. */
        @JvmStatic
        fun applyFunction(function: Function1<Any?, Any?>, category: Any?): ProductSearchResult =
            function.invoke(category) as ProductSearchResult
    }
}
