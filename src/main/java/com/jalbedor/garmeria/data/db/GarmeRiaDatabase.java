package com.jalbedor.garmeria.data.db;

import androidx.room.RoomDatabase;

import messages.MessageDao;

/**
 * jalbedor_text_database: the AI chat's messages (one "messages" table); GarmeRiaDatabase_Impl is
 * its Room implementation.
 */
public abstract class GarmeRiaDatabase extends RoomDatabase {
    public abstract MessageDao messageDao();
}
