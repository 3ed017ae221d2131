package com.qualeren.sdk.events.internal.data;

import adapters.LongPreference;

import android.content.SharedPreferences;

import chrono.Moment;
import chrono.ZoneClock;
import chrono.ZoneRef;
import chrono.ZonedMoment;

import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.StringPreference;

import java.util.UUID;

import reports.EditorMimeTypes;

import support.Checks;

public final class UserIdStore {
    public final StringPreference userIdPreference;
    public final LongPreference userIdCreatedTimePreference;

    /**
     * Both preferences are bound to fixed keys. Renaming a key would orphan any ids already
     * stored.
     */
    public UserIdStore(AppPreferences preferences) {
        Checks.requireParameter(preferences, "preferences");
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
        String id = UUID.randomUUID().toString();
        Checks.requireValue(id, "toString(...)");
        // The id is saved before its timestamp. A failure in between leaves an id with a stale or
        // missing creation time.
        this.userIdPreference.set(id);
        ZoneRef zone = ZoneRef.DEFAULT;
        EditorMimeTypes.requireNonNull(zone, "zone");
        ZoneClock clock = new ZoneClock(zone);
        // The current time is converted into the default zone and back to an instant. The millis
        // value is unchanged, so for example 1000 ms stays 1000 ms.
        ZonedMoment now = ZonedMoment.ofInstant(Moment.ofEpochMilli(System.currentTimeMillis()), clock.zone);
        Long timestamp = Moment.ofEpochSecond(now.toEpochSecond(), now.dateTime.time.nano).toEpochMilli();
        this.userIdCreatedTimePreference.set(timestamp);
        return id;
    }
}
