/*
 * Drives the payment-information step of a subscription. It connects the binding's saved-card
 * switch, payment mean selector, terms view and submit button to handlers, and restores the chosen
 * service product into the view model. It also observes the view model's state LiveData and a
 * ConfirmIbanMandateArg result from the current back stack entry. The view model, reached through
 * createViewModel, is the shared state: the fragment sets its serviceProduct and user, and it
 * emits events such as LoadingEvent3, ServerErrorEvent and OpenPdf3 back through stateLiveData.
 * submitPayment, onTermsAccepted and onUriReceived start view-model coroutines or emit events,
 * while navigateToSuccess and launchConfirmPayment leave this step.
 */
package app.ui3;

import androidx.lifecycle.ViewModelKt;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import app.binding3.PaymentMandateBinding;
import app.charging.uimodel.ConfirmationDataUi;
import app.charging.uimodel.HeaderMode;
import app.charging.uimodel.ServiceProductUiModel;
import app.charging.uimodel.Subscribed;
import app.domain.PaymentObject;
import app.home.state.HomeNavigator;
import app.home.state.LazyInitLambda;
import app.home.state.ViewModelLambda;
import app.layout.ResultListenerWrapper;
import listeners.DeepLinkListener;
import listeners.TermsAcceptedListener;
import app.main.ConfirmationMapper;
import app.main.TermsLabelProvider;
import app.maintenance.ComponentResolver;
import app.tracking.AuthAction;
import app.tracking.CompanyAccountAction;
import app.tracking.PersonalAccountAction;
import app.ui.adapters.TermsAdapter;
import app.ui.event.CreateFile2;
import app.ui.event.DisplayVoucherFormState;
import app.ui.event.LoadingEvent3;
import app.ui.event.OpenPdf3;
import app.ui.event.ServerErrorEvent;
import app.ui.event.ServiceProductSelectedEvent;
import app.ui.event.SwitchToggledEvent;
import app.ui.event.ValidationEvent;
import app.ui2.BaseFragment;
import app.ui2.PaymentResultHandler;
import app.viewmodel.PairSubmitter;
import app.viewmodel.ServiceTermsCoroutine;
import app.viewmodel.SubscriptionPaymentViewModel;
import app.viewmodel.UserLoadCoroutine;
import app.viewmodel.UserTermsCoroutine;

import com.draririo.ev.msp.activities.AccountPendingAccessActivity;
import com.draririo.ev.msp.activities.HomeActivity;
import com.draririo.ev.msp.domain.models.PaymentMeanType;
import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserIdentity;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;
import com.draririo.ev.msp.fragments.payment.ConfirmPaymentFragment;
import com.draririo.ev.msp.fragments.profile.ProfileAccountFragment;
import com.draririo.ev.msp.uiModel.PreviousPage;

import compat.PreviousPageArgReader;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

/**
 * Base fragment for the payment information step of a subscription: payment mean selection,
 * terms acceptance and mandate confirmation.
 */
public abstract class PaymentMeanSubscriptionSelectionFragment2 extends BaseFragment<PaymentMandateBinding, SubscriptionPaymentViewModel> implements TermsAcceptedListener, DeepLinkListener {
    /**
     * Set in onViewBindingReady only when the arguments carry a previous page, and null otherwise.
     * onRetryAction and navigateToSuccess both read it.
     */
    public PreviousPage previousPage;
    /**
     * Registered in the constructor, because activity-result launchers must be registered before
     * the fragment is created. Its results go to a PaymentResultHandler.
     */
    public final androidx.activity.result.ActivityResultLauncher activityLauncher;
    /**
     * Null until the end of onViewBindingReady, where it is built and attached to the terms
     * RecyclerView.
     */
    public TermsAdapter adapter;
    /**
     * Resolved on first read in onViewBindingReady, where the value is used as the
     * TermsLabelProvider for the terms adapter.
     */
    public final Lazy adapterDependencyLazy;
    /**
     * Its value is cast to ConfirmationMapper in navigateToSuccess.
     */
    public final Lazy productViewModelLazy;
    public final PaymentMandatePageBindingInflater toolbarConfig;
    public final int titleRes;
    /**
     * Uses LazyThreadSafetyMode.NONE, so the first read must happen on a single thread.
     * createViewModel is its only reader.
     */
    public final Lazy viewModelLazy6;
    /**
     * Starts as BackHeader. setHeaderType replaces it and getHeaderType returns the current value.
     */
    public HeaderMode headerType12;
    public static final int DEFAULT_FLAG2 = 0;

    public abstract void onProductSelected(PaymentObject paymentObject);

    @Override
    public final void checkboxChange(int id, boolean isChecked) {
        SubscriptionPaymentViewModel viewModel = createViewModel();
        viewModel.termsHandler.setChecked(id, isChecked);
        viewModel.stateLiveData.setValue(new SwitchToggledEvent(id));
    }

    public PaymentMeanSubscriptionSelectionFragment2() {
        this.titleRes = com.draririo.ev.msp.slms.R.string.fragment_payment_information_title;
        this.headerType12 = HeaderMode.BackHeader;
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        PaymentResultHandler handler = new PaymentResultHandler(this, 5);
        this.activityLauncher = registerForActivityResult(contract, handler);

        this.productViewModelLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 14));
        ViewModelLambda viewModelLambda = new ViewModelLambda(this, 27);
        this.viewModelLazy6 = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitLambda(this, viewModelLambda, 27));
        this.toolbarConfig = PaymentMandatePageBindingInflater.INSTANCE;
        LazyThreadSafetyMode threadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        ComponentResolver deps = new ComponentResolver(this, (kotlin.jvm.functions.Function0) new PaymentRequestSupplier(this, 1), 15);
        this.adapterDependencyLazy = kotlin.LazyKt.lazy(threadSafetyMode, deps);
    }

    @Override
    public void onViewBindingReady(Bundle savedInstanceState) {
        // Listeners are attached first, before the arguments are read and the observers are
        // registered.
        PaymentMandateBinding binding = (PaymentMandateBinding) getViewBinding();
        ToggleCheckListener listener = new ToggleCheckListener(this, 3);
        binding.switchSavedCard.setOnCheckedChangeListener(listener);

        PaymentMandateBinding binding2 = (PaymentMandateBinding) getViewBinding();
        ResultListenerWrapper wrapper = new ResultListenerWrapper(11, this);
        binding2.paymentMeanSelector.setListener(wrapper);

        PaymentMandateBinding binding3 = (PaymentMandateBinding) getViewBinding();
        PaymentMandateEventHandler handler = new PaymentMandateEventHandler(this, 2);
        binding3.termsView.setListener(handler);

        Bundle safeArgs = getArguments();

        // Prefer the previous page and product passed directly in the arguments; otherwise fall back to the navigation args.
        boolean handled = false;
        // The arguments branch is taken only when there are arguments and they hold a
        // PreviousPage. Otherwise handled stays false and the navigation-args fallback below runs.
        if (safeArgs != null) {
            PreviousPage restoredPage;
            ServiceProduct restoredProduct;

            // On API 33 and later a reader helper is used. Earlier versions use the untyped
            // getSerializable and keep the value only if it is a PreviousPage, so a value of the
            // wrong type becomes null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                restoredPage = (PreviousPage) PreviousPageArgReader.read(safeArgs);
            } else {
                Serializable s = safeArgs.getSerializable("previousPage");
                restoredPage = s instanceof PreviousPage ? (PreviousPage) s : null;
            }

            if (restoredPage != null) {
                Bundle argsBundle = getArguments();
                if (argsBundle != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        restoredProduct = (ServiceProduct) ServiceProductArgReader.read(argsBundle);
                    } else {
                        Serializable s = argsBundle.getSerializable("serviceProduct");
                        restoredProduct = s instanceof ServiceProduct ? (ServiceProduct) s : null;
                    }
                    // The product is applied only on this branch, after a page was restored. A
                    // page without a product still sets handled, so the fallback below is skipped
                    // and no product is selected.
                    if (restoredProduct != null) {
                        SubscriptionPaymentViewModel viewModel = createViewModel();
                        viewModel.serviceProduct = restoredProduct;
                        ServiceProductUiModel productUiModel = new ServiceProductUiModel(restoredProduct);
                        viewModel.stateLiveData.postValue(new ServiceProductSelectedEvent(productUiModel));
                    }
                }
                this.previousPage = restoredPage;
                createViewModel().getClass();
                handled = true;
            }
        }

        if (!handled) {
            // requireArguments throws IllegalStateException when the fragment has no arguments at
            // all.
            PaymentInformationFragmentArgs navArgs = PaymentInformationFragmentArgs.fromBundle(requireArguments());
            ServiceProduct product = navArgs.getServiceProduct();
            // Same steps as the restored branch. postValue defers delivery to a later main-thread
            // pass, and the state observer registered further down still receives the latest value
            // once the view lifecycle is active.
            if (product != null) {
                SubscriptionPaymentViewModel viewModel = createViewModel();
                viewModel.serviceProduct = product;
                ServiceProductUiModel productUiModel = new ServiceProductUiModel(product);
                viewModel.stateLiveData.postValue(new ServiceProductSelectedEvent(productUiModel));
            }
        }

        AppCompatButton submitButton = ((PaymentMandateBinding) getViewBinding()).submitButton;
        PaymentRequestSupplier action = new PaymentRequestSupplier(this, 0);
        app.extensions.MandateFormExtensionsKt.onClickDebounce(submitButton, (kotlin.jvm.functions.Function0) action);

        androidx.navigation.NavBackStackEntry navBackStackEntry = androidx.navigation.fragment.NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        if (navBackStackEntry != null) {
            androidx.lifecycle.SavedStateHandle savedStateHandle = navBackStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // Values stored under ConfirmIbanMandateArg in this entry's SavedStateHandle are
                // observed with the view lifecycle owner. Delivery therefore stops when the view
                // is destroyed and starts again for a new view.
                androidx.lifecycle.MutableLiveData confirmIbanLiveData = savedStateHandle.getLiveData("ConfirmIbanMandateArg");
                androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                PaymentMandateEventHandler observer = new PaymentMandateEventHandler(this, 0);
                confirmIbanLiveData.observe(lifecycleOwner, new FunctionObserver(0, observer));
            }
        }

        SubscriptionPaymentViewModel viewModel = createViewModel();
        androidx.lifecycle.MutableLiveData stateLiveData2 = viewModel.stateLiveData;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        PaymentMandateEventHandler paymentMandateEventHandler = new PaymentMandateEventHandler(this, 1);
        stateLiveData2.observe(lifecycleOwner, new FunctionObserver(0, paymentMandateEventHandler));

        // Reading adapterDependencyLazy here triggers its first resolution on the calling thread.
        TermsLabelProvider labelProvider = (TermsLabelProvider) this.adapterDependencyLazy.getValue();
        this.adapter = new TermsAdapter(labelProvider, this, this);
        ((PaymentMandateBinding) getViewBinding()).termsRecycler.setAdapter(this.adapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // observeResults runs once for each fragment creation, before any view exists.
        super.onCreate(savedInstanceState);
        observeResults();
    }

    @Override
    public final kotlin.jvm.functions.Function3 getViewBindingFactory() {
        return this.toolbarConfig;
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        this.headerType12 = headerMode;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return this.headerType12;
    }

    @Override
    public final int getEmptyTitleId() {
        return this.titleRes;
    }

    public final SubscriptionPaymentViewModel createViewModel() {
        // Returns the same view model instance on every call, creating it on first use. Every
        // method here reaches the view model through this call.
        return (SubscriptionPaymentViewModel) this.viewModelLazy6.getValue();
    }

    @Override
    public final void onRetryAction() {
        // Coming from the inscription page, the app opens HomeActivity on the profile account
        // subscriptions screen before finishing. For any other page, including a null
        // previousPage, it only finishes the activity.
        if (this.previousPage == PreviousPage.INSCRIPTION_PAGE) {
            HomeNavigator.launchHome(HomeActivity.Companion, requireContext(), ProfileAccountFragment.class.getName(), null, null, com.draririo.ev.msp.slms.R.id.profileAccountSubscriptionsFragment, null, 44);
        }
        requireActivity().finish();
    }

    public final void navigateToSuccess() {
        // The confirmation data is built from a Subscribed state that carries previousPage. It is
        // passed to successFragment under the key confirmationDataArg.
        ConfirmationDataUi confirmationData = ((ConfirmationMapper) this.productViewModelLazy.getValue()).toConfirmationData(new Subscribed(this.previousPage));
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(com.draririo.ev.msp.slms.R.id.successFragment, androidx.core.os.BundleKt.bundleOf(new Pair<>("confirmationDataArg", confirmationData)), null);
    }

    public final void launchConfirmPayment(String confirmPaymentUrl) {
        // Opens AccountPendingAccessActivity showing ConfirmPaymentFragment for the given URL. The
        // result returns through activityLauncher to its PaymentResultHandler.
        Intent intent = new Intent(getContext(), AccountPendingAccessActivity.class);
        intent.putExtra("extraFragmentName", ConfirmPaymentFragment.class.getName());
        intent.putExtra("extraConfirmPaymentUrl", confirmPaymentUrl);
        this.activityLauncher.launch(intent);
    }

    public final void submitPayment(PaymentMeanType paymentMeanType) {
        SubscriptionPaymentViewModel viewModel = createViewModel();
        viewModel.getClass();
        // The user is reloaded from the cache before anything else, because both the account
        // tracking and the user coroutine below read it. A PERSONAL account is tracked as
        // personal, and any other non-null account type as company, always with SIGN_UP.
        User user = viewModel.userCache.getUser();
        viewModel.user = user;

        if (user != null) {
            UserIdentity identity = user.identity;
            if (identity != null) {
                AccountType accountType = identity.accountType;
                if (accountType != null) {
                    viewModel.trackAccountAction(accountType == AccountType.PERSONAL ? PersonalAccountAction.INSTANCE : CompanyAccountAction.INSTANCE, AuthAction.SIGN_UP);
                }
            }
        }

        User user2 = viewModel.user;
        androidx.lifecycle.MutableLiveData stateLiveData = viewModel.stateLiveData;
        // With a user, SEPA starts the user-terms coroutine and every other payment mean starts
        // the user-load coroutine. Without a user, neither coroutine starts.
        if (user2 != null) {
            if (paymentMeanType == PaymentMeanType.SEPA) {
                stateLiveData.setValue(new LoadingEvent3(true));
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UserTermsCoroutine(viewModel, user2, null));
            } else {
                stateLiveData.setValue(new LoadingEvent3(true));
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UserLoadCoroutine(viewModel, user2, null));
            }
        }

        // This runs on every call whether or not there is a user. A call with a user therefore
        // starts two coroutines and emits LoadingEvent3(true) twice.
        stateLiveData.setValue(new LoadingEvent3(true));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ServiceTermsCoroutine(viewModel, null));

        viewModel.updateContinueEnabled();

        // The voucher form state is emitted after updateContinueEnabled, and the selector then
        // shows the given payment mean.
        boolean voucherDisplayed = viewModel.isVoucherDisplayed;
        stateLiveData.setValue(new DisplayVoucherFormState(voucherDisplayed));

        ((PaymentMandateBinding) getViewBinding()).paymentMeanSelector.setPaymentMeanType(paymentMeanType);
    }

    @Override
    public final void onTermsAccepted(TermsAcceptance terms) {
        String documentUrl = terms.documentUrl;

        // When the terms have a document URL and openUrl reports success, nothing else happens.
        // Otherwise the acceptance is submitted through PairSubmitter, but only when both the
        // terms text and the version are non-null; documentName may be null.
        boolean unaccepted = true;
        if (documentUrl != null && openUrl(documentUrl)) {
            unaccepted = false;
        }
        if (unaccepted) {
            SubscriptionPaymentViewModel viewModel = createViewModel();
            String documentName = terms.documentName;
            viewModel.getClass();
            String termsText = terms.terms;
            if (termsText != null) {
                String version = terms.version;
                if (version != null) {
                    viewModel.stateLiveData.setValue(new LoadingEvent3(true));
                    PairSubmitter pairSubmitter = new PairSubmitter(viewModel, termsText, version, documentName, null);
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, pairSubmitter);
                }
            }
        }
    }

    @Override
    public final void onUriReceived(Uri uri) {
        androidx.lifecycle.MutableLiveData stateLiveData = createViewModel().stateLiveData;
        // The current state must be a CreateFile2 carrying base64 content. Any other state,
        // including null, leads straight to a technical-error ServerErrorEvent.
        ValidationEvent validationEvent = (ValidationEvent) stateLiveData.getValue();
        if (!(validationEvent instanceof CreateFile2)) {
            SubscriptionPaymentViewModel viewModel = createViewModel();
            androidx.lifecycle.MutableLiveData liveData = viewModel.stateLiveData;
            ServerErrorEvent errorEvent = new ServerErrorEvent(com.draririo.ev.msp.slms.R.string.technical_error_message);
            liveData.setValue(errorEvent);
            LoadingEvent3 loadingEvent3 = new LoadingEvent3(false);
            liveData.setValue(loadingEvent3);
            return;
        }
        CreateFile2 createFile = (CreateFile2) validationEvent;
        // The base64 content is written to the chosen URI, and on success the URI is opened
        // through OpenPdf3. If the write fails, the same error event is emitted. Every path ends
        // with LoadingEvent3(false), so loading always stops.
        boolean saved = saveBase64ToUri(uri, createFile.base64);
        if (saved) {
            SubscriptionPaymentViewModel viewModel = createViewModel();
            viewModel.getClass();
            androidx.lifecycle.MutableLiveData liveData = viewModel.stateLiveData;
            OpenPdf3 openPdfEvent = new OpenPdf3(uri);
            liveData.setValue(openPdfEvent);
            LoadingEvent3 loadingEvent3 = new LoadingEvent3(false);
            liveData.setValue(loadingEvent3);
            return;
        }
        SubscriptionPaymentViewModel viewModel2 = createViewModel();
        androidx.lifecycle.MutableLiveData liveData2 = viewModel2.stateLiveData;
        ServerErrorEvent errorEvent2 = new ServerErrorEvent(com.draririo.ev.msp.slms.R.string.technical_error_message);
        liveData2.setValue(errorEvent2);
        LoadingEvent3 loadingEvent3 = new LoadingEvent3(false);
        liveData2.setValue(loadingEvent3);
    }

    /** The base fragment's view model: the subscription's SubscriptionPaymentViewModel. */
    @Override
    public final SubscriptionPaymentViewModel getViewModel() {
        return createViewModel();
    }
}
