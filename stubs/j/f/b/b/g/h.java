// Stand-in for com.google.android.gms.tasks.Task (with the Tasks factories) under R8's name
// j.f.b.b.g.h: plain stand-in, a small completable task.
package j.f.b.b.g;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class h<T> {
    /** Runs commands on the main thread, later (never inside the caller). */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public static <T> h<T> forResult(T result) {
        h<T> task = new h<>();
        task.finish(result, null);
        return task;
    }

    public static <T> h<T> forException(Exception exception) {
        h<T> task = new h<>();
        task.finish(null, exception);
        return task;
    }

    /** Runs the callable on the executor; the task completes with its result or its exception. */
    public static <T> h<T> call(Executor executor, Callable<T> callable) {
        h<T> task = new h<>();
        executor.execute(() -> {
            T value;
            try {
                value = callable.call();
            } catch (Exception e) {
                task.finish(null, e);
                return;
            }
            task.finish(value, null);
        });
        return task;
    }

    /** continueWithTask: runs the continuation on the executor once this task has completed. */
    public <R> h<R> g(Executor executor, Continuation<T, h<R>> continuation) {
        h<R> next = new h<>();
        whenComplete(executor, () -> {
            try {
                next.follow(continuation.then(this));
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }

    /** onSuccessTask on the main thread. */
    public <R> h<R> m(SuccessContinuation<T, R> continuation) {
        return n(MAIN_THREAD, continuation);
    }

    /** onSuccessTask: a failure skips the continuation and is passed on. */
    public <R> h<R> n(Executor executor, SuccessContinuation<T, R> continuation) {
        h<R> next = new h<>();
        whenComplete(executor, () -> {
            if (exception != null) {
                next.finish(null, exception);
                return;
            }
            try {
                next.follow(continuation.then(result));
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }

    /** addOnCompleteListener: the listener hears once, on the main thread. */
    public h<T> b(c<T> listener) {
        whenComplete(MAIN_THREAD, () -> listener.a(this));
        return this;
    }

    /** Completes this task with the outcome of another one (a null task is a failure). */
    private void follow(h<T> source) {
        if (source == null) {
            finish(null, new NullPointerException("Continuation returned null"));
            return;
        }
        source.whenComplete(Runnable::run, () -> finish(source.result, source.exception));
    }

    private void whenComplete(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                pending.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    private void finish(T value, Exception error) {
        List<Runnable> actions;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }
}
