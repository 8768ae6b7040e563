/*
 * Groups the local draft store, the remote charging connector source and the user information
 * repository used to sync reference reservations. All three must be non-null, or the constructor
 * throws. syncReferences switches to the IO dispatcher, runs LoadUserInformationFlow there, and
 * returns its result to the suspending caller.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import app.flows.ChargingConnectorRepository;
import app.flows.DraftRepository;
import kotlinx.coroutines.BuildersKt;
import app.repository.PaymentMeansRepository;
import app.repository.UserInformationRepository;

public final class ReferenceReservationRepository implements PaymentMeansRepository {
    public final DraftRepository localDataSource;
    public final ChargingConnectorRepository remoteSource;
    public final UserInformationRepository userInformationRepository;

    public ReferenceReservationRepository(DraftRepository referenceLocalDataSource, ChargingConnectorRepository remoteSource, UserInformationRepository userInformationRepository) {
        Intrinsics.checkNotNullParameter(referenceLocalDataSource, "referenceLocalDataSource");
        Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
        Intrinsics.checkNotNullParameter(userInformationRepository, "userInformationRepository");
        this.localDataSource = referenceLocalDataSource;
        this.remoteSource = remoteSource;
        this.userInformationRepository = userInformationRepository;
    }

    public final Object syncReferences(Continuation continuation) {
        // The null continuation is acceptable because withContext starts the lambda through
        // create, which makes a new instance bound to a real continuation.
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadUserInformationFlow(this, null), continuation);
    }
}
