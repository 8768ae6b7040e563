/*
 * Collects the card-registration Result that precedes a purchase in PaymentViewModel2. If the card
 * carries a non-empty activation URL, the collector stops with a Confirm3DSUrlState. Without one,
 * it calls purchase with the product, reference and items captured at construction. A failure
 * becomes an ErrorMessageIdCardState, with the fixed payment-page message for PaymentException and
 * a mapped message otherwise, and the loading flag is cleared last.
 */
package app.viewmodel;

import androidx.lifecycle.p0_2;
import app.emsp.model.ActivationData;
import app.emsp.model.CardInformation;
import app.error.PaymentException;
import app.main.ErrorMessageMapper;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.ClearPaymentEvent;
import app.ui.event.Confirm3DSUrlState;
import app.ui.event.DisplayLoadingFlag4;
import app.ui.event.ErrorMessageIdCardState;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.slms.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class PaymentResultCollector implements FlowCollector {

    public final PaymentViewModel2 viewModel;

    public final ServiceProduct serviceProduct;

    public final String reference;

    public final List items;

    public PaymentResultCollector(PaymentViewModel2 viewModel, ServiceProduct serviceProduct, String reference, List items) {
        this.viewModel = viewModel;
        this.serviceProduct = serviceProduct;
        this.reference = reference;
        this.items = items;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        boolean isSuccess = result instanceof Success;
        PaymentViewModel2 viewModel = this.viewModel;
        if (isSuccess) {
            // A card without activation data leaves url null, which takes the purchase path.
            ActivationData activationData = ((CardInformation) ((Success) result).value).activationData;
            String url;
            if (activationData != null) {
                url = activationData.url;
            } else {
                url = null;
            }
            // A non-empty activation URL means the card still needs 3-D Secure confirmation.
            if (url != null && url.length() > 0) {
                // The loading flag is cleared before the URL state; an empty URL such as "" is
                // treated like null and goes to purchase.
                viewModel.paymentEvents.h(new DisplayLoadingFlag4(false));
                viewModel.paymentEvents.h(new Confirm3DSUrlState(url));
            } else {
                List items = this.items;
                // The loading flag is not touched on this path.
                viewModel.purchase(serviceProduct, reference, items);
            }
        } else if (result instanceof Failure) {
            Throwable error = ((Failure) result).error;
            if (error instanceof PaymentException) {
                // ClearPaymentEvent goes first, then the payment-page message.
                viewModel.paymentEvents.h(ClearPaymentEvent.INSTANCE);
                p0_2 liveData = viewModel.paymentEvents;
                Integer integer = new Integer(R.string.fragment_payment_page_error_message);
                liveData.h(new ErrorMessageIdCardState(integer));
            } else {
                p0_2 liveData = viewModel.paymentEvents;
                int messageId = ErrorMessageMapper.toMessageId(error);
                Integer integer = new Integer(messageId);
                liveData.h(new ErrorMessageIdCardState(integer));
            }
            // Set after both kinds of failure; a success never reaches this line.
            viewModel.paymentEvents.h(new DisplayLoadingFlag4(false));
        }
        return Unit.INSTANCE;
    }
}
