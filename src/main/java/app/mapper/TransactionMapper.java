/*
 * Holds a date formatter and a transaction status mapper, both set once by the constructor; the
 * class defines no mapping methods.
 */
package app.mapper;

import app.json.DateFormatter;

public final class TransactionMapper {
    public final DateFormatter formatterDate;
    public final TransactionStatusMapper transactionStatusModelMapper;

    public TransactionMapper(TransactionStatusMapper transactionStatusModelMapper, DateFormatter formatterDate) {
        this.formatterDate = formatterDate;
        this.transactionStatusModelMapper = transactionStatusModelMapper;
    }
}
