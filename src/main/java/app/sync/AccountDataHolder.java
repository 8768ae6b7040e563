/*
 * Bundles a ServiceProductRepository and a UserInformationRepository so that AccountTypeRequest
 * can pass both on as one object. Both references are final and set once.
 */
package app.sync;

import app.flows.ServiceProductRepository;
import kotlin.jvm.internal.Intrinsics;
import app.repository.UserInformationRepository;

public final class AccountDataHolder {

    public final ServiceProductRepository remoteDataSource;
    public final UserInformationRepository userInfoRepository;

    /**
     * Rejects a null argument for either repository at construction, so the fields are never null
     * afterwards.
     */
    public AccountDataHolder(ServiceProductRepository remoteDataSource, UserInformationRepository userInformationRepository) {
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        Intrinsics.checkNotNullParameter(userInformationRepository, "userInformationRepository");
        this.remoteDataSource = remoteDataSource;
        this.userInfoRepository = userInformationRepository;
    }
}
