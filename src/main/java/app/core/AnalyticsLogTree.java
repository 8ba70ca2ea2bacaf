/*
 * Sends each tagged Timber log message, as a one-entry bundle keyed by its tag, to the analytics
 * object of an AdsRepository. The repository comes from a Lazy that ContextHolder.lazy builds
 * around a RepositoryProvider, so it is looked up on the first getValue call.
 */
package app.core;

import android.os.Bundle;

import app.ads.settings.AdsRepository;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class AnalyticsLogTree extends Timber.Tree implements l.a.g.a {

    // Forwards each tagged log message to Firebase Analytics as an event.
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Messages without a tag are dropped, and any exception from building or sending the
        // bundle is caught, so a failed send never reaches the code that logged.
        if (tag != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(tag, message);
                repository.getValue().analytics.b.e(null, tag, bundle, false, true, null);
            } catch (Exception unused) {
            }
        }
    }


    public Lazy<AdsRepository> repository;
    public AnalyticsLogTree() {
        this.repository = ContextHolder.lazy(new RepositoryProvider(this, "", null, l.a.a.e.b.f));
    }

    @Override
    public l.a.a.c g() {
        return ContextHolder.getKoin();
    }
}
