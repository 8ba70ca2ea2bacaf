// Stand-in for com.google.android.gms.tasks.Continuation (the project leaves its R8 name unwritten):
// plain stand-in. Runs after a task completes, whatever its outcome, and maps it to a new result.
package j.f.b.b.g;

public interface Continuation<T, R> {
    R then(h<T> task) throws Exception;
}
