// Stand-in for com.google.firebase.FirebaseApp under R8's name j.f.d.c: plain stand-in. The default
// app is built on first use from the process's Application (the real SDK gets it from a manifest
// ContentProvider, which Robolectric does not start).
package j.f.d;

import android.app.ActivityThread;
import android.content.Context;

import j.f.d.v.o_2;

import java.util.HashMap;
import java.util.Map;

public final class c {
    private static c defaultApp;

    private final Context context;

    /** The app's component container. */
    public final Components g_2;

    private c(Context context) {
        this.context = context;
        this.g_2 = new Components();
        g_2.components.put(o_2.class, new o_2(context));
    }

    /**
     * getInstance: the default app. It is built again when the process has a new Application, as
     * Robolectric gives each test one, so no state outlives its Application.
     */
    public static synchronized c b() {
        Context application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized: no Application yet");
        }
        if (defaultApp == null || defaultApp.context != application) {
            defaultApp = new c(application);
        }
        return defaultApp;
    }

    /** checkNotDeleted: the default app is never deleted. */
    public void a() {
    }

    /** ComponentRuntime: one instance per component class. */
    public static final class Components {
        private final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
