/*
 * Pairs a ContractRepository with a UserInformationRepository so that UserInfoLoadFlow can take
 * both from one object. Both references are final.
 */
package app.sync;

import app.flows.ContractRepository;
import kotlin.jvm.internal.Intrinsics;
import app.repository.UserInformationRepository;

public final class UserInfoHolder {

    public final ContractRepository remoteDataSource;
    public final UserInformationRepository userInfoRepository;

    /**
     * A null for either repository is rejected at construction, so the fields are never null
     * later.
     */
    public UserInfoHolder(ContractRepository remoteDataSource, UserInformationRepository userInformationRepository) {
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        Intrinsics.checkNotNullParameter(userInformationRepository, "userInformationRepository");
        this.remoteDataSource = remoteDataSource;
        this.userInfoRepository = userInformationRepository;
    }
}
