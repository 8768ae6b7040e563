/*
 * Base screen for payment pages that wires the switches, header, terms list and submit button to
 * one shared payment view model, then fills that view model from the navigation arguments.
 * onViewBindingReady reads which page led here and, by that page's ordinal, loads either a
 * customer with purchase data or a service product. It then observes the view model's
 * stateLiveData and starts the screen-load coroutine. The terms, switch and deep-link callbacks
 * write their results into that same LiveData, which the observer turns into UI, while subclasses
 * say how purchase and subscription data are bound.
 */
package app.ui3;

import android.view.View;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.draririo.ev.msp.activities.HomeActivity;
import com.draririo.ev.msp.domain.models.product.Product;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;
import com.draririo.ev.msp.fragments.map.MapFragment;
import com.draririo.ev.msp.fragments.profile.ProfileAccountFragment;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;

import java.io.Serializable;

import app.binding3.FragmentPaymentPageBinding;
import app.charging.uimodel.ConfirmationDataUi;
import app.charging.uimodel.HeaderMode;
import app.charging.uimodel.PaymentAccepted;
import app.charging.uimodel.PaymentPage;
import app.charging.uimodel.PurchaseData;
import app.charging.uimodel.ServiceProductUiModel;
import app.charging.uimodel.UiState;
import extensions.ViewExtensions;
import app.domain.PaymentObject;
import app.home.state.HomeNavigator;
import app.home.state.LazyInitLambda;
import app.home.state.ViewModelLambda;
import listeners.DeepLinkListener;
import app.listeners.SwitchChangedListener;
import listeners.TermsAcceptedListener;
import app.main.ConfirmationMapper;
import app.main.CurrencyFormatter;
import app.main.TermsLabelProvider;
import app.maintenance.ComponentResolver;
import app.models.Customer;
import com.draririo.ev.msp.domain.models.product.Price;
import androidx.navigation.fragment.NavHostFragment;
import app.ui.adapters.TermsAdapter;
import app.ui.event.CreateFileState;
import app.ui.event.DisplayDefaultTermsComponent;
import app.ui.event.DisplayErrorMessage4;
import app.ui.event.ErrorEvent2;
import app.ui.event.FileSavedEvent;
import app.ui.event.LoadingStateEvent;
import app.ui.event.ServiceProductLoadedEvent;
import app.ui2.BaseFragment;
import app.util.SerializableCompat;
import app.viewmodel.PaymentScreenLoader;
import app.viewmodel.PaymentViewModel3;
import app.viewmodel.TermsDocumentFetcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentBaseFragment extends BaseFragment<FragmentPaymentPageBinding, PaymentViewModel3> implements TermsAcceptedListener, DeepLinkListener, SwitchChangedListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set only in onViewBindingReady, when the arguments carry a readable page. onRetryAction and
     * the header choice compare against it, so while it is null neither special navigation runs
     * and the activity is simply finished.
     */
    public PreviousPage previousPage;
    /**
     * Built in onViewBindingReady and attached to the terms list; it stays null until the first
     * view is ready.
     */
    public TermsAdapter predictionAdapter;
    public final PaymentPageBindingFactory stateKey = PaymentPageBindingFactory.inflater;
    /**
     * This lazy uses LazyThreadSafetyMode.NONE, which gives no thread safety, so it must be first
     * read from the main thread; every use in this class goes through createViewModel.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitLambda(this, new ViewModelLambda(this, 29), 29));
    /**
     * The label-provider and confirmation-mapper lazies are synchronised and resolved on first
     * use: the provider when the terms adapter is built, the mapper in navigateToSuccess.
     */
    public final Lazy predictionRepoLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, (kotlin.jvm.functions.Function0) new PreviousPageAction(this, 1), 16));
    public final Lazy confirmationLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 17));
    public final int titleRes = R.string.fragment_payment_information_title;
    /**
     * Starts as a back header. onViewBindingReady switches it to a back-and-close header for the
     * purchase page, and the getHeaderType override hands the current value to the base class.
     */
    public HeaderMode headerType = HeaderMode.BackHeader;

    public abstract void bindPurchaseData(PaymentObject paymentObject);

    public abstract void bindSubscriptionData(PaymentObject paymentObject);

    @Override
    public final kotlin.jvm.functions.Function3 getViewBindingFactory() {
        return this.stateKey;
    }

    @Override
    public final int getEmptyTitleId() {
        return this.titleRes;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return this.headerType;
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        this.headerType = headerMode;
    }


    /**
     * After the first call every call returns the same lazily created instance, so fields written
     * by one callback, such as formData or previousPage, are seen by later ones.
     */
    public final PaymentViewModel3 createViewModel() {
        return (PaymentViewModel3) this.viewModelLazy.getValue();
    }

    @Override
    public void onViewBindingReady(Bundle bundle) {
        ((FragmentPaymentPageBinding) getViewBinding()).saveCardSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        ((FragmentPaymentPageBinding) getViewBinding()).consentSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        ((FragmentPaymentPageBinding) getViewBinding()).pageHeader.setListener(new PaymentUiEventHandler(this, 1));
        ((FragmentPaymentPageBinding) getViewBinding()).termsView.setListener(new PaymentUiEventHandler(this, 2));
        // Arguments are optional: with no bundle, none of the view model fields below are filled
        // and previousPage stays null.
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            PreviousPage previousPage;
            // On API 33 and above a typed helper does the read; older versions use the untyped
            // getSerializable and turn a value of the wrong class into null, so a bad argument
            // acts like a missing one. The same pattern is used for every argument read below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                previousPage = (PreviousPage) SerializableCompat.getPreviousPage(arguments3);
            } else {
                Serializable serializable = arguments3.getSerializable("previousPage");
                if (!(serializable instanceof PreviousPage)) {
                    serializable = null;
                }
                previousPage = (PreviousPage) serializable;
            }
            if (previousPage != null) {
                // The branch is chosen by the page's ordinal. Ordinal 1 loads customer and
                // purchase data; ordinals 0, 2, 4 and 5 load a service product; any other ordinal,
                // for example 3, shows the technical error message but still records the page
                // below.
                switch (previousPage.ordinal()) {
                    case 1: {
                        Bundle arguments4 = getArguments();
                        if (arguments4 != null) {
                            Serializable serializable;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                serializable = FragmentArgs.getCustomer(arguments4);
                            } else {
                                serializable = arguments4.getSerializable("customer");
                                if (!(serializable instanceof Customer)) {
                                    serializable = null;
                                }
                            }
                            // A customer passed from the previous screen replaces the view model's
                            // form data; if none is passed, the form data the view model already
                            // holds is kept.
                            Customer customer = (Customer) serializable;
                            if (customer != null) {
                                createViewModel().formData = customer;
                            }
                        }
                        Bundle arguments5 = getArguments();
                        if (arguments5 != null) {
                            Serializable serializable;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                serializable = FragmentArgs.getPurchaseData(arguments5);
                            } else {
                                serializable = arguments5.getSerializable("ARG_PURCHASE_DATA");
                                if (!(serializable instanceof PurchaseData)) {
                                    serializable = null;
                                }
                            }
                            PurchaseData purchaseData = (PurchaseData) serializable;
                            if (purchaseData != null) {
                                // The vendor id and product are kept on the view model. The views
                                // that follow switch to purchase mode: purchase details are shown,
                                // both subscription views are hidden, and this fragment becomes
                                // the purchase view's listener.
                                createViewModel().vendorId = purchaseData.getVendorId();
                                PaymentViewModel3 viewModel = createViewModel();
                                Product product = purchaseData.getProduct();
                                Intrinsics.checkNotNullParameter(product, "product");
                                viewModel.product = product;
                                ((FragmentPaymentPageBinding) getViewBinding()).purchaseView.setVisibility(View.VISIBLE);
                                ((FragmentPaymentPageBinding) getViewBinding()).subscriptionContainer.setVisibility(View.GONE);
                                ((FragmentPaymentPageBinding) getViewBinding()).subscriptionDetails.setVisibility(View.GONE);
                                ((FragmentPaymentPageBinding) getViewBinding()).purchaseView.showDetails(purchaseData);
                                ((FragmentPaymentPageBinding) getViewBinding()).purchaseView.setListener(this);
                                Resources resources = getResources();
                                com.draririo.ev.msp.domain.models.product.PreAuthorization priceInfo = product.preAuthorization;
                                Number amount;
                                String formattedAmount;
                                // The amount line is formatted only when the product has a
                                // pre-authorisation with an amount. For example, an amount of 30
                                // reaches formatCurrency as 30.0f together with the currency's
                                // text; without one, null is passed as the format argument.
                                if (priceInfo != null && (amount = priceInfo.getAmount()) != null) {
                                    formattedAmount = CurrencyFormatter.formatCurrency(String.valueOf(priceInfo.getCurrency()), amount.floatValue());
                                } else {
                                    formattedAmount = null;
                                }
                                ((FragmentPaymentPageBinding) getViewBinding()).preAuthorizationText.setText(resources.getString(R.string.fragment_payment_page_pre_authorization_amount, new Object[]{formattedAmount}));
                            }
                        }
                        break;
                    }
                    case 0:
                    case 2:
                    case 4:
                    case 5: {
                        Bundle arguments6 = getArguments();
                        if (arguments6 != null) {
                            Serializable serializable;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                serializable = FragmentArgs.getServiceProduct(arguments6);
                            } else {
                                serializable = arguments6.getSerializable("serviceProduct");
                                if (!(serializable instanceof ServiceProduct)) {
                                    serializable = null;
                                }
                            }
                            ServiceProduct serviceProduct = (ServiceProduct) serializable;
                            if (serviceProduct != null) {
                                PaymentViewModel3 viewModel = createViewModel();
                                // The product is stored before the event is posted. postValue
                                // queues the event for the main thread instead of setting it at
                                // once.
                                viewModel.serviceProduct = serviceProduct;
                                viewModel.stateLiveData.postValue(new ServiceProductLoadedEvent(new ServiceProductUiModel(serviceProduct)));
                            }
                        }
                        break;
                    }
                    default:
                        showMessage(R.string.technical_error_message);
                        break;
                }
                // The page is stored on the fragment, where onRetryAction and the header choice
                // below read it, and also on the view model.
                this.previousPage = previousPage;
                createViewModel().previousPage = previousPage;
            }
        }
        AppCompatButton appCompatButton = ((FragmentPaymentPageBinding) getViewBinding()).submitButton;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentPaymentPageSubmitBt");
        ViewExtensions.setOnClickAction(appCompatButton, new PreviousPageAction(this, 0));
        LiveData<ErrorEvent2> liveData = createViewModel().stateLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        PaymentUiEventHandler paymentUiEventHandler = new PaymentUiEventHandler(this, 0);
        // The observer is tied to the view's lifecycle. Each new view registers its own observer,
        // and LiveData drops the old one when that view is destroyed.
        liveData.observe(viewLifecycleOwner, new FunctionObserver(2, paymentUiEventHandler));
        PaymentViewModel3 viewModel = createViewModel();
        // The load runs in the view model's scope, so it survives view rebuilds and is cancelled
        // only when the view model is cleared; each rebuilt view starts another load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentScreenLoader(viewModel, null));
        // Building the adapter is the first point at which the label-provider lazy is resolved.
        this.predictionAdapter = new TermsAdapter((TermsLabelProvider) this.predictionRepoLazy.getValue(), this, this);
        ((FragmentPaymentPageBinding) getViewBinding()).termsRecyclerView.setAdapter(this.predictionAdapter);
        // Only the purchase page gets the pay-as-you-go hint and the back-and-close header, and
        // updateToolbar applies the new header at once. Any other page, or none at all, gets the
        // subscription hint and keeps the current header.
        if (this.previousPage == PreviousPage.PURCHASE_PAGE) {
            ((FragmentPaymentPageBinding) getViewBinding()).pageHeader.updateHint(false, PaymentPage.PAY_AS_YOU_GO_PAGE);
            setHeaderType(HeaderMode.BackCloseHeader);
            updateToolbar();
        } else {
            ((FragmentPaymentPageBinding) getViewBinding()).pageHeader.updateHint(true, PaymentPage.SUBSCRIPTION_PAGE);
        }
    }

    /**
     * Stores the status in the fragment's own arguments under UserStatus, the key onRetryAction
     * reads to reopen the map. Nothing is stored when the fragment has no arguments.
     */
    public final void saveUserStatus(UiState uiState) {
        Intrinsics.checkNotNullParameter(uiState, "userStatus");
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putSerializable("UserStatus", uiState);
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            Serializable serializable;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                serializable = SerializableCompat.getUiState(arguments2);
            } else {
                serializable = arguments2.getSerializable("UserStatus");
                if (!(serializable instanceof UiState)) {
                    serializable = null;
                }
            }
            UiState storedStatus = (UiState) serializable;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreate is final, so subclasses cannot skip this step. Because it runs once per
        // fragment instance and not once per view, the result observers are registered once per
        // instance.
        observeResults();
    }

    @Override
    public final void onRetryAction() {
        // From the inscription page this first opens the profile account screen at its
        // subscriptions destination. From the purchase page with a saved UiState, it reopens the
        // map with that state. In every case the hosting activity is finished at the end.
        if (this.previousPage == PreviousPage.INSCRIPTION_PAGE) {
            HomeNavigator.navigate(HomeActivity.Companion, requireContext(), ProfileAccountFragment.class.getName(), null, null, R.id.profileAccountSubscriptionsFragment, null, 44);
        }
        if (this.previousPage == PreviousPage.PURCHASE_PAGE) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                Serializable serializable;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    serializable = SerializableCompat.getUiState(arguments);
                } else {
                    serializable = arguments.getSerializable("UserStatus");
                    if (!(serializable instanceof UiState)) {
                        serializable = null;
                    }
                }
                UiState uiState = (UiState) serializable;
                if (uiState != null) {
                    HomeNavigator.navigate(HomeActivity.Companion, requireContext(), MapFragment.class.getName(), uiState, null, 0, null, 56);
                    requireActivity().finish();
                }
            }
        }
        requireActivity().finish();
    }

    public final void setSubmitEnabled(boolean z) {
        AppCompatButton appCompatButton = ((FragmentPaymentPageBinding) getViewBinding()).submitButton;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentPaymentPageSubmitBt");
        ViewExtensions.setViewEnabled(appCompatButton, z);
    }

    @Override // app.listeners.TermsAcceptedListener
    public final void onTermsAccepted(TermsAcceptance terms) {
        Intrinsics.checkNotNullParameter(terms, "terms");
        String documentUrl = terms.getDocumentUrl();
        // A term that has a link is opened directly. The document is fetched through the view
        // model only when the term has no link or openUrl returns false.
        if (documentUrl == null || !handleDocument(documentUrl)) {
            PaymentViewModel3 viewModel = createViewModel();
            String documentName = terms.getDocumentName();
            String termsId = terms.getTerms();
            // The fetch needs both a terms id and a version; if either is null nothing happens and
            // no loading state is set.
            if (termsId != null) {
                String version = terms.getVersion();
                if (version != null) {
                    // setValue runs synchronously before the coroutine is launched, so observers
                    // see loading turned on ahead of anything the fetch posts.
                    viewModel.stateLiveData.setValue(new LoadingStateEvent(true));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new TermsDocumentFetcher(viewModel, termsId, version, documentName, null));
                }
            }
        }
    }

    @Override // app.listeners.DeepLinkListener
    public final void onUriReceived(Uri uri) {
        ErrorEvent2 value = (ErrorEvent2) createViewModel().stateLiveData.getValue();
        // Saving succeeds only when the current state is a CreateFileState and writing its base64
        // content to the uri returns true. Any other state, such as a uri that arrives after the
        // state has moved on, or a failed write, shows the technical error message. setValue is
        // synchronous, so each path delivers its event before loading is switched off.
        if (value instanceof CreateFileState && saveBase64ToUri(uri, ((CreateFileState) value).base64)) {
            MutableLiveData<ErrorEvent2> mutableLiveData = createViewModel().stateLiveData;
            mutableLiveData.setValue(new FileSavedEvent(uri));
            mutableLiveData.setValue(new LoadingStateEvent(false));
        } else {
            MutableLiveData<ErrorEvent2> mutableLiveData2 = createViewModel().stateLiveData;
            mutableLiveData2.setValue(new DisplayErrorMessage4(R.string.technical_error_message));
            mutableLiveData2.setValue(new LoadingStateEvent(false));
        }
    }

    @Override // app.listeners.SwitchChangedListener
    public final void onSwitchChanged(int i, boolean z) {
        PaymentViewModel3 viewModel = createViewModel();
        // The acceptance for position i is updated before the event naming that same position is
        // set, so an observer reacting to the event reads the new value.
        viewModel.termsHandler.updateAcceptance(i, z);
        viewModel.stateLiveData.setValue(new DisplayDefaultTermsComponent(i));
    }

    public final void navigateToSuccess(boolean z) {
        // resolves the lazily provided mapper before building the confirmation
        ConfirmationMapper confirmationMapper = (ConfirmationMapper) this.confirmationLazy.getValue();
        // The flag goes into PaymentAccepted unchanged. The static mapper turns it into the dialog
        // config, which is passed to the success destination under the key confirmationDataArg.
        PaymentAccepted paymentAccepted = new PaymentAccepted(z);
        ConfirmationDataUi dialogConfig = ConfirmationMapper.toDialogConfig(paymentAccepted);
        NavHostFragment.findNavController(this)
                .navigate(R.id.successFragment, androidx.core.os.BundleKt.bundleOf(new Pair<>("confirmationDataArg", dialogConfig)), null);
    }

    // Written from their callers: BaseFragment asks for the page's view model by getViewModel(); TermsAdapter reports a ticked
    // term through checkboxChange (the payment page's onSwitchChanged); onTermsAccepted opens a term's link itself.
    @Override
    public final app.ui2.BaseViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    public final void checkboxChange(int position, boolean checked) {
        onSwitchChanged(position, checked);
    }

    public final boolean handleDocument(String url) {
        // Returns openUrl's result; when it is false, onTermsAccepted falls back to fetching the
        // document through the view model.
        return openUrl(url);
    }
}
