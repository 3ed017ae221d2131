package com.qualeren.sdk.ml;

import android.database.Cursor;

/** Read access to the host SDK's database that the ML features are given at initialisation. */
public interface MlSdkDatabase {
    Cursor query(String sql, String[] args);
}
