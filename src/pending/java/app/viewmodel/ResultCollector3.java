/*
 * Collects two PaymentMeansViewModel flows into formState, chosen by caseIndex. Index 0 turns a
 * Result into either a loaded list of payment means or a mapped error. Any other index turns a
 * Boolean into a VoucherStateChanged event paired with the view model's isVoucherFlow. That event
 * is followed by a DisplayHiddenFilter(false) event.
 */
package app.viewmodel;

import java.util.List;

public final class ResultCollector3 implements kotlinx.coroutines.flow.FlowCollector {
    public final int caseIndex;
    public final PaymentMeansViewModel owner;

    public ResultCollector3(PaymentMeansViewModel owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        PaymentMeansViewModel owner = this.owner;
        switch (caseIndex) {
            case 0:
                {
                    app.result.Result result = (app.result.Result) value;
                    if (result instanceof app.result.Success) {
                        app.main.SingleLiveEvent events = owner.formState;
                        List paymentMeans = (List) ((app.result.Success) result).data;
                        events.h(new app.event.PaymentMeansLoaded(paymentMeans));
                    } else if (result instanceof app.result.Failure) {
                        app.main.SingleLiveEvent events = owner.formState;
                        Throwable error = ((app.result.Failure) result).error;
                        owner.handlingErrorsServer.getClass();
                        int messageResId = app.main.ErrorMessageMapper.toMessageResId(error);
                        Integer integer = new Integer(messageResId);
                        events.h(new app.event.DisplayPaymentMeansError(integer));
                    }
                    return unit;
                }
            default:
                {
                    // The value is unboxed here, and isVoucherFlow is read at emission time. A
                    // later change to that field therefore affects only later events.
                    boolean booleanValue = (Boolean) value;
                    app.main.SingleLiveEvent events = owner.formState;
                    boolean enabled = owner.isVoucherFlow;
                    events.h(new app.event.VoucherStateChanged(enabled, booleanValue));
                    // Built only after the voucher event, so the hidden-filter event always
                    // follows it.
                    app.ui.event.DisplayHiddenFilter hidden = new app.ui.event.DisplayHiddenFilter(false);
                    owner.formState.i(hidden);
                    return unit;
                }
        }
    }
}
