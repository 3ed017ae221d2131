/*
 * A fixed array of 15 migrations, each a VersionMigration built from a distinct int, one of them
 * with an extra 0 argument; the entries are not in ascending order of that int.
 */
package com.qualeren.sdk.internal.framework.database;

import onboarding.VersionMigration;
import u1.Migration;

public abstract class DatabaseMigrations {

    public static final Migration[] MIGRATIONS = new Migration[]{
            new VersionMigration(7),
            new VersionMigration(8),
            new VersionMigration(9),
            new VersionMigration(10),
            new VersionMigration(11),
            new VersionMigration(12),
            new VersionMigration(13),
            new VersionMigration(14),
            new VersionMigration(15),
            new VersionMigration(1),
            new VersionMigration(2),
            new VersionMigration(3),
            new VersionMigration(4, 0),
            new VersionMigration(5),
            new VersionMigration(6)
    };
}
