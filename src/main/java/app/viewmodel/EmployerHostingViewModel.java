/*
 * Holds the state of the employer hosting screen. loadHosting and submitHosting each start a
 * coroutine in the view model's scope, and outcomes reach the view through resultLiveData.
 * handleHostingResult links one hosting Result to the next step. On success it may publish a
 * HostingResultEvent and then returns the business status from employerHostingUseCase. On failure
 * it returns a one-item flow holding a new Failure with the same error.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.account.BusinessContractInteractor;
import androidx.lifecycle.ViewModelKt;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.main.ErrorMessageMapper;
import app.auth.AuthAction;
import app.screen.EmployerHostingScreen;
import app.ui.event.HostingResultEvent;
import app.ui2.BaseViewModel;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class EmployerHostingViewModel extends BaseViewModel {

    public String employerId;
    public final BusinessContractInteractor employerHostingUseCase;
    public final ErrorMessageMapper handlingErrorsServer;
    public final MutableLiveData resultLiveData;

    public EmployerHostingViewModel(BusinessContractInteractor employerHostingUseCase, ErrorMessageMapper handlingErrorsServer) {
        super(EmployerHostingScreen.INSTANCE, AuthAction.PROFILE);
        Intrinsics.checkNotNullParameter(employerHostingUseCase, "employerHostingUseCase");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        this.employerHostingUseCase = employerHostingUseCase;
        this.handlingErrorsServer = handlingErrorsServer;
        this.resultLiveData = new MutableLiveData();
    }

    /**
     * skipLoading true suppresses the HostingResultEvent, but the business status is still
     * requested.
     */
    public static final Object handleHostingResult(EmployerHostingViewModel $this, Result result, boolean skipLoading, Continuation cont) {
        $this.getClass();
        Object flow$Object;
        if (result instanceof Success) {
            if (!skipLoading) {
                // The Success value is expected to be a Boolean, and it becomes the event's
                // payload.
                Boolean success = (Boolean) ((Success) result).value;
                HostingResultEvent resultSuccess = new HostingResultEvent(success);
                $this.resultLiveData.setValue(resultSuccess);
            }
            flow$Object = $this.employerHostingUseCase.getBusinessStatus(cont);
        } else {
            if (!(result instanceof Failure)) {
                // Any other Result subtype is rejected with NoWhenBranchMatchedException instead
                // of returning.
                throw new NoWhenBranchMatchedException();
            }
            Throwable e = ((Failure) result).error;
            // The original error is carried over into a new Failure built with null as its first
            // argument.
            Failure flow$Exception = new Failure(null, e);
            // Flow emitting the failure only
            flow$Object = FlowKt.flowOf(flow$Exception);
        }
        return flow$Object;
    }

    // Written from its caller (EmployerHostingFragment passes the professional id, sub-contract id and code of a
    // validation link): sends them for validation; ResultCollector2 shows the networks or the error.
    public final void submitHosting(String professionalId, String subContractId, String code) {
        // Each call launches its own coroutine; earlier submissions are not cancelled.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, k) -> new FetchConnectorsContinuation(this, professionalId, subContractId, code).run(k));
    }

    public final void loadHosting() {
        // The whole initial load runs in InitialLoadFlow, created with this view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadFlow(this));
    }
}
