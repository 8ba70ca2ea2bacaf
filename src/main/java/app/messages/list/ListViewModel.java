/*
 * Holds the AdsRepository it is constructed with, rejecting null, and exposes it to callers as a
 * public final field.
 */
package app.messages.list;

import app.ads.settings.AdsRepository;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ListViewModel extends ViewModel {

    public final AdsRepository repository;

    public ListViewModel(AdsRepository dataRepos) {
        Intrinsics.checkNotNullParameter(dataRepos, "dataRepos");
        repository = dataRepos;
    }
}
