// Stand-in for com.google.android.gms.tasks.OnCompleteListener under R8's name j.f.b.b.g.c:
// plain stand-in.
package j.f.b.b.g;

public interface c<T> {
    /** Called once, on the main thread, when the task has completed (successfully or not). */
    void a(h<T> task);
}
