// Stand-in for kotlinx.coroutines.CoroutineScope under R8's name m.a.y: extends the real
// CoroutineScope.
package m.a;

import kotlinx.coroutines.CoroutineScope;

public interface y extends CoroutineScope {

    /** Presents a real CoroutineScope as an m.a.y. */
    static y wrap(CoroutineScope scope) {
        if (scope instanceof y) {
            return (y) scope;
        }
        return scope::getCoroutineContext;
    }
}
