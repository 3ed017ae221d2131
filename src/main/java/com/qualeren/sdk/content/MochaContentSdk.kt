/*
 * Bridges the ContentNotifier's Rx notification stream into LiveData for host apps. The init block
 * subscribes once and writes each notification to newContentLiveData, which keeps only the latest
 * value. finalize disposes that subscription so that no further values are written.
 */
package com.qualeren.sdk.content

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.internal.framework.data.ContentNotifier
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

@Keep
class MochaContentSdk internal constructor(
    contentNotifier: ContentNotifier,
) {
    /**
     * Exposed only as read-only LiveData; the subscription casts it back in order to write.
     */
    val newContentLiveData: LiveData<ContentNotification> = MutableLiveData()

    private var disposable: Disposable? = null

    init {
        // Both subscribe and observe use the main thread, where LiveData values are set.
        disposable = contentNotifier.notifications
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (newContentLiveData as MutableLiveData<ContentNotification>).value = it }
    }

    fun finalize() {
        disposable?.dispose()
    }

    companion object
}
