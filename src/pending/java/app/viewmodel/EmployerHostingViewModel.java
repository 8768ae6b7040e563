package app.viewmodel;

import androidx.lifecycle.p0_2;
import app.account.BusinessContractInteractor;
import app.domain.ViewModelScopes;
import app.domain.Failure;
import app.domain.Result;
import app.domain.Success;
import app.main.ErrorMessageMapper;
import app.screen.AuthAction;
import app.screen.EmployerHostingScreen;
import app.ui.event.HostingResultEvent;
import app.ui2.BaseViewModel;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model for employer hosting. After an update it shows the result, then either refetches or
 * passes the failure on as a flow.
 */
public final class EmployerHostingViewModel extends BaseViewModel {

    public String employerId;
    public final BusinessContractInteractor employerHostingUseCase;
    public final ErrorMessageMapper handlingErrorsServer;
    public final p0_2 resultLiveData;

    public EmployerHostingViewModel(BusinessContractInteractor employerHostingUseCase, ErrorMessageMapper handlingErrorsServer) {
        super(EmployerHostingScreen.INSTANCE, AuthAction.PROFILE);
        Intrinsics.checkNotNullParameter(employerHostingUseCase, "employerHostingUseCase");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        this.employerHostingUseCase = employerHostingUseCase;
        this.handlingErrorsServer = handlingErrorsServer;
        this.resultLiveData = new p0_2();
    }

    /**
     * A Success refetches through the use case and shows the result unless skipLoading is set. A
     * Failure becomes a new Failure with a null first argument, keeping the exception. Any other
     * Result type throws.
     */
    public static final Object handleHostingResult(EmployerHostingViewModel $this, Result result, boolean skipLoading, Continuation cont) {
        $this.getClass();
        Object flow$Object;
        if (result instanceof Success) {
            if (!skipLoading) {
                Boolean success = (Boolean) ((Success) result).value;
                HostingResultEvent resultSuccess = new HostingResultEvent(success);
                $this.resultLiveData.h(resultSuccess);
            }
            flow$Object = $this.employerHostingUseCase.fetch(cont);
        } else {
            if (!(result instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            Throwable e = ((Failure) result).exception;
            Failure flow$Exception = new Failure(null, e);
            // Flow emitting the failure only
            flow$Object = new ah.j_2(flow$Exception);
        }
        return flow$Object;
    }

    public final void loadHosting() {
        // Starts the initial load in the view model scope, so it is cancelled along with the view
        // model.
        m7.s_2.w(ViewModelScopes.viewModelScope(this), null, 0, new InitialLoadFlow(this, null), 3);
    }
}
