// Stand-in for Koin 1.0's org.koin.core.parameter.ParameterList under R8's name l.a.a.e.a: a plain
// stand-in (the app passes no parameters, so it is always empty).
package l.a.a.e;

public final class a {
}
