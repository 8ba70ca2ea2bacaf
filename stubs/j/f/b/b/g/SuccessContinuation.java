// Stand-in for com.google.android.gms.tasks.SuccessContinuation (the project leaves its R8 name
// unwritten): plain stand-in. Runs only after a task succeeds and starts the next task from its result.
package j.f.b.b.g;

public interface SuccessContinuation<T, R> {
    h<R> then(T result) throws Exception;
}
