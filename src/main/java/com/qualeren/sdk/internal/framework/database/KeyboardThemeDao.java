package com.qualeren.sdk.internal.framework.database;

/* Imports replaced by the mended names, or used only by left-out code:
import android.util.SparseArray;
*/
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

/* LEFT OUT: imports of the left-out parts below: kotlin-reflect storage/descriptors and Firebase rollout types under shortened names, not in the build
import descriptors.ClassLookupFunction;
import descriptors.ClassRequest;
import descriptors.ModuleDescriptor;
import descriptors.ResolvedClass;
import names.ClassId;
import rollout.RolloutAssignment;
import rollout.RolloutVariant;
import smallcollections.CompactLongMap;
import smallcollections.CompactMap;
import sqlite.SqlStatement;
import sqlstore.SqlDatabase;
import sqlutil.PlaceholderUtil;
import statements.EntityAdapter;
import statements.EntityWriter;
import statements.SharedStatement;
import storage.LockingStorageManager;
import storage.MemoizedFunction;
import storage.MemoizedFunctionImpl;
import storage.StorageManager;
import text.Strings;
*/
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


// The four slots hold different objects depending on which constructor was used.
public final class KeyboardThemeDao {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
/* LEFT OUT: kotlin-reflect's class lookup (StorageManager, ModuleDescriptor) and Crashlytics' rollout assignment under shortened names, not in the build; nothing constructs these forms (Room builds KeyboardThemeDao on the database)

    public KeyboardThemeDao(StorageManager storageManager, ModuleDescriptor module) {
        this.first = storageManager;
        second = module;
        ClassLookupFunction lookup = new ClassLookupFunction(this, 1);
        third = ((LockingStorageManager) storageManager).createMemoizedFunction(lookup);
        StorageManager manager = (StorageManager) this.first;
        ClassLookupFunction classLookup = new ClassLookupFunction(this, 0);
        fourth = ((LockingStorageManager) manager).createMemoizedFunction(classLookup);
    }

    /**
     * This path reads the slots as variant, key, value and version, so it is only valid on an
     * instance whose slots hold those types; any other instance fails with ClassCastException.
     * /
    public final RolloutAssignment buildRolloutAssignment() {
        String missing;
        // Every missing field is collected before throwing, so the message lists all of them, e.g.
        // " parameterKey templateVersion".
        if ((RolloutVariant) first == null) {
            missing = " rolloutVariant";
        } else {
            missing = "";
        }
        if ((String) second == null) {
            missing = missing.concat(" parameterKey");
        }
        if ((String) third == null) {
            missing = Strings.concat(missing, " parameterValue");
        }
        if ((Long) fourth == null) {
            missing = Strings.concat(missing, " templateVersion");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new RolloutAssignment((RolloutVariant) first, (String) second, (String) third, (Long) fourth);
    }
*/
    /** The database, set by the DAO constructor only. */
    public RoomDatabase db;

    /**
     * Each uid gets its own placeholder, so list size must stay within SQLite's bound-variable
     * limit; a null uid binds NULL and, under IN, deletes nothing.
     */
    public final void deleteByUids(List list) {
        ((RoomDatabase) first).assertNotMainThread();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM keyboard_themes WHERE uid IN (");
        StringUtil.appendPlaceholders(builder, list.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = ((RoomDatabase) first).compileStatement(sql);
        int index = 1;
        for (String uid : (List<String>) list) {
            if (uid == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, uid);
            }
            index++;
        }
        ((RoomDatabase) first).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) first).endTransaction();
        }
    }

    public KeyboardThemeDao(ImageView imageView, TextView firstTextView, TextView secondTextView, ConstraintLayout layout) {
        this.first = layout;
        this.second = imageView;
        this.third = firstTextView;
        this.fourth = secondTextView;
    }

    public KeyboardThemeDao(RoomDatabase database) {
        this.first = database;
        this.db = database;
        second = new JsonRowInsertAdapter(database, 1);
        third = second;
        fourth = new SharedStatement(this, database, 9);
    }
}
