// Stand-in for Koin 1.0's org.koin.standalone.KoinComponent under R8's name l.a.g.a: a plain
// stand-in.
package l.a.g;

public interface a {
    /** getKoin. */
    l.a.a.c g();
}
