// Stand-in for SQLCipher's net.sqlcipher.database.SupportFactory (net.zetetic:android-database-sqlcipher), whose
// native library can't load on the JVM. It hands every open on to androidx.sqlite's framework helper
// (FrameworkSQLiteOpenHelperFactory), so the database file is NOT encrypted here; the passphrase is only kept.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
