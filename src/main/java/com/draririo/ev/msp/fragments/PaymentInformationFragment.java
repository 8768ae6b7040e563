/*
 * Builds the payment-information form. On view creation it embeds a child address-entry fragment,
 * wires each input, checkbox and the purchase button to handlers that receive this fragment, and
 * observes the view model's event stream. Navigation arguments supply the previous page, which
 * changes the button label or the header, and an optional purchase summary; the previous page is
 * also copied into UserProfileViewModel. Two coroutines are then started on the view model scope
 * to fetch the user and load the profile. Static helpers take the fragment explicitly: they toggle
 * the checkbox error state, fill the identity fields, and route onward from the stored previous
 * page.
 */
package com.draririo.ev.msp.fragments;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;

import app.ui2.BaseFragment;
import app.ui2.PaymentResultHandler;

import app.ui.ClickListener;

import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.domain.models.account.Address;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserIdentity;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;

import compat.BundleHelper;

import app.binding3.PaymentInformationBinding;

import app.domain.CountryCallingCode;

import extensions.ViewExtensions;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.home.state.DelegatingObserver;
import app.home.state.LazyInitLambda;
import app.home.state.ViewModelLambda;

import listeners.ActionListener;

import tracking.EventSource;
import tracking.NonPersonalAccountEvent;
import tracking.PersonalAccountEvent;

import app.ui3.ActionPaymentInformationFragmentToPaymentPageInformation;
import app.ui3.AddressAutoCompletionFragment;
import app.ui3.CountrySelectionHandler;
import app.ui3.FragmentArgs;
import app.ui3.PaymentInformationBinder;
import app.ui3.PaymentInformationFragmentArgs;
import app.ui3.PaymentInformationHandler;
import app.ui3.PaymentToggleListener;
import app.ui3.PreviousPageSwitchMap2;

import app.charging.uimodel.HeaderMode;
import app.charging.uimodel.PurchaseData;

import app.viewmodel.FetchUserCoroutine;
import viewmodel.LoadProfileCoroutine;
import app.viewmodel.UserProfileViewModel;

/**
 * Payment Information
 */
public final class PaymentInformationFragment extends BaseFragment<PaymentInformationBinding, UserProfileViewModel> implements ActionListener {
    /**
     * Created once per fragment instance in the constructor and placed into the address container
     * on each view creation; every address it reports overwrites the view model's address.
     */
    public final AddressAutoCompletionFragment addressFragment;

    /**
     * Default toolbar title returned by getEmptyTitleId; onStart replaces it when a non-zero
     * "titleHeader" argument is present.
     */
    public final int titleRes = R.string.fragment_payment_information_title;
    /**
     * Set only from the "previousPage" argument in onViewBindingReady; while it is null,
     * navigateFromPreviousPage does nothing.
     */
    public PreviousPage previousPage;

    /**
     * Starts as a back-only header and becomes BackCloseHeader when the previous page is
     * PURCHASE_PAGE.
     */
    public HeaderMode headerType = HeaderMode.BackHeader;
    /**
     * Resolved on first access without synchronization (LazyThreadSafetyMode.NONE), so its first
     * read must happen on one thread; createViewModel and getViewModel both return this single
     * instance.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitLambda(this, new ViewModelLambda(this, 26), 26));
    public final PaymentInformationBinder viewBindingFactory = PaymentInformationBinder.INSTANCE;

    public PaymentInformationFragment() {
        this.addressFragment = new AddressAutoCompletionFragment();
        // The subtitle reaches the child through its arguments bundle, which the fragment manager
        // keeps when it recreates the child.
        final Bundle args = new Bundle();
        args.putInt("ADDRESS_AUTO_COMPLETION_TITLE", R.string.fragment_payment_information_billing_address_subtitle);
        this.addressFragment.setArguments(args);
    }

    @Override
    public final HeaderMode getHeaderType() {
        return headerType;
    }

    @Override
    public final void setHeaderType(final HeaderMode mode) {
        this.headerType = mode;
    }

    @Override
    public final int getEmptyTitleId() {
        return titleRes;
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return viewBindingFactory;
    }

    public final UserProfileViewModel createViewModel() {
        return (UserProfileViewModel) viewModel$delegate.getValue();
    }

    // Names this version of the page calls (written): BaseFragment's view model, header redraw and title.
    @Override
    public final UserProfileViewModel getViewModel() {
        return createViewModel();
    }

    public final void refreshHeader() {
        updateToolbar();
    }

    public final void setHeaderTitle(int titleRes) {
        setToolbarTitle(titleRes);
    }

    @Override
    public final void onViewBindingReady(final Bundle savedInstanceState) {
        // replace swaps out any fragment already in the container, so recreating the view does not
        // stack a second address fragment; commit is asynchronous, so the child is not attached
        // when this method returns.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentPaymentInformationAddressView, addressFragment);
        transaction.commit();
        getViewBinding().formInput.setListener(new PaymentInformationHandler(this, 0));
        getViewBinding().phoneInput.setListener(new CountrySelectionHandler(this, 0));
        getViewBinding().firstNameInput.setListener(new PaymentInformationHandler(this, 1));
        getViewBinding().lastNameInput.setListener(new PaymentInformationHandler(this, 2));
        getViewBinding().optionCheckbox.setOnCheckedChangeListener(new PaymentToggleListener(this, 0));
        // The listener is a Kotlin function type, so the lambda must return Unit.
        addressFragment.addressListener = address -> { createViewModel().address = address; return Unit.INSTANCE; };
        AppCompatButton button = getViewBinding().fragmentPaymentInformationPurchaseBt;
        // Throws NullPointerException right away if the binding has no purchase button, instead of
        // failing later inside setOnClick.
        Intrinsics.checkNotNullExpressionValue(button, "fragmentPaymentInformationPurchaseBt");
        ViewExtensions.setOnClick(button, new ClickListener(28, this));
        getViewBinding().infoBoxCheckbox.setOnCheckedChangeListener(new PaymentToggleListener(this, 1));
        getViewBinding().additionalCheckbox.setOnCheckedChangeListener(new PaymentToggleListener(this, 2));
        createViewModel().events.observe(getViewLifecycleOwner(), new DelegatingObserver(29, new PaymentInformationHandler(this, 3)));
        final Bundle arguments = getArguments();

        // Without arguments, previousPage keeps its earlier value and the button label and header
        // stay at their defaults.
        if (arguments != null) {
            PreviousPage previousPageArg;
            // On API 33 and above a helper reads the value; older releases use the untyped
            // getSerializable with an instanceof check, so a value of the wrong type becomes null
            // rather than throwing ClassCastException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                previousPageArg = (PreviousPage) BundleHelper.getPreviousPage(arguments);
            } else {
                Serializable ser = arguments.getSerializable("previousPage");
                previousPageArg = (PreviousPage) (ser instanceof PreviousPage ? ser : null);
            }

            if (previousPageArg != null) {
                previousPage = previousPageArg;

                // Example: from PROFILE_ADD_BANKCARD_PAGE the purchase button shows the sign-up
                // submit text; from PURCHASE_PAGE the header switches to back-and-close and
                // refreshHeader redraws the toolbar at once so the change is visible.
                if (previousPage == PreviousPage.PROFILE_ADD_BANKCARD_PAGE) {
                    String titleBtn = getString(R.string.fragment_sign_up_submit_bt);
                    getViewBinding().fragmentPaymentInformationPurchaseBt.setText(titleBtn);
                } else if (previousPage == PreviousPage.PURCHASE_PAGE) {
                    setHeaderType(HeaderMode.BackCloseHeader);
                    refreshHeader();
                }
            }

        }

        // Copied even when null, so the view model never keeps a page from an earlier screen.
        createViewModel().previousPage = previousPage;
        // Used as a flag: it stays null unless purchase data was bound to the summary view.
        Unit unit = null;

        if (arguments != null) {
            PurchaseData purchaseData = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                purchaseData = (PurchaseData) FragmentArgs.getPurchaseData(arguments);
            } else {
                Serializable ser = arguments.getSerializable("ARG_PURCHASE_DATA");
                purchaseData = (PurchaseData) (ser instanceof PurchaseData ? ser : null);
            }

            if (purchaseData != null) {
                getViewBinding().purchaseSummaryView.bind(purchaseData);
                getViewBinding().purchaseSummaryView.setListener(this);
                unit = Unit.INSTANCE;
            }
        }

        // Example: no arguments, or no PurchaseData under "ARG_PURCHASE_DATA", leaves unit null
        // and hides the summary.
        if (unit == null) getViewBinding().purchaseSummaryView.setVisibility(View.GONE);

        UserProfileViewModel viewModel = createViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchUserCoroutine(viewModel, null));
        // The user is read right after the fetch is launched, so it holds whatever the view model
        // has at that moment; without a user or identity, no account event is sent.
        User user = viewModel.user;
        AccountType accountType = null;
        if (user != null && user.identity != null) {
            accountType = user.identity.accountType;
        }
        if (accountType != null) {
            // PERSONAL sends PersonalAccountEvent and every other account type sends
            // NonPersonalAccountEvent, both tagged with the SIGN_UP source.
            viewModel.sendEvent(accountType == AccountType.PERSONAL ? PersonalAccountEvent.INSTANCE : NonPersonalAccountEvent.INSTANCE, EventSource.SIGN_UP);
        }
        // Both coroutines run in the view model scope, so they are cancelled when the view model
        // is cleared, not when the view is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProfileCoroutine(viewModel, null));
    }

    public static final void setCheckboxErrorState(final PaymentInformationFragment paymentInformationFragment, boolean show) {
        // show=true swaps in the error drawable and reveals the message; false restores the normal
        // selector and hides the message, so the two always change together.
        int drawable = show ? R.drawable.error_checkbox : R.drawable.cb_selector;
        paymentInformationFragment.getViewBinding().infoBoxCheckbox.setButtonDrawable(drawable);

        AppCompatTextView errorMessage = paymentInformationFragment.getViewBinding().infoBoxErrorMessage;
        Intrinsics.checkNotNullExpressionValue(errorMessage, "fragmentPaymentInformati\u2026tifiedInfoBoxErrorMessage");
        ViewExtensions.setVisible(errorMessage, show);
    }

    public static final void populateIdentity(final PaymentInformationFragment paymentInformationFragment, final UserIdentity identity, final Address address, final String phoneNumber, final CountryCallingCode country) {
        // Needs a live view binding; the address goes to the child fragment, which fills its own
        // fields.
        paymentInformationFragment.getViewBinding().lastNameInput.setInputValue(identity.lastName);
        paymentInformationFragment.getViewBinding().firstNameInput.setInputValue(identity.firstName);
        paymentInformationFragment.getViewBinding().phoneInput.setPhoneNumber(phoneNumber, country);
        paymentInformationFragment.addressFragment.fillAddressFields(address);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getInt returns 0 for a missing key, so a missing "titleHeader" and an explicit 0 both
        // keep the default title.
        Bundle args = getArguments();
        int titleRes = 0;
        if (args != null) {
            titleRes = args.getInt("titleHeader");
        }
        if (titleRes != 0) {
            setHeaderTitle(titleRes);
        }

    }

    /**
     * Navigation.
     **/
    public static final void navigateFromPreviousPage(final PaymentInformationFragment paymentInformationFragment) {
        // Reads the field set in onViewBindingReady, so this only routes after the view has been
        // bound with a previous page.
        final PreviousPage previousPage = paymentInformationFragment.previousPage;
        if (previousPage != null) {
            // The switch map turns the enum ordinal into a case index; only indices 2 and 3 get
            // their own route, and every other page falls through to the default.
            switch (PreviousPageSwitchMap2.$SwitchMap$com$total$ev$msp$uiModel$PreviousPage[previousPage.ordinal()]) {
                case 2:
                    app.ui3.PurchasePaymentPageKt.navigateToPurchasePayment(paymentInformationFragment, paymentInformationFragment.getArguments());
                    break;
                case 3:
                    // requireArguments throws when there are no arguments, and the null check
                    // throws when the arguments carry no service product.
                    final ServiceProduct serviceProduct = PaymentInformationFragmentArgs.fromBundle(paymentInformationFragment.requireArguments()).getServiceProduct();
                    Intrinsics.checkNotNullExpressionValue(serviceProduct, "getServiceProduct(...)");
                    NavHostFragment.findNavController(paymentInformationFragment).navigate(new ActionPaymentInformationFragmentToPaymentPageInformation(serviceProduct));
                    break;
                default:
                    // Default route: the current arguments are forwarded to the purchase payment
                    // page, but only when a ServiceProduct can be read; otherwise the fragment
                    // stays where it is.
                    Bundle arguments = paymentInformationFragment.getArguments();
                    ServiceProduct retrieved = null;
                    if (arguments != null) {
                        // safe retrieval avoids ClassCastException

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            retrieved = (ServiceProduct) FragmentArgs.getServiceProduct(arguments);
                        } else {
                            Serializable ser = arguments.getSerializable("serviceProduct");
                            retrieved = ser instanceof ServiceProduct ? (ServiceProduct) ser : null;
                        }
                    }
                    if (retrieved != null) {
                        NavHostFragment.findNavController(paymentInformationFragment).navigate(R.id.paymentPageFragmentPurchase, paymentInformationFragment.getArguments(), null);
                    }
                    break;
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate with this fragment as lifecycle owner, so a result posted under
        // "ARG_NUMBER_PHONE_KEY" is delivered once the fragment is started, even if it was posted
        // while the fragment was off screen.
        FragmentKt.setFragmentResultListener(this, "ARG_NUMBER_PHONE_KEY", (kotlin.jvm.functions.Function2) new CountrySelectionHandler(this, 1));
    }

}
