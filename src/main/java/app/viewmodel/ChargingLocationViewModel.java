/*
 * Holds the collaborators and starting filter for a charging-location filter screen. The
 * constructor rejects null collaborators, creates the pending event holder and builds an all-empty
 * ChargingLocationFilter that serves both as the reset value and as the initial current filter.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.ChargingLocationFilter;

import java.util.Collections;
import java.util.List;

import app.account.BusinessContractInteractor;
import app.account.EnergyRepositoryHolder;
import app.account.PowerLocationsFetcher;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ChargingLocationViewModel extends BaseViewModel {
    public final ErrorMessageMapper handlingErrorsServer;
    public final PowerLocationsFetcher fetchPowers;
    public final BusinessContractInteractor employerHostingUseCase;
    public final SingleLiveEvent pending;
    /**
     * Starts as the same object as emptyFilter; assigning a new filter leaves emptyFilter
     * unchanged for later resets.
     */
    public ChargingLocationFilter filter;
    public final ChargingLocationFilter emptyFilter;
    /**
     * Fixed at false for every instance.
     */
    public final boolean enabled = false;
    public final EnergyRepositoryHolder fetchConnectorsType;

    public ChargingLocationViewModel(EnergyRepositoryHolder fetchConnectorsType, ErrorMessageMapper handlingErrorsServer, PowerLocationsFetcher fetchPowers, BusinessContractInteractor employerHostingUseCase) {
        // Both base arguments are null, unlike view models here that pass a page and an auth
        // action.
        super(null, null);
        Intrinsics.checkNotNullParameter(fetchConnectorsType, "fetchConnectorsType");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        Intrinsics.checkNotNullParameter(fetchPowers, "fetchPowers");
        Intrinsics.checkNotNullParameter(employerHostingUseCase, "employerHostingUseCase");
        this.fetchConnectorsType = fetchConnectorsType;
        this.handlingErrorsServer = handlingErrorsServer;
        this.fetchPowers = fetchPowers;
        this.employerHostingUseCase = employerHostingUseCase;
        this.pending = new SingleLiveEvent();
        List emptyPowers = Collections.emptyList();
        List emptyConnectors = Collections.emptyList();
        ChargingLocationFilter.Companion companion = ChargingLocationFilter.Companion;
        Intrinsics.checkNotNull(emptyPowers);
        Intrinsics.checkNotNull(emptyConnectors);
        // Built from 0, an empty powers list, three false flags, an empty connectors list and
        // false. Collections.emptyList is immutable, so the filter's lists cannot be grown in
        // place.
        this.emptyFilter = new ChargingLocationFilter(0, emptyPowers, false, false, false, emptyConnectors, false);
        this.filter = emptyFilter;
    }
}
