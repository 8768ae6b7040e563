package app.sync;

import app.auth.TokenStorage;
import repository.Analytics;
import repository.UserAccountRepository;
import repository.UserInformationRepository;
import source.AccountRepositoryContract;

/**
 * Account operations on top of the remote source; each one runs on the dispatcher xg.e0_2.b.
 */
public final class UserAccountRepositoryImpl implements UserAccountRepository {
    public final AccountRepositoryContract remoteSource;
    public final UserInformationRepository userInformationRepository;
    public final Analytics browserInfoRepository;
    public final xi.b_2 logger;

    public UserAccountRepositoryImpl(AccountRepositoryContract remoteSource,
                                     UserInformationRepository userInformationRepository,
                                     Analytics browserInfoRepository,
                                     TokenStorage tokenManger) {
        lb.r_2.l(remoteSource, "remoteSource");
        lb.r_2.l(userInformationRepository, "userInformationRepository");
        lb.r_2.l(browserInfoRepository, "browserInfoRepository");
        // The token storage is checked for null but not stored anywhere.
        lb.r_2.l(tokenManger, "tokenManger");

        this.remoteSource = remoteSource;
        this.userInformationRepository = userInformationRepository;
        this.browserInfoRepository = browserInfoRepository;
        // The logger is tagged with the simple class name.
        this.logger = xi.c_2.c(UserAccountRepositoryImpl.class.getSimpleName());
    }

    public final Object fetchUserInformation(fg.e_2 continuation) {
        // Moves work onto xg.e0_2.b and suspends the caller until it finishes.
        return m7.s_2.Y(xg.e0_2.b, new CollectUserInfoContinuation(this,
            null), continuation);
    }

    public final Object collectUserInformation(String accountId,
                                               hg.c_2 continuation) {
        return m7.s_2.Y(xg.e0_2.b,
            new AccountIdRequest(this, accountId, null), continuation);
    }
}
