// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory under R8's name
// o.w.a.f.d: plain stand-in. The generated code inlined the factory's create() (it builds o.w.a.f.c
// itself) and only casts DatabaseConfiguration's factory to this type.
package o.w.a.f;

public final class d {
}
