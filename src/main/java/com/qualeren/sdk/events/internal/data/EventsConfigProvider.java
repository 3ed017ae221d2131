/*
 * Gathers what event config handling needs: the client config loader, the stored event user id,
 * and a Moshi adapter for string-to-string maps. EventsComponent creates it once.
 */
package com.qualeren.sdk.events.internal.data;

import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;

import java.util.Map;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.jvm.internal.Intrinsics;

public final class EventsConfigProvider {
    public final ClientConfigLoader clientConfigLoader;
    public final UserIdStore eventUserId;
    public final JsonAdapter<Map<String, String>> mapAdapter;

    public EventsConfigProvider(Moshi moshi, ClientConfigLoader clientConfigLoader, UserIdStore eventUserId) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(clientConfigLoader, "clientConfigLoader");
        Intrinsics.checkNotNullParameter(eventUserId, "eventUserId");
        this.clientConfigLoader = clientConfigLoader;
        this.eventUserId = eventUserId;
        // Builds the adapter for Map<String, String> once at construction so that it can be reused
        // instead of looked up again.
        this.mapAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class));
    }
}
