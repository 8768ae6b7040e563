/*
 * Applies voucher and file-creation results to a PaymentViewModel3, writing only through its
 * stateLiveData.h and, for vouchers, its voucherCode field. emit forwards every value to
 * handleResult whatever the mode, so both modes share one entry path. The key given at
 * construction is the voucher code in mode 0 and the second value of CreateFileState in any other
 * mode.
 */
package app.viewmodel;

import androidx.lifecycle.p0_2;
import app.main.ErrorMessageMapper;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.CreateFileState;
import app.ui.event.DisplayErrorMessage4;
import app.ui.event.DisplayErrorVoucher;
import app.ui.event.DisplayLoadingIndicator4;
import app.ui.event.VoucherApplied;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Collects results for PaymentViewModel3; mode 0 handles a voucher check, any other mode a created file.
public final class ResultCollector implements FlowCollector {
    public final String key;
    public final PaymentViewModel3 owner;
    public final int mode;

    public ResultCollector(PaymentViewModel3 owner, String key, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.key = key;
    }

    public final Object handleResult(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                if (result instanceof Success) {
                    // voucherCode is set before VoucherApplied is passed on, and only on success;
                    // a failure keeps the previous code.
                    this.owner.voucherCode = this.key;
                    this.owner.stateLiveData.h(VoucherApplied.INSTANCE);
                } else if (result instanceof Failure) {
                    p0_2 liveData = this.owner.stateLiveData;
                    // Failures become a string resource id through ErrorMessageMapper. A voucher
                    // failure leaves the loading indicator alone.
                    int messageResId = ErrorMessageMapper.toMessageResId(((Failure) result).throwable);
                    liveData.h(new DisplayErrorVoucher(messageResId));
                }
                return unit;
            default:
                if (result instanceof Success) {
                    p0_2 liveData = this.owner.stateLiveData;
                    String data = (String) ((Success) result).data;
                    liveData.h(new CreateFileState(data, this.key));
                } else if (result instanceof Failure) {
                    p0_2 liveData = this.owner.stateLiveData;
                    int messageResId = ErrorMessageMapper.toMessageResId(((Failure) result).throwable);
                    liveData.h(new DisplayErrorMessage4(Integer.valueOf(messageResId)));
                    // Only this failure path passes DisplayLoadingIndicator4(false); a successful
                    // file creation does not.
                    this.owner.stateLiveData.h(new DisplayLoadingIndicator4(false));
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a Result throws ClassCastException before handleResult runs.
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                this.handleResult((Result) value, continuation);
                return unit;
            default:
                this.handleResult((Result) value, continuation);
                return unit;
        }
    }
}
