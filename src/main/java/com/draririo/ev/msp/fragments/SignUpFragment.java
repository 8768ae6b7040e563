/*
 * Runs the sign-up screen, which has email and password forms, a list of terms to accept and a
 * submit button. Once the binding is ready, the button is disabled and the view model's sign-up
 * state is observed for the lifetime of the view. A loading state is then shown, the terms load is
 * launched, and the fields are prefilled from the view model. Each checkbox change records
 * acceptance in the view model and re-evaluates the submit button. Opening a term either uses its
 * URL or launches a fetch, and onUriReceived writes a Base64Document held in the state to the
 * given URI and opens it as a PDF.
 */
package com.draririo.ev.msp.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

import app.ui.adapters.TermsAdapter;

import app.ui2.BaseFragment;

import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;

import app.binding3.SignupBinding;

import androidx.lifecycle.ViewModelKt;

import app.ui.event.Base64Document;
import app.ui.event.PrefillFields;
import app.ui.event.DisplayLoading2;
import app.ui.event.OpenPdf2;
import app.ui.event.ShowMessageRes;
import app.ui.event.CheckboxChanged;

import extensions.ViewExtensions;
import kotlinx.coroutines.BuildersKt;

import app.ui3.FunctionObserver;
import app.ui3.SignUpAction;
import app.ui3.SignupBindingInflater;
import app.ui3.SignUpFragmentObserver;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import app.maintenance.ComponentResolver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;

import app.main.TermsLabelProvider;

import listeners.DeepLinkListener;
import listeners.TermsAcceptedListener;

import app.charging.uimodel.HeaderMode;

import app.viewmodel.FetchCardCoroutine;
import app.viewmodel.SignUpViewModel;
import app.viewmodel.TermsLoad;

public final class SignUpFragment extends BaseFragment<SignupBinding, SignUpViewModel> implements TermsAcceptedListener, DeepLinkListener
{
    public static final int $stable;
    /**
     * Null until onViewBindingReady builds it, and a new adapter is made for each new view.
     */
    public TermsAdapter termsAdapter;
    public final SignupBindingInflater pageInfo = SignupBindingInflater.INSTANCE;
    public final Lazy viewModel$delegate;
    public final int titleRes;
    public HeaderMode headerType;
    public final Lazy helperLazy;
    public final Lazy navigator$delegate;

    static {
        $stable = 0;
    }

    public SignUpFragment() {
        viewModel$delegate = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(SignUpViewModel.class), null, () -> this, null, null, null);
        titleRes = com.draririo.ev.msp.slms.R.string.fragment_sign_up_title;
        headerType = HeaderMode.BackHeader;
        SignUpAction readBase64 = new SignUpAction(this, 2);
        // A SYNCHRONIZED lazy resolver that also receives SignUpAction(2) as a function. Its value
        // serves as the TermsLabelProvider of the terms adapter.
        helperLazy = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new ComponentResolver(this, (kotlin.jvm.functions.Function0) readBase64, 20)
        );
        // Resolved once and then reused by navigateBack.
        navigator$delegate = LazyKt.lazy(new SignUpAction(this, 1));
    }

    @Override
    public final void navigateBack() {
        NavController cOPY = (NavController) navigator$delegate.getValue();
        cOPY.navigate(com.draririo.ev.msp.slms.R.id.action_signupFragment_to_welcomeFragment, null, null);
    }

    // Enables the submit button only when both forms are valid and the terms are accepted
    public final void createPresenter() {
        AppCompatButton submitButton = ((SignupBinding) getViewBinding()).fragmentSignUpSubmitBt;
        // The && chain short-circuits, so the terms check only runs when both forms are valid.
        ViewExtensions.setEnabled(submitButton,
                ((SignupBinding) getViewBinding()).emailForm.isValid() &&
                ((SignupBinding) getViewBinding()).passwordForm.isValid() &&
                createViewModel().areAllTermsAccepted()
        );
    }

    @Override
    public final SignUpViewModel getViewModel() {
        return createViewModel();
    }

    public final SignUpViewModel createViewModel() {
        return (SignUpViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        headerType = headerMode;
    }

    @Override
    public final void onViewBindingReady(Bundle bundle) {
        AppCompatButton appCompatButton = ((SignupBinding) getViewBinding()).fragmentSignUpSubmitBt;
        // Disabled first so the button cannot be pressed before the forms and terms have been
        // checked.
        ViewExtensions.setEnabled(appCompatButton, false);
        LiveData liveData = createViewModel().signUpState;
        LifecycleOwner owner = getViewLifecycleOwner();
        SignUpFragmentObserver handler = new SignUpFragmentObserver(this, 2);
        // The observer is in place before the loading state is set, so the spinner state reaches
        // it.
        liveData.observe(owner, new FunctionObserver(9, handler));
        SignUpViewModel viewModel = createViewModel();
        viewModel.signUpState.setValue(new DisplayLoading2(true));
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new TermsLoad(viewModel).run(k));
        SignUpViewModel vm1 = createViewModel();
        // The prefill state is set after the terms load is launched. setValue keeps only the
        // latest value for an observer that is not yet active.
        vm1.signUpState.setValue(new PrefillFields(vm1.email, vm1.password));
        ((SignupBinding) getViewBinding()).passwordForm.setListener(
               new SignUpFragmentObserver(this, 0)
        );
        ((SignupBinding) getViewBinding()).emailForm.setListener(
               new SignUpFragmentObserver(this, 1)
        );
        AppCompatButton submitButton = ((SignupBinding) getViewBinding()).fragmentSignUpSubmitBt;
        ViewExtensions.setOnClick(submitButton, new SignUpAction(this, 0));
        termsAdapter = new TermsAdapter((TermsLabelProvider) helperLazy.getValue(), this, this);
        ((SignupBinding) getViewBinding()).termsList.setAdapter(termsAdapter);
    }

    @Override
    public final void onUriReceived(Uri uri) {
        // The current state must still be the Base64Document when the URI arrives. Any later
        // state, or a failed save, ends in the technical error message.
        Object state = createViewModel().signUpState.getValue();
        if (state instanceof Base64Document && saveBase64ToUri(uri, ((Base64Document) state).data)) {
            SignUpViewModel viewModel = createViewModel();
            MutableLiveData uiState = viewModel.signUpState;
            uiState.setValue(new OpenPdf2(uri));
            // Both paths end by clearing the loading state, after the PDF or message state has
            // been set.
            uiState.setValue(new DisplayLoading2(false));
            return;
        }
        MutableLiveData state2 = createViewModel().signUpState;
        state2.setValue(new ShowMessageRes(com.draririo.ev.msp.slms.R.string.technical_error_message));
        state2.setValue(new DisplayLoading2(false));
    }

    @Override
    public final int getEmptyTitleId() {
        return titleRes;
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return pageInfo;
    }

    @Override
    public final void checkboxChange(int position, boolean checked) {
        SignUpViewModel viewModel = createViewModel();
        // A position outside the termsAccepted array throws ArrayIndexOutOfBoundsException.
        viewModel.termsAccepted[position] = checked;
        // Unlike the setValue calls elsewhere, postValue delivers the change later on the main
        // thread, while the submit button below is re-evaluated at once.
        viewModel.signUpState.postValue(new CheckboxChanged(position));
        createPresenter();
    }

    @Override
    public final void onTermsAccepted(TermsAcceptance terms) {
        String url = terms.documentUrl;
        // A URL that opens ends the method here. A null URL or a failed open falls back to
        // fetching the document.
        if (url == null || !openUrl(url)) {
            SignUpViewModel vm = createViewModel();
            String termText = terms.documentName;

            String acceptedTerms = terms.terms;

            if (acceptedTerms != null) {
                String termId = terms.version;

                // Without both the terms and a version, nothing happens and no loading state is
                // shown.
                if (termId != null) {
                    vm.signUpState.setValue(new DisplayLoading2(true));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new FetchCardCoroutine(vm, acceptedTerms, termId, termText).run(k));
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item goes back to the welcome screen; other items go to the superclass.
        if (item.getItemId() != android.R.id.home) return super.onOptionsItemSelected(item);
        navigateBack();
        return true;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return headerType;
    }
}
