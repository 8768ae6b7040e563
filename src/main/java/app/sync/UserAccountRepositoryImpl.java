/*
 * Implements the account repository on top of a remote source and a user-information repository.
 * Each operation either runs a dedicated coroutine block on the IO dispatcher through withContext,
 * suspending the caller until the block returns, or delegates to a top-level helper that receives
 * this instance. The blocks and helpers read the fields kept here, such as remoteSource and
 * logger, so all of them share one set of dependencies per instance.
 */
package app.sync;

import app.auth.TokenStorage;
import app.repository.Analytics;
import app.repository.AccountRepository;
import app.repository.UserInformationRepository;
import domain.AccountRepositoryContract;

public final class UserAccountRepositoryImpl implements AccountRepository {
    /**
     * The activation and bookmark lambdas cast this to app.flows.AccountRepository, so the object
     * passed in must implement that interface as well or those calls throw ClassCastException.
     */
    public final AccountRepositoryContract remoteSource;
    public final UserInformationRepository userInformationRepository;
    public final Analytics browserInfoRepository;
    /**
     * Named after the simple class name; the activation lambdas log through it before they build
     * their flows.
     */
    public final org.slf4j.Logger logger;

    public UserAccountRepositoryImpl(AccountRepositoryContract remoteSource,
                                     UserInformationRepository userInformationRepository,
                                     Analytics browserInfoRepository,
                                     TokenStorage tokenManger) {
        // All four arguments are null-checked, so a missing dependency fails at construction
        // instead of at the first remote call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInformationRepository, "userInformationRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(browserInfoRepository, "browserInfoRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenManger, "tokenManger");

        this.remoteSource = remoteSource;
        this.userInformationRepository = userInformationRepository;
        this.browserInfoRepository = browserInfoRepository;
        this.logger = org.slf4j.LoggerFactory.getLogger(UserAccountRepositoryImpl.class.getSimpleName());
    }

    public final Object fetchUserInformation(kotlin.coroutines.Continuation continuation) {
        // The block is created with a null completion; withContext supplies the real continuation
        // when it invokes the block, which then runs on a copy made by create.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new CollectUserInfoContinuation(this,
            null), continuation);
    }

    public final Object collectUserInformation(String accountId,
                                               kotlin.coroutines.Continuation continuation) {
        // accountId is captured by the request block exactly as given; nothing on this path checks
        // it for null before the switch to IO.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(),
            new AccountIdRequest(this, accountId, null), continuation);
    }

    /** Deletes the payment mean of the user (domain AccountRepository); runs PaymentMeanByIdContinuation on IO. */
    public final Object fetchAccountStatus(String userId, String paymentMeanId, kotlin.coroutines.Continuation continuation) {
        // Ids are handed to the block in the order userId, then paymentMeanId; withContext moves
        // the work to IO whatever dispatcher the caller is on and returns the block's result.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(),
            new PaymentMeanByIdContinuation(this, userId, paymentMeanId, null), continuation);
    }

    /** Sends the user to the backend (domain AccountRepository); runs UpdateUserRemoteFlow on IO. */
    public final Object updateUser(String id, com.draririo.ev.msp.domain.models.account.User value, kotlin.coroutines.Continuation continuation) {
        // Unlike the methods that delegate to UserAccountRepositoryCallsKt, this one switches to
        // IO itself before the update block runs.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(),
            new UpdateUserRemoteFlow(this, id, value, null), continuation);
    }

    /** Submits the SEPA mandate of the user (domain AccountRepository); see UserAccountRepositoryCalls.kt. */
    public final Object fetchAccountLookup(String userId, app.domain.IbanMandateInformation mandate, kotlin.coroutines.Continuation continuation) {
        // The helper receives this whole instance rather than single fields, so it can use
        // remoteSource, userInformationRepository or logger as it needs.
        return UserAccountRepositoryCallsKt.submitIbanMandate(this, userId, mandate, continuation);
    }

    /** Submits the BACS mandate of the user (domain AccountRepository); see UserAccountRepositoryCalls.kt. */
    public final Object fetchAccountData(String userId, app.domain.BacsMandateInformation mandate, kotlin.coroutines.Continuation continuation) {
        // Same delegation pattern as the IBAN mandate: this instance, the user id and the mandate
        // are forwarded unchanged.
        return UserAccountRepositoryCallsKt.submitBacsMandate(this, userId, mandate, continuation);
    }

    /** The payment mean of the user (domain AccountRepository); runs PaymentMeanUpdateRequest on IO. */
    public final Object fetchUserProfile(String userId, String paymentMeanId, kotlin.coroutines.Continuation continuation) {
        // Both ids go to the request block in the order userId, then paymentMeanId, and the call
        // suspends until the block returns on IO.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(),
            new PaymentMeanUpdateRequest(this, userId, paymentMeanId, null), continuation);
    }

    /** One page of the charge history with the given statuses (domain AccountRepository); see TransactionPages.kt. */
    public final Object getTransactions(String username, int page, int size, java.util.List statuses, kotlin.coroutines.Continuation continuation) {
        // page and size are forwarded unchanged; no range check happens here, so negative or zero
        // values reach the helper as they are.
        return TransactionPagesKt.transactionsPage(this, username, page, size, statuses);
    }

    /** The registration of a new card for the user (domain AccountRepository); see UserAccountRepositoryCalls.kt. */
    public final Object addCard(String userId, com.draririo.ev.msp.domain.models.product.Currency currency, com.draririo.ev.msp.domain.models.account.AccountType accountType, com.draririo.ev.msp.domain.models.CardType cardType, kotlin.coroutines.Continuation continuation) {
        // Currency, account type and card type are passed through in the same order to the helper,
        // together with this instance and the user id.
        return UserAccountRepositoryCallsKt.addCard(this, userId, currency, accountType, cardType, continuation);
    }

    /** Registers a card with its token (domain AccountRepository); see UserAccountRepositoryCalls.kt. */
    public final Object registerCard(app.emsp.model.BankCardRegistration registration, String cardToken, kotlin.coroutines.Continuation continuation) {
        // The registration and cardToken are forwarded unchanged, with no null check on this path.
        return UserAccountRepositoryCallsKt.registerCard(this, registration, cardToken, continuation);
    }
}
