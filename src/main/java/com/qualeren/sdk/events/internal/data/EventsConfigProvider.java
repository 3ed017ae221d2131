package com.qualeren.sdk.events.internal.data;

import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;

import java.util.Map;

import json.JsonAdapterFactory;
import json.JsonConverter;

import support.Checks;

public final class EventsConfigProvider {
    public final ClientConfigLoader clientConfigLoader;
    public final UserIdStore eventUserId;
    public final JsonConverter mapAdapter;

    public EventsConfigProvider(JsonAdapterFactory moshi, ClientConfigLoader clientConfigLoader, UserIdStore eventUserId) {
        Checks.requireParameter(moshi, "moshi");
        Checks.requireParameter(clientConfigLoader, "clientConfigLoader");
        Checks.requireParameter(eventUserId, "eventUserId");
        this.clientConfigLoader = clientConfigLoader;
        this.eventUserId = eventUserId;
        // The adapter converts between JSON and a map of strings to strings. It is built once here
        // and reused.
        this.mapAdapter = moshi.adapter(Checks.parameterizedType(Map.class, String.class, String.class));
    }
}
