/*
 * Holds a transaction-status mapper and a date formatter, both required: the constructor rejects
 * null for either before assigning. The two are exposed as public final fields, and the class
 * defines no conversion methods.
 */
package app.mapper;

import app.json.DateFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionMapper2 {

    public final TransactionStatusMapper transactionStatusModelMapper;
    public final DateFormatter formatterDate;

    public TransactionMapper2(TransactionStatusMapper transactionStatusModelMapper, DateFormatter formatterDate) {
        Intrinsics.checkNotNullParameter(transactionStatusModelMapper, "transactionStatusModelMapper");
        Intrinsics.checkNotNullParameter(formatterDate, "formatterDate");
        this.transactionStatusModelMapper = transactionStatusModelMapper;
        this.formatterDate = formatterDate;
    }
}
