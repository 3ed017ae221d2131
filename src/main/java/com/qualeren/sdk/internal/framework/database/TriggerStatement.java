/*
 * Room shared statement over the triggers table: type 0 updates last_displayed for an advert_id,
 * any other type deletes every trigger row.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class TriggerStatement extends SharedSQLiteStatement {
    public final int type;

    public TriggerStatement(RoomDatabase sqlDatabase, int i) {
        super(sqlDatabase);
        this.type = i;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // Binds last_displayed at 1 and advert_id at 2.
                return "UPDATE triggers SET last_displayed = ? WHERE advert_id = ?";
            default:
                return "DELETE FROM triggers";
        }
    }
}
