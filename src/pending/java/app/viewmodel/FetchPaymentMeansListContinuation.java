/*
 * Handles Result values collected for ServiceViewModel, passing events to its stateLiveData and
 * using the paymentMethod string captured at construction. In type 0, success stores that string
 * as voucherCode and hands on ResourceDeletedEvent, while failure hands on a DeleteErrorEvent with
 * the mapped error id. In any other type, success hands on CreateFile2 with the returned name and
 * the captured string. Failure there hands on a ServerErrorEvent followed by LoadingEvent3(false).
 * emit passes every value to handleResult and returns Unit.
 */
package app.viewmodel;

import androidx.lifecycle.p0_2;
import app.domain.Failure;
import app.domain.Result;
import app.domain.Success;
import app.main.ErrorMessageMapper;
import app.ui.event.CreateFile2;
import app.ui.event.DeleteErrorEvent;
import app.ui.event.LoadingEvent3;
import app.ui.event.ResourceDeletedEvent;
import app.ui.event.ServerErrorEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FetchPaymentMeansListContinuation implements FlowCollector {

    /**
     * Used differently per type: it becomes the new voucherCode in type 0, and the second
     * CreateFile2 argument otherwise.
     */
    public final String value;
    public final ServiceViewModel viewModel;
    public final int branch;

    public FetchPaymentMeansListContinuation(ServiceViewModel owner, String paymentMethod, int type) {
        this.branch = type;
        this.viewModel = owner;
        this.value = paymentMethod;
    }

    public final Object handleResult(Result result, Continuation cont) {
        Unit result1 = Unit.INSTANCE;
        int type = branch;
        String paymentMethod = value;
        ServiceViewModel $this = viewModel;
        switch (type) {
            case 0:
                Result sealed$Result$getOrThrow = result;
                if (sealed$Result$getOrThrow instanceof Success) {
                    // The view model's voucherCode is updated before the event is handed on.
                    $this.voucherCode = paymentMethod;
                    ResourceDeletedEvent resourceDeleted = ResourceDeletedEvent.INSTANCE;
                    $this.stateLiveData.h(resourceDeleted);
                } else if (sealed$Result$getOrThrow instanceof Failure) {
                    p0_2 state = $this.stateLiveData;
                    Throwable e = ((Failure) sealed$Result$getOrThrow).exception;
                    $this.handlingErrorsServer.getClass();
                    int errorMessage = ErrorMessageMapper.toMessageResId(e);
                    DeleteErrorEvent error = new DeleteErrorEvent(errorMessage);
                    state.h(error);
                }
                break;
            default:
                Result sealed$Result$getOrThrow1 = result;
                if (sealed$Result$getOrThrow1 instanceof Success) {
                    p0_2 pending = $this.stateLiveData;
                    String fileName = (String) ((Success) sealed$Result$getOrThrow1).value;
                    CreateFile2 fileCreated = new CreateFile2(fileName, paymentMethod);
                    pending.h(fileCreated);
                } else if (sealed$Result$getOrThrow1 instanceof Failure) {
                    p0_2 serverError = $this.stateLiveData;
                    Throwable e = ((Failure) sealed$Result$getOrThrow1).exception;
                    $this.handlingErrorsServer.getClass();
                    // The mapped int is boxed for ServerErrorEvent, whereas DeleteErrorEvent above
                    // takes it unboxed.
                    int fileState = ErrorMessageMapper.toMessageResId(e);
                    Integer fileName = new Integer(fileState);
                    ServerErrorEvent errorOccurred = new ServerErrorEvent(fileName);
                    serverError.h(errorOccurred);
                    // Only this failure path sends LoadingEvent3(false), after the error event;
                    // success and type 0 send none.
                    LoadingEvent3 fileError = new LoadingEvent3(false);
                    $this.stateLiveData.h(fileError);
                }
                break;
        }
        return result1;
    }

    @Override
    public final Object emit(Object value, Continuation cont) {
        Unit result;
        result = Unit.INSTANCE;
        switch (branch) {
            case 0:
                Result sealed$Result$getOrThrow = (Result) value;
                // The return value of handleResult is dropped, and emit always yields Unit.
                this.handleResult((Result) sealed$Result$getOrThrow, (Continuation) cont);
                break;
            default:
                Result sealed$Result$getOrThrow2 = (Result) value;
                this.handleResult((Result) sealed$Result$getOrThrow2, (Continuation) cont);
                break;
        }
        return result;
    }
}
