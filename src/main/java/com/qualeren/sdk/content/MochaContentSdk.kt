package com.qualeren.sdk.content

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.internal.framework.data.ContentNotifier
import reactive.SubscriptionHandle
import threading.SchedulerProvider

/**
 * Bridges the internal notification stream to LiveData for callers of the SDK.
 */
@Keep
class MochaContentSdk internal constructor(
    contentNotifier: ContentNotifier,
) {
    val newContentLiveData: LiveData<ContentNotification> = MutableLiveData()

    private var disposable: SubscriptionHandle? = null

    init {
        // Both subscribe and observe use the provider's scheduler, so the LiveData value is set on
        // whatever thread that supplies.
        disposable = contentNotifier.notifications
            .subscribeOn(SchedulerProvider.get())
            .observeOn(SchedulerProvider.get())
            .subscribe { (newContentLiveData as MutableLiveData<ContentNotification>).value = it }
    }

    /**
     * Disposing stops further updates. The handle is not cleared, so calling this again disposes
     * it again.
     */
    fun finalize() {
        disposable?.dispose()
    }

    companion object
}
