// Stand-in for androidx.room.RoomOpenHelper (with Delegate o.u.i.a and ValidationResult o.u.i.b)
// under R8's name o.u.i: plain stand-in that opens the file through the generated delegate.
package o.u;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class i extends o.w.a.c.Callback {
    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    /** The configuration carries Room's migrations; this database declares none. */
    public i(o.u.a configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    /** A new file: create the tables; a file that already had tables must pass the schema check. */
    @Override
    public void onCreate(o.w.a.b db) {
        boolean isEmptyDatabase = hasEmptySchema(sqlite(db));
        delegate.a(db);
        if (!isEmptyDatabase) {
            validate(db, "Pre-packaged database has an invalid schema: ");
        }
        updateIdentity(sqlite(db));
        delegate.c(db);
    }

    /** No migrations are declared and destructive fallback is off, so a version change fails. */
    @Override
    public void onUpgrade(o.w.a.b db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                + " was required but not found. Please provide the necessary Migration path via"
                + " RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive"
                + " migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration*"
                + " methods.");
    }

    @Override
    public void onDowngrade(o.w.a.b db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Identity check, schema check, then the delegate's onOpen. Room checks the schema on open only
     * for a file without room_master_table; this stand-in checks it on every open, so that a
     * mismatch between the CREATE statements and the expected tables fails when the file is opened
     * (as DataDb_Impl's comments say).
     */
    @Override
    public void onOpen(o.w.a.b db) {
        SQLiteDatabase sqlite = sqlite(db);
        if (hasRoomMasterTable(sqlite)) {
            String found = null;
            try (Cursor cursor = sqlite.rawQuery(
                    "SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null)) {
                if (cursor.moveToFirst()) {
                    found = cursor.getString(0);
                }
            }
            if (!identityHash.equals(found) && !legacyHash.equals(found)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like"
                        + " you've changed schema but forgot to update the version number. You can"
                        + " simply fix this by increasing the version number.");
            }
            validate(db, "The database schema does not match the expected tables: ");
        } else {
            validate(db, "Pre-packaged database has an invalid schema: ");
            delegate.e(db);
            updateIdentity(sqlite);
        }
        delegate.d(db);
    }

    private void validate(o.w.a.b db, String failure) {
        b result = delegate.g(db);
        if (!result.valid) {
            throw new IllegalStateException(failure + result.expectedFoundMsg);
        }
    }

    private void updateIdentity(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '"
                + identityHash + "')");
    }

    private static SQLiteDatabase sqlite(o.w.a.b db) {
        return ((o.w.a.f.a) db).f;
    }

    private static boolean hasEmptySchema(SQLiteDatabase db) {
        try (Cursor cursor = db.rawQuery(
                "SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'", null)) {
            return cursor.moveToFirst() && cursor.getInt(0) == 0;
        }
    }

    private static boolean hasRoomMasterTable(SQLiteDatabase db) {
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table'"
                + " AND name='room_master_table'", null)) {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        }
    }

    /** RoomOpenHelper.Delegate; the generated code implements it. Names follow R8 (see each). */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        /** createAllTables. */
        public abstract void a(o.w.a.b db);

        /** dropAllTables. */
        public abstract void b(o.w.a.b db);

        /** onCreate. */
        public abstract void c(o.w.a.b db);

        /** onOpen. */
        public abstract void d(o.w.a.b db);

        /** onPostMigrate. */
        public abstract void e(o.w.a.b db);

        /** onPreMigrate. */
        public abstract void f(o.w.a.b db);

        /** onValidateSchema. */
        public abstract b g(o.w.a.b db);
    }

    /** RoomOpenHelper.ValidationResult. */
    public static class b {
        final boolean valid;
        final String expectedFoundMsg;

        public b(boolean valid, String expectedFoundMsg) {
            this.valid = valid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
