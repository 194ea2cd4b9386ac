/*
 * Upgrades a version-1 cloud-save database to version 2 by adding the nullable remote_timestamp
 * column to slot_table, so existing rows get null.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `slot_table` ADD COLUMN `remote_timestamp` TEXT DEFAULT NULL");
    }
}
