// Stand-in for Koin 1.0's org.koin.core.KoinContext under R8's name l.a.a.c: a plain stand-in (Koin
// 1.0 is not served). One global container: start() builds it, current() returns it.
package l.a.a;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import r.q.a.l_2;

public final class c {
    private static c current;

    /** instanceRegistry. */
    public final l.a.a.a.e b = new l.a.a.a.e();

    private c() {
    }

    /**
     * startKoin: declares the Android context (as Context, and as Application when it is one),
     * applies each module function to the new container and registers its definitions. A container
     * that is already running is replaced.
     */
    public static synchronized c start(Context androidContext, List<? extends l_2<c, l.a.d.a.a>> modules) {
        c context = new c();
        List<KClass<?>> types = androidContext instanceof Application
                ? Collections.singletonList(Reflection.getOrCreateKotlinClass(Application.class))
                : Collections.emptyList();
        context.b.add(new l.a.d.b.b("", Reflection.getOrCreateKotlinClass(Context.class), types, null,
                l.a.d.b.c.Single, false, false, null, parameters -> androidContext, 0));
        for (l_2<c, l.a.d.a.a> module : modules) {
            l.a.d.a.a definition = (l.a.d.a.a) module.c(context);
            for (l.a.d.b.b bean : definition.a_4) {
                context.b.add(bean);
            }
        }
        current = context;
        return context;
    }

    /** The running container (StandAloneContext's koinContext). */
    public static synchronized c current() {
        if (current == null) {
            throw new IllegalStateException("Koin has not been started: call startKoin first");
        }
        return current;
    }
}
