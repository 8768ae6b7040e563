/*
 * Tracks the profile form's edited first name, last name and phone against the loaded user. It
 * publishes through enabledState whether the form differs enough to enable saving. The constructor
 * only stores its use cases and error mapper. It starts with an empty phone form pair and an
 * identity of AccountType.UNKNOWN. checkChanges must be called after each edit to refresh the
 * published state.
 */
package app.viewmodel;

import app.account.AccountRepositoryHolderB;
import app.account.CountryCodeUseCase;
import app.account.SaveUserCacheUseCase;
import app.account.SessionManager;
import app.account.UpdateUser;
import app.main.ErrorMessageMapper;

import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserContact;
import com.draririo.ev.msp.domain.models.account.UserIdentity;

import kotlin.Pair;

import app.event.EnabledState;

public final class ProfileViewModel extends app.ui2.BaseViewModel {
    public final SessionManager accountUseCase;
    public final CountryCodeUseCase fetchCountryCodeUseCase;
    public final UpdateUser updateUserUseCase;
    public final SaveUserCacheUseCase saveUserCacheUseCase;
    public final androidx.lifecycle.MutableLiveData enabledState;
    public User currentUser;
    public final boolean isEditMode;
    public UserIdentity userIdentity;
    /**
     * Holds the two parts of the phone number; checkChanges concatenates them before comparing
     * with the stored telephone.
     */
    public Pair userIdentityForm;
    public final ErrorMessageMapper handlingErrorsServer;
    public final AccountRepositoryHolderB sendResetPasswordEmailUseCase;
    // Written from its caller (ProfileAccountPersonalInformationFragment's e-mail input): the e-mail as edited, null = unchanged.
    public String editedEmail;

    public ProfileViewModel(SessionManager accountUseCase, CountryCodeUseCase fetchCountryCodeUseCase,
            UpdateUser updateUser, SaveUserCacheUseCase saveUserCache,
            ErrorMessageMapper handlingErrorsServer, boolean isEditMode, AccountRepositoryHolderB sendResetPasswordEmailUseCase) {
        super(null, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountUseCase, "accountUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fetchCountryCodeUseCase, "fetchCountryCodeUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateUser, "updateUser");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(saveUserCache, "saveUserCache");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendResetPasswordEmailUseCase, "sendResetPasswordEmailUseCase");
        this.accountUseCase = accountUseCase;
        this.fetchCountryCodeUseCase = fetchCountryCodeUseCase;
        this.updateUserUseCase = updateUser;
        this.saveUserCacheUseCase = saveUserCache;
        this.handlingErrorsServer = handlingErrorsServer;
        this.isEditMode = isEditMode;
        this.sendResetPasswordEmailUseCase = sendResetPasswordEmailUseCase;
        this.enabledState = new androidx.lifecycle.MutableLiveData();
        // With a null second part, saving stays disabled whenever the names match.
        this.userIdentityForm = new Pair("", null);
        this.userIdentity = new UserIdentity(AccountType.UNKNOWN);
    }

    /**
     * Posts EnabledState(false) only when both names match the current user and either the
     * concatenated phone equals the stored telephone or the second phone part is null. Every other
     * case posts true. For example, ("+1", "2345") becomes "+12345"; if that equals
     * contact.telephoneNumber and both names match, saving is disabled. It uses setValue, so it
     * must run on the main thread.
     */
    public final void checkChanges() {
        String firstName = userIdentity.firstName;
        User user = currentUser;
        String telephone = null;
        UserIdentity identity;
        String firstName1;
        if (user != null && (identity = user.identity) != null) {
            firstName1 = identity.firstName;
        } else {
            firstName1 = null;
        }
        // areEqual treats two nulls as equal. With no current user, a null edited name therefore
        // counts as unchanged.
        boolean sameFirstName = kotlin.jvm.internal.Intrinsics.areEqual(firstName, firstName1);
        androidx.lifecycle.MutableLiveData liveData = enabledState;
        if (sameFirstName) {
            String lastName = userIdentity.lastName;
            User user1 = currentUser;
            UserIdentity identity1;
            String lastName1;
            if (user1 != null && (identity1 = user1.identity) != null) {
                lastName1 = identity1.lastName;
            } else {
                lastName1 = null;
            }
            if (kotlin.jvm.internal.Intrinsics.areEqual(lastName, lastName1)) {
                Pair pair = userIdentityForm;
                Object first = pair.getFirst();
                Object second = pair.getSecond();
                // String concatenation writes a null part as the text "null", so a null first part
                // never matches a real telephone.
                String formValue = "" + first + second;
                User user2 = currentUser;
                if (user2 != null) {
                    UserContact contact = user2.contact;
                    if (contact != null) {
                        telephone = contact.telephoneNumber;
                    }
                }
                // A null second part counts as unchanged even when the first part differs from the
                // stored number.
                if (kotlin.jvm.internal.Intrinsics.areEqual(formValue, telephone) || userIdentityForm.getSecond() == null) {
                    liveData.setValue(new EnabledState(false));
                    return;
                }
            }
        }
        liveData.setValue(new EnabledState(true));
    }
}
