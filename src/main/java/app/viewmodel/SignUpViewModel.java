/*
 * Holds the sign-up dependencies and the form state: email, password, the terms to show, a
 * parallel array of acceptance flags, and signUpState for UI events. areAllTermsAccepted checks
 * the flags against the terms' required marks. The constructor fails on a null dependency and
 * starts with no terms and no flags, for which the check returns true.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.account.AuthenticationRepositoryProvider;
import app.account.CacheRepositoryUseCase;
import app.account.TermsInteractor;
import app.auth.AuthAction;
import app.auth.SignUpScreen;
import app.main.ErrorMessageMapper;
import app.main.FcmTokenRequester;
import app.ui2.BaseViewModel;
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;
import java.util.List;

public final class SignUpViewModel extends BaseViewModel {

    public final CacheRepositoryUseCase createNewAccount;
    /**
     * Entry i pairs with termsAccepted[i], so it must hold at least as many TermsAcceptance
     * entries as termsAccepted has flags.
     */
    public List terms;
    public final ErrorMessageMapper handlingErrorsServer;

    /**
     * Boxed flags: an entry left null throws NullPointerException in areAllTermsAccepted, but only
     * when its term is required.
     */
    public Boolean[] termsAccepted;

    public final MutableLiveData signUpState;

    public final TermsInteractor termsUseCase;

    public final AuthenticationRepositoryProvider signIn;
    public final FcmTokenRequester fcmTokenManager;
    public String email;
    public String password;

    public SignUpViewModel(CacheRepositoryUseCase cacheRepositoryUseCase, AuthenticationRepositoryProvider userHolder, TermsInteractor termsInteractor, ErrorMessageMapper errorMessageMapper, FcmTokenRequester fcmTokenRequester) {
        super(SignUpScreen.INSTANCE, AuthAction.SIGN_UP);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheRepositoryUseCase, "createNewAccount");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userHolder, "signIn");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(termsInteractor, "termsUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessageMapper, "handlingErrorsServer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fcmTokenRequester, "fcmTokenManager");
        this.createNewAccount = cacheRepositoryUseCase;
        this.signIn = userHolder;
        this.termsUseCase = termsInteractor;
        this.handlingErrorsServer = errorMessageMapper;
        this.fcmTokenManager = fcmTokenRequester;
        this.terms = kotlin.collections.EmptyList.INSTANCE;
        this.termsAccepted = new Boolean[0];
        this.signUpState = new MutableLiveData();
    }

    public final boolean areAllTermsAccepted() {
        int length = this.termsAccepted.length;
        boolean flag = true;
        // Scans every flag without stopping early. For example, a required term and an optional
        // term with flags true, false give true, while flags false, true give false. Terms beyond
        // the flag count are never checked.
        for (int i = 0; i < length; i++) {
            if (((TermsAcceptance) this.terms.get(i)).required && !this.termsAccepted[i].booleanValue()) {
                flag = false;
            }
        }
        return flag;
    }
}
