/*
 * Collects Results for a PaymentViewModel2, with the fixed mode choosing the handling. In mode 0,
 * a Success whose contract profile differs from the product key of the current payment object
 * reloads the payment object for the user and that contract. Every other outcome clears the
 * mandate. In other modes, loading is turned off, then a Success of true clears the mandate and a
 * Failure posts a mapped error message. Unlike the collectors that always return Unit, this one
 * passes the reload's suspension marker back to the caller.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.UserContract;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.uiModel.PreviousPage;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.lifecycle.MutableLiveData;

import app.domain.PaymentObject;
import app.main.ErrorMessageMapper;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.ClearMandate;
import app.ui.event.DisplayLoadingFlag4;
import app.ui.event.ErrorMessageIdCardState;

public final class ContractCollector implements FlowCollector {
    public final int mode;
    public final PaymentViewModel2 viewModel;
    /**
     * The user id is captured at construction and used only for the reload in mode 0.
     */
    public final String userId;

    public ContractCollector(PaymentViewModel2 paymentViewModel2, String str, int mode) {
        this.mode = mode;
        this.viewModel = paymentViewModel2;
        this.userId = str;
    }

    public final Object emit(Result result, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        ClearMandate clearMandate = ClearMandate.INSTANCE;
        PaymentViewModel2 paymentViewModel2 = this.viewModel;
        switch (mode) {
            case 0:
                // Only a Success with a payment object can lead to a reload. A Failure or a
                // missing payment object falls through to clearing the mandate.
                if (result instanceof Success) {
                    PaymentObject paymentObject = paymentViewModel2.paymentObject;
                    if (paymentObject != null) {
                        ServiceProduct serviceProduct = paymentObject.productService;
                        String str = serviceProduct != null ? serviceProduct.productKey : null;
                        Success success = (Success) result;
                        UserContract userContract = (UserContract) cg.s_2.q0((List) ((bg.i_2) success.value).x);
                        // areEqual accepts nulls, so a null product key and a null profile count
                        // as equal. That case also clears the mandate instead of reloading.
                        if (!Intrinsics.areEqual(str, userContract != null ? userContract.serviceProfile : null)) {
                            UserContract firstContract = (UserContract) cg.s_2.q0((List) ((bg.i_2) success.value).x);
                            String contractId;
                            // A missing contract or id becomes "", so loadPaymentObject always
                            // receives a non-null id.
                            if (firstContract == null || (contractId = firstContract.id) == null) {
                                contractId = "";
                            }
                            Object loadPaymentObject = PaymentViewModel2.loadPaymentObject(paymentViewModel2, this.userId, contractId, continuation);
                            // If the reload suspends, the marker is returned so the caller
                            // suspends too. Otherwise Unit is returned.
                            if (loadPaymentObject == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                unit = loadPaymentObject;
                            }
                            return unit;
                        }
                    }
                }
                // This is reached on a Failure, on a missing payment object, or when the key and
                // profile match.
                paymentViewModel2.eventLiveData.h(clearMandate);
                return unit;
            default: {
                paymentViewModel2.eventLiveData.h(new DisplayLoadingFlag4(false));
                boolean isSuccess = result instanceof Success;
                MutableLiveData eventLiveData = paymentViewModel2.eventLiveData;
                // The Success value is unboxed as a Boolean. A Success of false posts nothing
                // after the loading event.
                if (isSuccess && (Boolean) ((Success) result).value) {
                    PreviousPage previousPage = PreviousPage.INSCRIPTION_PAGE;
                    eventLiveData.h(clearMandate);
                } else if (result instanceof Failure) {
                    // The error is read from the Failure's exception field and mapped to a message
                    // id through the mapper's static method.
                    Throwable th = ((Failure) result).exception;
                    paymentViewModel2.handlingErrorsServer.getClass();
                    int messageResId = ErrorMessageMapper.toMessageResId(th);
                    eventLiveData.h(new ErrorMessageIdCardState(Integer.valueOf(messageResId)));
                }
                return unit;
            }
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (mode) {
            case 0:
                return emit((Result) obj, continuation);
            default:
                return emit((Result) obj, continuation);
        }
    }
}
