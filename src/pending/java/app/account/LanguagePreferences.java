package app.account;

import ah.j_2;
import app.sync.TotalPaymentRepository;
import app.sync.UpdateLanguageRemoteFlow;
import app.sync.UserCacheStore;
import cg.u_2;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserPreferences;
import gd.Success;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import m7.s_2;
import td.AccountRepository;
import td.Logger2;
import xg.e0_2;
import java.util.List;

/**
 * Pushes the stored default language, with the cached user's bookmarks, to the remote account.
 */
public final class LanguagePreferences {
    public final AccountRepository accountRepository;
    public final Logger2 userInformationRepository;

    public LanguagePreferences(AccountRepository accountRepository, Logger2 userInformationRepository) {
        Intrinsics.checkNotNullParameter(userInformationRepository, "userInformationRepository");
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.userInformationRepository = userInformationRepository;
        this.accountRepository = accountRepository;
    }

    public final Object saveLanguagePreference(String str, Continuation c) {
        UserCacheStore userCacheStore = (UserCacheStore) this.userInformationRepository;
        // No stored default language ends here with Success(false), and no remote call is made.
        String string = userCacheStore.preferences.getString("DEFAULT_LANGUAGE");
        if (string == null) {
            return new j_2(new Success(Boolean.FALSE));
        }
        Object companion = UserPreferences.Companion;
        User user = userCacheStore.getCachedUser();
        UserPreferences preferences = user != null ? user.preferences : null;
        List bookmarks;
        // With no cached user or no bookmarks, the u_2.w value is used so the update still carries
        // a list.
        if (preferences == null || (bookmarks = preferences.bookmarks) == null) {
            bookmarks = u_2.w;
        }
        // The preferences carry the stored default language, and str goes to the remote call
        // separately.
        UserPreferences userPreferences = new UserPreferences(string, null, bookmarks, 8);
        TotalPaymentRepository totalPaymentRepository = (TotalPaymentRepository) this.accountRepository;
        totalPaymentRepository.getClass();
        // The remote update runs in context e0_2.b through s_2.Y and returns that call's result.
        return s_2.Y(e0_2.b, new UpdateLanguageRemoteFlow(totalPaymentRepository, str, userPreferences, null), c);
    }
}
