/*
 * Translates an API TransactionStatusModel into the domain TransactionStatus of the same constant
 * name, with a fallback for anything unlisted.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.TransactionStatusModel;

import com.draririo.ev.msp.domain.models.TransactionStatus;

public final class TransactionStatusMapper {
    /**
     * The argument must be non-null, since switching on a null enum throws NullPointerException,
     * which is why TransactionHistoryMapper checks first; eleven named statuses map across by name
     * and any other model constant gives UNKNOWN.
     */
    public static TransactionStatus toDomainStatus(TransactionStatusModel transactionStatusModel) {
        TransactionStatus domainStatus;
        switch (transactionStatusModel) {
            // Listed first but taken only when no case below matches, because the position of a
            // switch label does not affect which one is chosen.
            default: {
                domainStatus = TransactionStatus.UNKNOWN;
                break;
            }
            case FINISHED_BY_TRANSACTION: {
                domainStatus = TransactionStatus.FINISHED_BY_TRANSACTION;
                break;
            }
            case REMOTE_INITIALIZED: {
                domainStatus = TransactionStatus.REMOTE_INITIALIZED;
                break;
            }
            case FAILED: {
                domainStatus = TransactionStatus.FAILED;
                break;
            }
            case CANCELLED: {
                domainStatus = TransactionStatus.CANCELLED;
                break;
            }
            case INVALID: {
                domainStatus = TransactionStatus.INVALID;
                break;
            }
            case FINISHED_NO_SHOW: {
                domainStatus = TransactionStatus.FINISHED_NO_SHOW;
                break;
            }
            case FINISHED: {
                domainStatus = TransactionStatus.FINISHED;
                break;
            }
            case IN_PROGRESS: {
                domainStatus = TransactionStatus.IN_PROGRESS;
                break;
            }
            case REMOTE_START_EXPIRED: {
                domainStatus = TransactionStatus.REMOTE_START_EXPIRED;
                break;
            }
            case REMOTE_START_NO_SHOW: {
                domainStatus = TransactionStatus.REMOTE_START_NO_SHOW;
                break;
            }
            case REMOTE_STARTED: {
                domainStatus = TransactionStatus.REMOTE_STARTED;
                break;
            }
        }

        // Every path assigns domainStatus, so the result is never null.
        return domainStatus;
    }
}
