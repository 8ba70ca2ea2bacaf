// Stand-in for Koin 1.0's org.koin.core.scope.Scope under R8's name l.a.a.h.a: a plain stand-in
// (a type only; the app always passes null).
package l.a.a.h;

public final class a {
    private a() {
    }
}
