/*
 * Collects flow values for one of two view models, chosen by mode. In mode 0 the view model is an
 * AccountRedirectViewModel and the value is a Result. A Success launches a UserFlowJob with its
 * User, and anything else posts UserLoadError. In any other mode the view model is a
 * SignUpViewModel and the value is a list of terms. The list is stored along with a Boolean array
 * of the same length, all false, and then TermsLoaded and a loading-off event are posted.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.result.Result;
import app.result.Success;
import app.ui.event.DisplayLoading2;
import app.ui.event.TermsLoaded;
import app.ui.event.UserLoadError;

public final class UserCollector2 implements FlowCollector {
    public final int mode;
    /**
     * This is typed as ViewModel. Each mode casts it to the class that mode expects, so pairing a
     * mode with the wrong view model throws ClassCastException.
     */
    public final ViewModel viewModel;

    public UserCollector2(ViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        ViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                Result result = (Result) obj;
                if (result instanceof Success) {
                    AccountRedirectViewModel accountRedirectViewModel = (AccountRedirectViewModel) viewModel;
                    User user = (User) ((Success) result).value;
                    accountRedirectViewModel.getClass();
                    // The user flow runs as its own job in the view model scope, so emit returns
                    // without waiting for it.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(accountRedirectViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new UserFlowJob(accountRedirectViewModel, user).run(k));
                } else {
                    ((AccountRedirectViewModel) viewModel).state.setValue(UserLoadError.INSTANCE);
                }
                return unit;
            default:
                List list = (List) obj;
                SignUpViewModel signUpViewModel = (SignUpViewModel) viewModel;
                signUpViewModel.terms = list;
                Iterable iterable = (Iterable) list;
                // The capacity is the list's size, or 10 when the iterable is not a Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (TermsAcceptance termsAcceptance : (Iterable<TermsAcceptance>) iterable) {
                    arrayList.add(Boolean.FALSE);
                }
                // The array has one false entry per term. For example, three terms give [false,
                // false, false], so no term starts out accepted.
                signUpViewModel.termsAccepted = (Boolean[]) arrayList.toArray(new Boolean[0]);
                MutableLiveData state = signUpViewModel.signUpState;
                state.setValue(new TermsLoaded(list));
                // Loading is turned off only after the terms are posted.
                state.setValue(new DisplayLoading2(false));
                return unit;
        }
    }
}
