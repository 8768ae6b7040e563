/*
 * Turns each emitted charge result into screen updates on a PurchasesViewModel2. A success is
 * rebuilt with the collector's key, run through the owner's in-progress filter and posted to
 * resultLiveData as DisplayPurchases. A failure goes to the owner's handleFailure along with the
 * collector's flag. Whatever the outcome, the loading indicator is switched off last.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.ChargeTransaction;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import app.account.ReservationTransactionService;
import com.draririo.ev.msp.domain.models.SaleChannel;
import com.draririo.ev.msp.domain.models.TransactionStatus;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.DisplayPurchases;
import app.ui.event.LoadingUiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChargeResultCollector implements FlowCollector {
    public final PurchasesViewModel2 owner;
    public final String key;
    /**
     * Passed unchanged to handleFailure and has no effect on the success path.
     */
    public final boolean flag;

    public ChargeResultCollector(PurchasesViewModel2 owner, String key, boolean flag) {
        this.owner = owner;
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything other than a Result.
        Result result = (Result) value;
        boolean succeeded = result instanceof Success;
        PurchasesViewModel2 owner = this.owner;
        if (succeeded) {
            MutableLiveData liveData = owner.resultLiveData;
            ChargeTransaction transaction = (ChargeTransaction) ((Success) result).data;
            String key = this.key;
            String id = transaction.id;
            String locationName = transaction.locationName;
            String duration = transaction.duration;
            Float transformedConsumption = transaction.transformedConsumption;
            TransactionStatus transactionStatus = transaction.transactionStatus;
            String transformedStartDate = transaction.transformedStartDate;
            Float taxedPrice = transaction.taxedPrice;
            String currency = transaction.currency;
            // If id or saleChannel is null, these checks throw before any LiveData is touched, so
            // the loading indicator is not cleared in that case.
            Intrinsics.checkNotNullParameter(id, "id");
            SaleChannel saleChannel = transaction.saleChannel;
            Intrinsics.checkNotNullParameter(saleChannel, "saleChannel");
            // Same transaction with the key in place of its second value.
            List chargeTransactions = kotlin.collections.CollectionsKt.listOf(new ChargeTransaction(id, key, locationName, duration, transformedConsumption, saleChannel, transactionStatus, transformedStartDate, taxedPrice, currency));
            // DisplayPurchases is posted with whatever the filter returns, even an empty list.
            List inProgressTransactions = owner.fetchPurchasesTransactions.filterInProgressTransactions(chargeTransactions);
            liveData.setValue(new DisplayPurchases(inProgressTransactions));
        } else if (result instanceof Failure) {
            owner.handleFailure(((Failure) result).error, this.flag);
        }

        // This runs after success, failure and any other Result subclass alike, so the indicator
        // is hidden even when nothing else was posted.
        owner.resultLiveData.setValue(new LoadingUiState(false));
        return Unit.INSTANCE;
    }
}
