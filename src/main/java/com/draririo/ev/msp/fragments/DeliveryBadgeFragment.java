/*
 * Runs a delivery address step that embeds an AddressAutoCompletionFragment as a child and fills
 * the ServiceProductViewModel that Koin scopes to this fragment. The child is built once in the
 * constructor with its title argument and added to the child fragment manager only when it is not
 * already added. When the view is ready, the fragment observes productEvents and wires the
 * continue button. It also copies previousPage and the service product from its arguments into a
 * field and the view model, then starts connection state collection. onResume launches that
 * collection again, and each call starts a fresh coroutine in viewModelScope without cancelling
 * earlier ones here.
 */
package com.draririo.ev.msp.fragments;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import kotlinx.coroutines.BuildersKt;

import app.ui2.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;

import app.binding3.DeliveryAddressBadgeBinding;

import extensions.ViewExtensions;

import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.functions.Function3;

import java.io.Serializable;

import app.home.state.DelegatingObserver;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.LazyKt;

import androidx.navigation.fragment.NavHostFragment;

import androidx.lifecycle.ViewModelKt;

import app.ui3.AddressAutoCompletionFragment;
import app.ui3.DeliveryAddressBadgeBindingInflater;
import app.ui3.DeliveryBadgeAction;
import app.ui3.DeliveryBadgeFragmentArgs;
import app.ui3.FragmentArgs;
import app.ui3.FragmentEventHandler;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.viewmodel.ConnectionStateCollectorKt;

import app.charging.uimodel.HeaderMode;

import app.viewmodel.ConnectionStateCollectorKt;
import app.viewmodel.ServiceProductViewModel;

public final class DeliveryBadgeFragment extends BaseFragment<DeliveryAddressBadgeBinding, ServiceProductViewModel> {

    public static final int DEFAULT_VALUE = 0;
    public final Lazy viewModelDelegate = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(ServiceProductViewModel.class), null, () -> this, null, null, null);
    public final DeliveryAddressBadgeBindingInflater bindingFactory = DeliveryAddressBadgeBindingInflater.INSTANCE;
    /**
     * Created in the constructor and final, so the same child instance is reused each time this
     * fragment's view is rebuilt.
     */
    public final AddressAutoCompletionFragment receiveBadgeFragment;
    public final int titleResId = R.string.fragment_delivery_address;
    /**
     * Built from DeliveryBadgeAction kind 1 on first read; kind 0 is the continue button's
     * handler.
     */
    public final Lazy addressFragmentDelegate = LazyKt.lazy(new DeliveryBadgeAction(this, 1));
    public HeaderMode headerType = HeaderMode.BackHeader;
    public PreviousPage previousPage;

    public DeliveryBadgeFragment() {
        AddressAutoCompletionFragment addressAutoCompletionFragment = new AddressAutoCompletionFragment();
        Bundle bundle = new Bundle();
        // The child receives its title as a string resource id under the
        // ADDRESS_AUTO_COMPLETION_TITLE key.
        bundle.putInt("ADDRESS_AUTO_COMPLETION_TITLE", R.string.fragment_profile_account_info_delivery_title);
        addressAutoCompletionFragment.setArguments(bundle);
        this.receiveBadgeFragment = addressAutoCompletionFragment;
    }

    @Override
    public final ServiceProductViewModel getViewModel() {
        return createViewModel();
    }

    // Written from their caller (FragmentEventHandler kind 0): the view binding, and the welcome graph's NavController (kind 1 of
    // DeliveryBadgeAction, held lazily in addressFragmentDelegate).
    public final DeliveryAddressBadgeBinding getBinding() {
        return getViewBinding();
    }

    public final androidx.navigation.NavController getNavController() {
        return (androidx.navigation.NavController) addressFragmentDelegate.getValue();
    }

    public final ServiceProductViewModel createViewModel() {
        return (ServiceProductViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return bindingFactory;
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        // The child is reused across views, so adding it again without this check would make
        // FragmentManager throw because the fragment is already added.
        if (!this.receiveBadgeFragment.isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentDeliveryAddressReceiveBadge, this.receiveBadgeFragment);
            // commit is asynchronous, so the child is attached on a later pass of the child
            // fragment manager, not by the time this line returns.
            transaction.commit();
        }
        // Observed with the view lifecycle owner, so events stop when the view is destroyed.
        createViewModel().productEvents.observe(getViewLifecycleOwner(), new DelegatingObserver(17, new FragmentEventHandler(0, this)));
        AppCompatButton appCompatButton = ((DeliveryAddressBadgeBinding) getViewBinding()).fragmentDeliveryAddressContinueBt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentDeliveryAddressContinueBt");
        ViewExtensions.setClick(appCompatButton, new DeliveryBadgeAction(this, 0));
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializableArg;
            // API 33 and later use the typed getSerializable. Older versions read the value
            // untyped, and the instanceof check turns a missing key or a wrong type into null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                serializableArg = arguments.getSerializable("previousPage", PreviousPage.class);
            } else {
                Serializable serializable = arguments.getSerializable("previousPage");
                serializableArg = serializable instanceof PreviousPage ? (PreviousPage) serializable : null;
            }
            PreviousPage previousPage = (PreviousPage) serializableArg;
            // Only a non-null value overwrites the field, so a missing argument keeps what was set
            // before, which is null on a first creation.
            if (previousPage != null) {
                this.previousPage = previousPage;
            }

            Serializable serializableArg2;
            // Reads the same previousPage key with the same logic, so the field ends with the same
            // value it had after the first read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                serializableArg2 = arguments.getSerializable("previousPage", PreviousPage.class);
            } else {
                Serializable serializable = arguments.getSerializable("previousPage");
                serializableArg2 = serializable instanceof PreviousPage ? (PreviousPage) serializable : null;
            }
            PreviousPage previousPage2 = (PreviousPage) serializableArg2;
            if (previousPage2 != null) {
                this.previousPage = previousPage2;
            }
            PreviousPage previousPage3 = this.previousPage;

            // From INSCRIPTION_PAGE the product comes through
            // DeliveryBadgeFragmentArgs.fromBundle. From any other page, including a null
            // previousPage, the product is read by hand under the serviceProduct key.
            if (previousPage3 == PreviousPage.INSCRIPTION_PAGE) {
                createViewModel().serviceProduct = DeliveryBadgeFragmentArgs.fromBundle(arguments).getServiceProduct();
            } else {
                Serializable serviceProductArg;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    serviceProductArg = arguments.getSerializable("serviceProduct", ServiceProduct.class);
                } else {
                    Serializable serializable2 = arguments.getSerializable("serviceProduct");
                    serviceProductArg = serializable2 instanceof ServiceProduct ? (ServiceProduct) serializable2 : null;
                }
                ServiceProduct serviceProduct = (ServiceProduct) serviceProductArg;
                // A missing or wrongly typed serviceProduct leaves the view model's current
                // product unchanged.
                if (serviceProduct != null) {
                    createViewModel().serviceProduct = serviceProduct;
                }
            }
        }
        ServiceProductViewModel viewModel = createViewModel();
        // Runs in viewModelScope, so the collection is cancelled when the view model is cleared,
        // not when the view is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> ConnectionStateCollectorKt.collectConnectionState(viewModel, k));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ServiceProductViewModel viewModel = createViewModel();
        // Starts another collection on every resume, including the first one, right after
        // onViewBindingReady has already started one.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> ConnectionStateCollectorKt.collectConnectionState(viewModel, k));
    }

    @Override
    public final HeaderMode getHeaderType() {
        return this.headerType;
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        this.headerType = headerMode;
    }

    @Override
    public final void navigateBack() {
        // Unlike the other pages with an empty hook, back here navigates up in the host's
        // NavController.
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public final int getEmptyTitleId() {
        return this.titleResId;
    }
}
