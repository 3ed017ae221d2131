package com.qualeren.sdk.internal.framework.data;

import com.qualeren.sdk.content.ContentNotification;

import io.reactivex.subjects.PublishSubject;

/**
 * Carries the new-content notifications that the syncs post to the content SDK.
 */
public final class ContentNotifier {
    public final PublishSubject<ContentNotification> notifications = PublishSubject.create();
}
