// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase under R8's name o.w.a.b: plain stand-in
// (part of the small Room/SQLite stand-in over android.database.sqlite).
package o.w.a;

/**
 * The type of an open database as the generated code sees it. Its only implementation is
 * o.w.a.f.a, whose field {@code f} is the SQLiteDatabase; the generated code and this stand-in
 * reach SQLite through that field.
 */
public interface b {
}
