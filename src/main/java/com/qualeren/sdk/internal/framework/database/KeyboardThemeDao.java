package com.qualeren.sdk.internal.framework.database;

import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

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

// The four slots hold different objects depending on which constructor was used.
public final class KeyboardThemeDao {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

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
     */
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

    /**
     * Each uid gets its own placeholder, so list size must stay within SQLite's bound-variable
     * limit; a null uid binds NULL and, under IN, deletes nothing.
     */
    public final void deleteKeyboardThemes(List list) {
        ((SqlDatabase) first).assertNotMainThread();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM keyboard_themes WHERE uid IN (");
        PlaceholderUtil.appendPlaceholders(list.size(), builder);
        String sql = builder.append(")").toString();
        SqlStatement statement = ((SqlDatabase) first).compileStatement(sql);
        int index = 1;
        for (String uid : (List<String>) list) {
            if (uid == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, uid);
            }
            index++;
        }
        ((SqlDatabase) first).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((SqlDatabase) first).setTransactionSuccessful();
        } finally {
            ((SqlDatabase) first).endTransaction();
        }
    }

    /**
     * This reads the memoized function built from lookup kind 0 in the storage constructor, so
     * repeated requests with an equal ClassRequest come from the cache.
     */
    public final ResolvedClass getClassDescriptor(ClassId classId, List list) {
        MemoizedFunction classes = (MemoizedFunction) this.fourth;
        ClassRequest request = new ClassRequest(classId, list);
        return (ResolvedClass) ((MemoizedFunctionImpl) classes).invoke(request);
    }

    public KeyboardThemeDao(int mode) {
        // With mode 2 all four slots stay null.
        if (mode != 2) {
            first = new CompactMap();
            second = new SparseArray<>();
            third = new CompactLongMap();
            fourth = new CompactMap();
            return;
        }
    }

    public KeyboardThemeDao(ImageView imageView, TextView firstTextView, TextView secondTextView, ConstraintLayout layout) {
        this.first = layout;
        this.second = imageView;
        this.third = firstTextView;
        this.fourth = secondTextView;
    }

    public KeyboardThemeDao(SqlDatabase database) {
        this.first = database;
        second = new EntityAdapter(this, database, 16);
        third = new EntityWriter(this, database, 4);
        fourth = new SharedStatement(this, database, 9);
    }
}
