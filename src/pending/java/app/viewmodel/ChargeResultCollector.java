package app.viewmodel;

import com.draririo.ev.msp.domain.models.ChargeTransaction;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.p0_2;
import app.account.ReservationTransactionService;
import app.domain.SaleChannel;
import app.domain.TransactionStatus;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.ChargeTransactionsLoaded;
import app.ui.event.LoadingUiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChargeResultCollector implements FlowCollector {
    public final PurchasesViewModel2 owner;
    public final String key;
    public final boolean flag;

    public ChargeResultCollector(PurchasesViewModel2 owner, String key, boolean flag) {
        this.owner = owner;
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        boolean succeeded = result instanceof Success;
        PurchasesViewModel2 owner = this.owner;
        if (succeeded) {
            p0_2 liveData = owner.resultLiveData;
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
            // These checks throw if the transaction has no id or sale channel, before the copy is
            // built.
            Intrinsics.checkNotNullParameter(id, "id");
            SaleChannel saleChannel = transaction.saleChannel;
            Intrinsics.checkNotNullParameter(saleChannel, "saleChannel");
            // Same transaction with the key in place of its second value.
            List chargeTransactions = m7.s_2.x(new ChargeTransaction(id, key, locationName, duration, transformedConsumption, saleChannel, transactionStatus, transformedStartDate, taxedPrice, currency));
            // The list has one element, so the event holds at most that transaction if it is still
            // in progress.
            ArrayList inProgressTransactions = ReservationTransactionService.filterInProgressTransactions(chargeTransactions);
            liveData.h(new ChargeTransactionsLoaded(inProgressTransactions));
        } else if (result instanceof Failure) {
            // flag is only used when reporting a failure.
            PurchasesViewModel2.handleFailure(owner, ((Failure) result).throwable, this.flag);
        }

        owner.resultLiveData.h(new LoadingUiState(false));
        return Unit.INSTANCE;
    }
}
