// Stand-in for kotlinx.coroutines.CoroutineDispatcher under R8's name m.a.w: extends the real
// CoroutineDispatcher.
package m.a;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class w extends CoroutineDispatcher {
}
