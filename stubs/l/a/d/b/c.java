// Stand-in for Koin 1.0's org.koin.dsl.definition.Kind under R8's name l.a.d.b.c: a plain stand-in.
package l.a.d.b;

public enum c {
    Single,
    Factory,
    Scope
}
