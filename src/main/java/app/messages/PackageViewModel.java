/*
 * Gives screens a LiveData list of conversations for one package name. The list is read through
 * the dao of the AdsRepository passed in at construction, and observers receive whatever
 * observeConversations emits.
 */
package app.messages;

import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.lifecycle.ViewModel;

import app.ads.settings.AdsRepository;
import app.ads.settings.chat.ConversationEntity;
import kotlin.jvm.internal.Intrinsics;

public final class PackageViewModel extends ViewModel {

    public final LiveData<List<ConversationEntity>> getPackageItems(String packagename) {
        Intrinsics.checkNotNullParameter(packagename, "packagename");
        return repository.dao.observeConversations(packagename);
    }
    public final AdsRepository repository;
    public PackageViewModel(AdsRepository dataRepos) {
        Intrinsics.checkNotNullParameter(dataRepos, "dataRepos");
        repository = dataRepos;
    }
}
