/*
 * Holds the card payment form and the state events it publishes on stateLiveData. applyUserState
 * uses the user's identity, saved preferences and the page the user came from to decide whether to
 * offer saving the card and which page origin to report. isFormValid checks the card fields
 * against the active payment provider. updateValidationState turns that check, plus the card type,
 * into either CardFormValid or ResetFileState. pspProvider starts as MANGOPAY and cardForm as an
 * empty BankCard.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.CardType;
import com.draririo.ev.msp.domain.models.PSPProvidersType;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserIdentity;
import com.draririo.ev.msp.domain.models.account.UserPreferences;
import com.draririo.ev.msp.domain.models.product.Product;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.uiModel.PreviousPage;
import androidx.lifecycle.MutableLiveData;
import app.account.PaymentMeanInteractor;
import app.account.PurchaseUseCase;
import app.account.SessionManager;
import app.account.TermsInteractor;
import app.domain.BankCard;
import app.domain.PaymentMean;
import app.models.Customer;
import app.main.ErrorMessageMapper;
import app.main.TermsAcceptanceState;
import app.ui.event.CardFormValid;
import app.ui.event.DisplaySaveBankCardCheckBox;
import app.ui.event.PageOriginEvent;
import app.ui.event.ResetFileState;
import app.ui2.BaseViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentViewModel3 extends BaseViewModel {

    public boolean isLocked;
    public boolean isRefresh;
    /**
     * The card fields that both validation methods read; it starts as a fresh BankCard.
     */
    public BankCard cardForm;
    public String selectedId;
    public Customer formData;
    public boolean isLoading;
    public String pendingError;
    // Written from its callers (ResultCollector mode 0 keeps the voucher code that the check accepted).
    public String voucherCode;
    public User currentUser;
    // Written from their callers (PaymentBaseFragment keeps the offer's vendor; CheckedChangeListener the save-card and
    // card-details switches; PaymentUiEventHandler the voucher typed in and its check's job).
    public String vendorId;
    public boolean saveCard;
    public boolean cardDetailsVisible;
    public kotlinx.coroutines.Job loadVoucherJob;

    /** The voucher code typed in; it goes with the payment (PaymentObject.voucherCode). */
    public final void updateVoucher(String code) {
        this.voucherCode = code;
    }
    public PaymentMean paymentMean;
    public boolean isPaymentReady;
    /**
     * When true, isFormValid accepts a card whose type is not DINERS or AMEX without looking at
     * the other fields.
     */
    public boolean checkCardType;
    public Product product;
    public ServiceProduct serviceProduct;
    /**
     * Decides which fields isFormValid requires, and is compared with the user's saved default
     * provider in applyUserState.
     */
    public PSPProvidersType pspProvider;
    /**
     * PURCHASE_PAGE is the only value that can show the save-card box, and it makes the page
     * origin false.
     */
    public PreviousPage previousPage;
    public final SessionManager accountUseCase;
    public final ErrorMessageMapper handlingErrorsServer;
    public final TermsInteractor termsUseCase;
    public final PaymentMeanInteractor fetchPaymentMeans;
    public final TermsAcceptanceState termsHandler;
    public final PurchaseUseCase voucherManagementUseCase;
    public final boolean isVoucherFlow;
    public final MutableLiveData stateLiveData;

    public PaymentViewModel3(SessionManager accountUseCase, ErrorMessageMapper handlingErrorsServer, TermsInteractor termsUseCase, PaymentMeanInteractor fetchPaymentMeans, TermsAcceptanceState termsHandler, PurchaseUseCase voucherManagementUseCase, boolean isVoucherFlow) {
        super(null, null);
        Intrinsics.checkNotNullParameter(accountUseCase, "accountUseCase");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        Intrinsics.checkNotNullParameter(termsUseCase, "termsUseCase");
        Intrinsics.checkNotNullParameter(fetchPaymentMeans, "fetchPaymentMeans");
        Intrinsics.checkNotNullParameter(termsHandler, "termsHandler");
        Intrinsics.checkNotNullParameter(voucherManagementUseCase, "voucherManagementUseCase");
        this.accountUseCase = accountUseCase;
        this.handlingErrorsServer = handlingErrorsServer;
        this.termsUseCase = termsUseCase;
        this.fetchPaymentMeans = fetchPaymentMeans;
        this.termsHandler = termsHandler;
        this.voucherManagementUseCase = voucherManagementUseCase;
        this.isVoucherFlow = isVoucherFlow;
        this.cardForm = new BankCard();
        this.stateLiveData = new MutableLiveData();
        // With this default, isFormValid does not require a card holder until pspProvider becomes
        // FISERV.
        this.pspProvider = PSPProvidersType.MANGOPAY;
    }

    /**
     * Static helper that takes the view model explicitly. With an identity it publishes a
     * save-card event and then a PageOriginEvent; without one it publishes only
     * DisplaySaveBankCardCheckBox(false). userType does double duty: it holds the default
     * provider, and is then set to Unit to mark that the identity path ran.
     */
    public static final void applyUserState(PaymentViewModel3 $this, User user) {
        $this.getClass();
        UserIdentity userIdentity = user.identity;
        MutableLiveData state = $this.stateLiveData;
        Object userType = null;
        if (userIdentity != null) {
            String firstName = userIdentity.firstName;
            DisplaySaveBankCardCheckBox saveCardEvent;
            // Both first and last name are needed; missing either one forces the box off.
            if (firstName != null && userIdentity.lastName != null) {
                boolean showSaveCard;
                // Example: from PURCHASE_PAGE with defaultPsp MANGOPAY and pspProvider MANGOPAY
                // the box shows; with defaultPsp FISERV it hides; with no default provider it
                // shows.
                if ($this.previousPage == PreviousPage.PURCHASE_PAGE) {
                    UserPreferences userPreferences = user.preferences;
                    if ((userPreferences != null ? userPreferences.defaultPsp : null) != null) {
                        if (userPreferences != null) {
                            userType = userPreferences.defaultPsp;
                        }
                        // Only offer saving the card when it belongs to the current payment provider
                        if (userType != $this.pspProvider) {
                            showSaveCard = false;
                        } else {
                            showSaveCard = true;
                        }
                    } else {
                        showSaveCard = true;
                    }
                } else {
                    showSaveCard = false;
                }
                saveCardEvent = new DisplaySaveBankCardCheckBox(showSaveCard);
            } else {
                saveCardEvent = new DisplaySaveBankCardCheckBox(false);
            }
            state.setValue(saveCardEvent);
            // True for any page other than PURCHASE_PAGE, including a null previousPage.
            boolean isRegistered = $this.previousPage == PreviousPage.PURCHASE_PAGE ? false : true;
            state.setValue(new PageOriginEvent(isRegistered));
            userType = Unit.INSTANCE;
        }
        // Reached with null only when the identity was missing, since the identity branch always
        // sets Unit.
        if (userType == null) {
            state.setValue(new DisplaySaveBankCardCheckBox(false));
        }
    }

    public final boolean isFormValid() {
        if (this.checkCardType) {
            CardType type = this.cardForm.cardType;
            if (type == null || (type != CardType.DINERS && type != CardType.AMEX)) {
                return true;
            }
        }
        String number = this.cardForm.cardNumber;
        if (number != null && number.length() != 0) {
            String expiry = this.cardForm.expirationDate;
            // && binds tighter than ||. So MANGOPAY needs number, expiry and secret code, FISERV
            // also needs a non-empty card holder, and any other provider fails.
            if (expiry != null && expiry.length() != 0
                    && this.cardForm.secretCode.length() > 0
                    && (this.cardForm.cardHolder.length() > 0 && this.pspProvider == PSPProvidersType.FISERV
                    || this.pspProvider == PSPProvidersType.MANGOPAY)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Publishes CardFormValid only for a valid form whose card is not DINERS or AMEX. Example: a
     * complete AMEX form with checkCardType off gives ResetFileState.
     */
    public final void updateValidationState() {
        boolean valid = this.isFormValid();
        MutableLiveData state = this.stateLiveData;
        if (valid) {
            CardType type = this.cardForm.cardType;
            if (type == null || (type != CardType.DINERS && type != CardType.AMEX)) {
                CardFormValid formValid = CardFormValid.INSTANCE;
                state.setValue(formValid);
                return;
            }
        }
        ResetFileState resetFileUploadState = ResetFileState.INSTANCE;
        state.setValue(resetFileUploadState);
    }
}
