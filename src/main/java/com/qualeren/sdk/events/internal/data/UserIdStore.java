/*
 * Keeps the events user id and its creation time in the app's SharedPreferences under two keys.
 * generateUserId replaces both with a new random UUID and the current time. EventsComponent builds
 * one store for its EventsConfigProvider.
 */
package com.qualeren.sdk.events.internal.data;

import android.content.SharedPreferences;

import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.LongPreference;
import com.qualeren.sdk.internal.framework.data.StringPreference;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public final class UserIdStore {
    public final StringPreference userIdPreference;
    public final LongPreference userIdCreatedTimePreference;

    public UserIdStore(AppPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        SharedPreferences sharedPreferences = preferences.sharedPreferences;
        StringPreference userIdPreference = new StringPreference(sharedPreferences, "events_user_id");
        userIdPreference.initialize();
        this.userIdPreference = userIdPreference;
        LongPreference userIdCreatedTimePreference = new LongPreference(sharedPreferences, "events_user_id_created_time");
        userIdCreatedTimePreference.initialize();
        this.userIdCreatedTimePreference = userIdCreatedTimePreference;
    }

    // Stores a new random user id together with its creation time in epoch millis.
    public final String generateUserId() {
        // randomUUID gives a random id in the 36-character hyphenated form.
        String id = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
        // Each call overwrites any earlier id, and the id is written before its time.
        this.userIdPreference.set(id);
        ZoneId zone = ZoneId.systemDefault();
        Intrinsics.checkNotNullParameter(zone, "zone");
        Clock clock = Clock.system(zone);
        // The trip through the system zone leaves the value unchanged. With currentTimeMillis
        // 1500, the zoned time gives epoch second 1 and 500000000 nanos, which toEpochMilli turns
        // back into 1500.
        ZonedDateTime now = ZonedDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), clock.getZone());
        Long timestamp = Instant.ofEpochSecond(now.toEpochSecond(), now.getNano()).toEpochMilli();
        this.userIdCreatedTimePreference.set(timestamp);
        return id;
    }
}
