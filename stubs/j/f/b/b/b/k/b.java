// Stand-in for com.google.android.gms.common.util.BiConsumer under R8's name j.f.b.b.b.k.b:
// plain stand-in.
package j.f.b.b.b.k;

public interface b<T, U> {
    void accept(T first, U second);
}
