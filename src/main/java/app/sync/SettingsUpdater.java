/*
 * Saves consent and marketing preferences by running ConsentUpdateFlow on the IO dispatcher.
 * saveSettings suspends the caller until that block finishes and returns its result. The block
 * receives this updater, so it can reach both the remote source and the user-information
 * repository held here.
 */
package app.sync;

import app.flows.ChargingStationRepository;
import java.util.List;
import app.repository.UserInformationRepository;

public final class SettingsUpdater {
    public final ChargingStationRepository remoteSource;
    public final UserInformationRepository userInformationRepository;

    public SettingsUpdater(ChargingStationRepository remoteSource,
                           UserInformationRepository userInformationRepository) {
        // Both dependencies pass Kotlin's null check, so a missing one fails at construction
        // rather than during a later save.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInformationRepository, "userInformationRepository");
        this.remoteSource = remoteSource;
        this.userInformationRepository = userInformationRepository;
    }

    public final Object saveSettings(boolean consent, boolean marketingEnabled, List channels,
                                     kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(),
            new ConsentUpdateFlow(this, consent, marketingEnabled, channels, null),
            continuation);
    }
}
