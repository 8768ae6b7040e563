/*
 * Saves a language preference. It builds UserPreferences from the cached default language and the
 * cached bookmarks, then runs a remote update on the IO dispatcher. It relies on the injected
 * repositories being a UserCacheStore and a UserAccountRepositoryImpl, and casts them to those
 * types.
 */
package app.account;

import kotlinx.coroutines.flow.FlowKt;
import app.sync.UserAccountRepositoryImpl;
import app.sync.UpdateLanguageRemoteFlow;
import app.sync.UserCacheStore;
import kotlin.collections.CollectionsKt;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserPreferences;
import app.result.Success;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import app.repository.AccountRepository;
import app.repository.UserInformationRepository;
import kotlinx.coroutines.Dispatchers;
import java.util.List;

public final class LanguagePreferences {
    public final AccountRepository accountRepository;
    public final UserInformationRepository userInformationRepository;

    public LanguagePreferences(AccountRepository accountRepository, UserInformationRepository userInformationRepository) {
        Intrinsics.checkNotNullParameter(userInformationRepository, "userInformationRepository");
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.userInformationRepository = userInformationRepository;
        this.accountRepository = accountRepository;
    }

    public final Object saveLanguagePreference(String str, Continuation c) {
        // This cast throws ClassCastException if some other UserInformationRepository
        // implementation is injected.
        UserCacheStore userCacheStore = (UserCacheStore) this.userInformationRepository;
        String string = userCacheStore.preferences.getString("DEFAULT_LANGUAGE");
        // Without a stored DEFAULT_LANGUAGE value nothing is sent. A Flow holding a single
        // Success(false) is returned in place of the remote call's result.
        if (string == null) {
            return FlowKt.flowOf(new Success(Boolean.FALSE));
        }
        Object companion = UserPreferences.Companion;
        User user = userCacheStore.getCachedUser();
        UserPreferences preferences = user != null ? user.preferences : null;
        List bookmarks;
        // With no cached user or no bookmarks, an empty list is used so the update still carries
        // a list.
        if (preferences == null || (bookmarks = preferences.bookmarks) == null) {
            bookmarks = CollectionsKt.emptyList();
        }
        // The stored default language, not the str argument, goes into these preferences; str is
        // passed separately to UpdateLanguageRemoteFlow.
        UserPreferences userPreferences = new UserPreferences(string, null, bookmarks, 8);
        // The same cast rule applies here: the account repository must be a
        // UserAccountRepositoryImpl.
        UserAccountRepositoryImpl totalPaymentRepository = (UserAccountRepositoryImpl) this.accountRepository;
        // This getClass call only forces a NullPointerException if the repository is null.
        totalPaymentRepository.getClass();
        // The remote update runs on the IO dispatcher through withContext and returns that call's result.
        return BuildersKt.withContext(Dispatchers.getIO(), new UpdateLanguageRemoteFlow(totalPaymentRepository, str, userPreferences, null), c);
    }
}
