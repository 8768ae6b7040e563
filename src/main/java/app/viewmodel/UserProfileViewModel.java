package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.domain.models.account.Address;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserContact;
import com.draririo.ev.msp.domain.models.account.UserIdentity;
import com.draririo.ev.msp.uiModel.PreviousPage;
import app.account.CountryCodeUseCase;
import app.account.LocaleResolver;
import app.account.PaymentMeansUseCase;
import app.account.SaveUserCacheUseCase;
import app.account.SessionManager;
import app.account.SessionUseCase;
import app.account.UpdateUser;
import androidx.lifecycle.ViewModelKt;
import app.models.Customer;
import app.main.ErrorMessageMapper;
import app.main.FcmTokenRequester;
import app.main.SingleLiveEvent;
import app.ui.event.AddressFieldEvent;
import app.ui.event.CertifiedGroupVisibleEvent;
import app.ui.event.EmailFieldEvent;
import app.ui.event.FirstFieldEvent;
import app.ui.event.PhoneNumberEvent;
import app.ui.event.SecondFieldEvent;
import app.ui.event.TermsFieldEvent;
import app.ui2.BaseViewModel;
import java.util.Locale;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * View model for the profile form. It checks the fields, posting one event per bad field, and
 * saves the contact details.
 */
public final class UserProfileViewModel extends BaseViewModel {

    public UserIdentity identity;
    public String fallbackEmail;
    public Pair phone;
    public String phoneNumber;
    public boolean termsAccepted;
    public Address address;
    public String additionalInfo;
    public boolean isMarketingOptIn;
    public boolean emailRequired;
    public boolean isPendingSubmit;
    public boolean isSubmitted;
    // Read and set by StateFlowCollector kind 20 when the user is loaded.
    public boolean isFormValid;
    public boolean isInitialFormValid;
    public User currentUser;
    public PreviousPage previousPage;
    public final SessionManager fetchUser;
    public final CountryCodeUseCase fetchCountryCodeUseCase;
    public final UpdateUser updateUser;
    public final SaveUserCacheUseCase saveUserCache;
    public final ErrorMessageMapper handlingErrorsServer;
    public final PaymentMeansUseCase getPlatformConfig;
    public final SessionUseCase checkIsAlreadyAuthenticated;
    public final boolean isRegistrationFlow;
    public final FcmTokenRequester fcmTokenManager;
    public final boolean isTrackingEnabled;
    public final LocaleResolver fetchDefaultLanguage;
    // the language of the device locale, upper-cased (LanguageStatusCollector mode 0 sets it)
    public String languageCode;
    public final SingleLiveEvent events;
    // The payer page (PaymentInformationFragment, PaymentToggleListener, ClickListener kind 28): the signed-in user the form was filled
    // from (null when nobody is signed in), the address the "use my delivery address" box chose, the two boxes, the save on its way.
    public User user;
    public Address billingAddress;
    public boolean hideNumber;
    public boolean agreementChecked;
    public kotlinx.coroutines.Job saveJob;

    public UserProfileViewModel(LocaleResolver fetchDefaultLanguage, SessionManager fetchUser, CountryCodeUseCase fetchCountryCodeUseCase, UpdateUser updateUser, SaveUserCacheUseCase saveUserCache, ErrorMessageMapper handlingErrorsServer, PaymentMeansUseCase getPlatformConfig, SessionUseCase checkIsAlreadyAuthenticated, boolean isRegistrationFlow, FcmTokenRequester fcmTokenManager, boolean isTrackingEnabled) {
        super(null, null);

        Intrinsics.checkNotNullParameter(fetchDefaultLanguage, "fetchDefaultLanguage");
        Intrinsics.checkNotNullParameter(fetchUser, "fetchUser");
        Intrinsics.checkNotNullParameter(fetchCountryCodeUseCase, "fetchCountryCodeUseCase");
        Intrinsics.checkNotNullParameter(updateUser, "updateUser");
        Intrinsics.checkNotNullParameter(saveUserCache, "saveUserCache");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        Intrinsics.checkNotNullParameter(getPlatformConfig, "getPlatformConfig");
        Intrinsics.checkNotNullParameter(checkIsAlreadyAuthenticated, "checkIsAlreadyAuthenticated");
        Intrinsics.checkNotNullParameter(fcmTokenManager, "fcmTokenManager");
        // The identity starts as UNKNOWN, so validation can read its names before any are entered.
        UserIdentity unknownIdentity = new UserIdentity(AccountType.UNKNOWN);
        this.fetchDefaultLanguage = fetchDefaultLanguage;
        this.fetchUser = fetchUser;
        this.fetchCountryCodeUseCase = fetchCountryCodeUseCase;
        this.updateUser = updateUser;
        this.saveUserCache = saveUserCache;
        this.handlingErrorsServer = handlingErrorsServer;
        this.getPlatformConfig = getPlatformConfig;
        this.checkIsAlreadyAuthenticated = checkIsAlreadyAuthenticated;
        this.isRegistrationFlow = isRegistrationFlow;
        this.fcmTokenManager = fcmTokenManager;
        this.isTrackingEnabled = isTrackingEnabled;
        this.identity = unknownIdentity;
        this.phone = new Pair(null, null);
        // The default locale is read and null-checked here, but the value is not kept.
        Locale getCountryCode = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(getCountryCode, "getDefault(...)");
        this.events = new SingleLiveEvent();
    }

    /**
     * Builds the Customer to send from the cached user and the form fields; uuid is null when
     * there is no current user.
     */
    public static final Customer buildUserProfile(UserProfileViewModel $this, UserIdentity identity, String error) {
        User currentUser = $this.currentUser;
        UserContact userContact;
        String email;
        // Falls back to the entered e-mail when the user has none
        if (currentUser == null || (userContact = currentUser.contact) == null || (email = userContact.email) == null) {
            email = $this.fallbackEmail;
        }
        String uuid = currentUser != null ? currentUser.id : null;
        String currentUserPhone = $this.phoneNumber;
        String firstName = identity.firstName;
        String lastName = identity.lastName;
        String title = identity.countryOfResidence;
        Address address = $this.address;
        String additionalInfo = $this.additionalInfo;
        boolean marketingOptIn = $this.isMarketingOptIn;
        Customer result = new Customer(uuid, email, firstName, lastName, title, currentUserPhone, address, additionalInfo, marketingOptIn, error);
        return result;
    }

    /**
     * Returns true when any check fails, so a true result means invalid. Each failing field posts
     * its event, and every check runs, not only the first.
     */
    public final boolean validateInputs() {
        String lastName = identity.lastName;
        fetchUser.getClass();
        boolean isLastNameValid = SessionManager.isValidText(lastName);
        boolean isFirstNameValid = SessionManager.isValidText(identity.firstName);
        String firstName = identity.firstName;
        boolean invalid = true;
        // A non-short-circuit OR, so both conditions are always evaluated.
        boolean firstNameInvalid = !isFirstNameValid | (firstName == null || StringsKt.isBlank(firstName));
        SingleLiveEvent events = this.events;
        boolean hasError;
        if (firstNameInvalid) {
            events.setValue(FirstFieldEvent.INSTANCE);
            hasError = true;
        } else {
            hasError = false;
        }
        String lastNameValue = identity.lastName;
        if (!isLastNameValid | (lastNameValue == null || StringsKt.isBlank(lastNameValue))) {
            events.setValue(SecondFieldEvent.INSTANCE);
            hasError = true;
        }
        // The Pair holds the prefix first and the number second; only the number must be present.
        String number = (String) phone.getSecond();
        if (number == null || number.length() == 0) {
            events.setValue(PhoneNumberEvent.INSTANCE);
            hasError = true;
        }
        Pair value1 = phone;
        // Stored before the address checks, so buildUserProfile sees the joined number even when
        // validation fails. A missing prefix is left out; a null number still becomes the text "null".
        phoneNumber = (value1.getFirst() != null ? "" + value1.getFirst() : "") + value1.getSecond();
        // Every address field is required
        String street = address != null ? address.addressLine1 : null;
        if (street != null && !StringsKt.isBlank(street)) {
            String postalCode = address != null ? address.postalCode : null;
            if (postalCode != null && !StringsKt.isBlank(postalCode)) {
                String city = address != null ? address.city : null;
                if (city != null && !StringsKt.isBlank(city)) {
                    String country = address != null ? address.country : null;
                    if (country == null || StringsKt.isBlank(country)) {
                        events.setValue(AddressFieldEvent.INSTANCE);
                        hasError = true;
                    }
                } else {
                    events.setValue(AddressFieldEvent.INSTANCE);
                    hasError = true;
                }
            } else {
                events.setValue(AddressFieldEvent.INSTANCE);
                hasError = true;
            }
        } else {
            events.setValue(AddressFieldEvent.INSTANCE);
            hasError = true;
        }
        // A blank required e-mail leaves invalid true, whatever hasError holds.
        if (emailRequired) {
            String email = fallbackEmail;
            if (email == null || StringsKt.isBlank(email)) {
                events.setValue(EmailFieldEvent.INSTANCE);
            } else {
                invalid = hasError;
            }
        } else {
            invalid = hasError;
        }
        // Unaccepted terms post an event but do not change the result.
        if (!termsAccepted) {
            events.setValue(TermsFieldEvent.INSTANCE);
        }
        return invalid;
    }

    /**
     * Acts only while a submit is pending; it resets termsAccepted and shows the certified group.
     */
    public final void markSubmitted() {
        if (isPendingSubmit) {
            termsAccepted = false;
            isSubmitted = true;
            CertifiedGroupVisibleEvent billingCallback = CertifiedGroupVisibleEvent.INSTANCE;
            events.setValue(billingCallback);
        }
    }

    /** Records the analytics event of the page (no tracker is in the build: it is logged when tracking is on). */
    public final void sendEvent(Object event, tracking.EventSource source) {
        if (isTrackingEnabled) {
            android.util.Log.d("UserProfileViewModel", event + " from " + source);
        }
    }

    /** Signed in: the form is saved on the account (submit); else it goes on as a customer without account (PaymentTask). */
    public final boolean getDefaultReady() {
        return user != null;
    }

    /** The registration flow saves only once the account is there (alternateReady); else PaymentTask kind 1. */
    public final boolean getAlternateFlow() {
        return isRegistrationFlow;
    }

    public final boolean getAlternateReady() {
        return user != null;
    }

    /** A save is on its way: a second tap does nothing. */
    public final boolean isBusy() {
        return saveJob != null && saveJob.isActive();
    }

    /** The form passes its checks (each refused field posts its event). */
    public final boolean getCanSubmit() {
        boolean invalid = validateInputs();
        if (invalid) {
            events.setValue(new app.ui.event.DisplayLoadingIndicator3(false));
        }
        return !invalid;
    }

    /** Saves the form on the account (AccountApi.updateUser); the answer leads to the next page (UserLoadedCollector). */
    public final void submit(boolean loadUserOnSuccess, boolean hasPspSelection) {
        // Nobody signed in (a charge paid without an account): no account to save on, the payer goes on as a customer without
        // account with the details the page asked (its e-mail among them), as ClickListener kind 28 does by PaymentTask kind 0.
        if (user == null) {
            events.setValue(new app.ui.event.DisplayLoadingIndicator3(false));
            new viewmodels.PaymentTask(this, 0).run();
            return;
        }
        isPendingSubmit = true;
        saveProfile(loadUserOnSuccess, hasPspSelection);
    }

    public final void saveProfile(boolean isSuspend, boolean force) {
        Pair value = phone;
        // Joined the same way as in validateInputs, prefix first and then the number.
        String currentVoucher = (value.getFirst() != null ? "" + value.getFirst() : "") + value.getSecond();
        UserContact save$defaultValue = new UserContact(null, currentVoucher);
        saveJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateContactContinuation(this, save$defaultValue, isSuspend, force).run(continuation));
    }
}
