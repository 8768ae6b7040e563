package app.sync;

import app.flows.ChargingStationRepository;
import java.util.List;
import repository.UserInformationRepository;

/**
 * Saves the user's consent and marketing channel choices through the remote source.
 */
public final class SettingsUpdater {
    public final ChargingStationRepository remoteSource;
    public final UserInformationRepository userInformationRepository;

    public SettingsUpdater(ChargingStationRepository remoteSource,
                           UserInformationRepository userInformationRepository) {
        lb.r_2.l(remoteSource, "remoteSource");
        lb.r_2.l(userInformationRepository, "userInformationRepository");
        this.remoteSource = remoteSource;
        this.userInformationRepository = userInformationRepository;
    }

    public final Object saveSettings(boolean consent, boolean marketingEnabled, List channels,
                                     fg.e_2 continuation) {
        // Runs ConsentUpdateFlow on xg.e0_2.b and suspends the caller until it finishes.
        return m7.s_2.Y(xg.e0_2.b,
            new ConsentUpdateFlow(this, consent, marketingEnabled, channels, null),
            continuation);
    }
}
