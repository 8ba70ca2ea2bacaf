// Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader under R8's name m.a.a.j_2: hands on
// to kotlinx-coroutines (b = Dispatchers.Main, the Android main looper through
// kotlinx-coroutines-android).
package m.a.a;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class j_2 {
    public static final MainCoroutineDispatcher b = Dispatchers.getMain();

    private j_2() {
    }
}
