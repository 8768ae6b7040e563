/*
 * Runs the offer selection screen. It copies navigation arguments into this fragment and its
 * ActionViewModel, starts loading the subscription status, and binds the offers list and the deny,
 * details and delete buttons. Outcomes travel through the view model's errorState LiveData.
 * FragmentEventHandler kind 3 observes it, and onOptionsItemSelected and onResume also read it
 * directly. Results are observed from onCreate and the views are set up in onViewBindingReady;
 * onContentReady starts account setup and onRetryAction reopens the home screen.
 */
package com.draririo.ev.msp.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.OfferSelectionAdapter;

import kotlinx.coroutines.BuildersKt;

import app.ui2.BaseFragment;

import kotlin.collections.CollectionsKt;

import com.draririo.ev.msp.activities.HomeActivity;
import com.draririo.ev.msp.uiModel.PreviousPage;

import app.binding3.OfferSelectionBinding;

import app.home.state.DelegatingObserver;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import events.NavigateToHomeEvent;
import app.ui.event.OffersEventNone;
import app.ui.event.RedirectToWebSiteSubscription;
import app.ui.event.ResetFilters;
import app.ui.event.ShowLoadingFlagState;

import app.maintenance.ComponentResolver;

import java.io.Serializable;

import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.charging.uimodel.HeaderMode;

import app.ui3.FragmentEventHandler;
import app.ui3.OfferSelectionAction;
import app.ui3.OfferSelectionBindingInflater;
import app.ui3.OfferSelectionFragmentArgs;
import app.ui3.OfferSelectionFragmentRef;

import extensions.ViewExtensions;

import app.viewmodel.AccountSetupCoroutine;
import app.viewmodel.ActionEmitCoroutineKt;
import app.viewmodel.ActionViewModel;
import app.viewmodel.PreviousPageMapping;
import app.viewmodel.SubscriptionStatusSuspend;

public final class OfferSelectionFragment extends BaseFragment<OfferSelectionBinding, ActionViewModel> {

    public final int titleRes;
    /**
     * Taken from the "previousPage" argument and copied into the view model, where toolbar back
     * uses it to pick its event.
     */
    public PreviousPage previousPage;


    /**
     * Resolved lazily under a lock by ComponentResolver kind 12.
     */
    public final Lazy userSessionDelegate;

    /**
     * Resolved lazily under a lock by ComponentResolver kind 11, which also receives the
     * OfferSelectionAction kind 0 function.
     */
    public final Lazy sharedStateDelegate;

    /**
     * One adapter for the fragment's lifetime; it starts with an empty offers list so it can be
     * attached before any data arrives.
     */
    public final OfferSelectionAdapter adapter;

    public final OfferSelectionBindingInflater emptyState;


    /**
     * Koin view model scoped to this fragment; every getViewModel call returns the one instance.
     */
    public final Lazy viewModelDelegate;


    public OfferSelectionFragment() {
        super();

        emptyState = OfferSelectionBindingInflater.INSTANCE;
        OfferSelectionAdapter offerAdapter = new OfferSelectionAdapter();

        offerAdapter.offers = CollectionsKt.emptyList();
        adapter = offerAdapter;
        titleRes = com.draririo.ev.msp.slms.R.string.fragment_offer_selection_title;

        viewModelDelegate = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(ActionViewModel.class), null, () -> this, null, null, null);
        OfferSelectionAction sharedStateOwner = new OfferSelectionAction(OfferSelectionFragment.this, 0);
        sharedStateDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, (kotlin.jvm.functions.Function0) sharedStateOwner, 11));
        userSessionDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 12));
    }


    @Override
    public final kotlin.jvm.functions.Function3 getViewBindingFactory() {
        return emptyState;
    }

    @Override
    public final int getEmptyTitleId() {
        return titleRes;
    }

    @Override
    public final void onViewBindingReady(Bundle bundle) {
        Bundle args = getArguments();
        if (args != null) {
            Serializable parameterHolder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // A missing, null or wrongly typed argument leaves previousPage as it was.
                parameterHolder = args.getSerializable("previousPage", PreviousPage.class);
            } else {
                Serializable serializable = args.getSerializable("previousPage");
                parameterHolder = serializable instanceof PreviousPage ? serializable : null;
            }

            PreviousPage newPage = (PreviousPage) parameterHolder;
            if (newPage != null) {
                this.previousPage = newPage;
            }
        }

        Bundle professionalArgs = getArguments();
        if (professionalArgs != null) {
            // professionalId and vendorId overwrite the view model's values only when present, so
            // a bundle without them keeps the earlier values.
            String professionalId = professionalArgs.getString("professionalId");
            if (professionalId != null) {
                getViewModel().professionalId = professionalId;
            }
        }

        Bundle vendorArgs = getArguments();
        if (vendorArgs != null) {
            String vendorId = vendorArgs.getString("vendorId");
            if (vendorId != null) {
                getViewModel().vendorId = vendorId;
            }
        }

        if (OfferSelectionFragmentArgs.fromBundle(requireArguments()).getIsFromLogin()) {
            getViewModel();
            OfferSelectionFragmentArgs.fromBundle(requireArguments()).getIsFromLogin();
        }

        // previousPage may still be null here; onOptionsItemSelected treats null like its default
        // case.
        getViewModel().previousPage = previousPage;
        ActionViewModel viewModel = getViewModel();
        // The loading flag is set before the subscription-status coroutine starts. The coroutine
        // runs in the view model's scope, so it outlives view recreation and is cancelled when the
        // view model is cleared.
        viewModel.errorState.setValue(new ShowLoadingFlagState(true));
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubscriptionStatusSuspend(viewModel, null));
        RecyclerView offersRecycler = ((OfferSelectionBinding) getBinding()).offersRecycler;
        // After the adapter is attached, the delete and deny buttons get paint flags 8
        // (Paint.UNDERLINE_TEXT_FLAG), which replaces their other paint flags and underlines them.
        offersRecycler.setAdapter(adapter);
        ((OfferSelectionBinding) getBinding()).deleteBt.setPaintFlags(8);
        ((OfferSelectionBinding) getBinding()).denyBt.setPaintFlags(8);
        AppCompatButton fragmentOfferSelectionOfferDenyBt = ((OfferSelectionBinding) getBinding()).denyBt;
        Intrinsics.checkNotNullExpressionValue(fragmentOfferSelectionOfferDenyBt, "fragmentOfferSelectionOfferDenyBt");
        // Buttons map to OfferSelectionAction kinds: deny 1, details 2, delete 3.
        ViewExtensions.onClick(fragmentOfferSelectionOfferDenyBt, new OfferSelectionAction(OfferSelectionFragment.this, 1));
        AppCompatButton fragmentOfferSelectionDetailsOfferBt = ((OfferSelectionBinding) getBinding()).detailsBt;
        Intrinsics.checkNotNullExpressionValue(fragmentOfferSelectionDetailsOfferBt, "fragmentOfferSelectionDetailsOfferBt");

        ViewExtensions.onClick(fragmentOfferSelectionDetailsOfferBt, new OfferSelectionAction(OfferSelectionFragment.this, 2));

        // Taps on single offers go to OfferSelectionFragmentRef, which holds this fragment.
        adapter.itemClickListener = new OfferSelectionFragmentRef(OfferSelectionFragment.this);

        AppCompatButton fragmentOfferSelectionDeleteBt = ((OfferSelectionBinding) getBinding()).deleteBt;
        Intrinsics.checkNotNullExpressionValue(fragmentOfferSelectionDeleteBt, "fragmentOfferSelectionDeleteBt");
        ViewExtensions.onClick(fragmentOfferSelectionDeleteBt, new OfferSelectionAction(OfferSelectionFragment.this, 3));
        // Observation is tied to the view lifecycle and is registered after the loading flag has
        // been set.
        getViewModel().errorState.observe(getViewLifecycleOwner(), new DelegatingObserver(26, new FragmentEventHandler(3, OfferSelectionFragment.this)));
    }

    @Override
    public final void onContentReady() {
        ActionViewModel viewModel = getViewModel();
        // Account setup also runs in the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AccountSetupCoroutine(viewModel, null));
    }

    @Override
    public final void onRetryAction() {
        // Retry leaves this screen and opens the home activity.
        HomeActivity.Companion.openHome(requireContext());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // observeResults comes from BaseFragment and runs once per fragment instance, before any
        // view exists.
        this.observeResults();
    }

    @Override
    public final ActionViewModel getViewModel() {
        return (ActionViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            ActionViewModel viewModel = getViewModel();
            PreviousPage page = viewModel.previousPage;
            // The generated table maps a PreviousPage ordinal to a case number, and a null page
            // gives -1, which falls to default. Cases 1 to 3 emit NavigateToHomeEvent; otherwise
            // the busy flag picks OffersEventNone or ResetFilters.
            switch (page == null ? -1 : PreviousPageMapping.$SwitchMap$com$total$ev$msp$uiModel$PreviousPage[page.ordinal()]) {
                case 1:
                case 2:
                case 3:
                    viewModel.errorState.setValue(NavigateToHomeEvent.INSTANCE);
                    break;
                default:
                    if (viewModel.isBusy) {
                        viewModel.errorState.setValue(OffersEventNone.INSTANCE);
                    } else {
                        viewModel.errorState.setValue(ResetFilters.INSTANCE);
                    }
            }

            // The home item is consumed whichever event was emitted.
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActionViewModel viewModel = getViewModel();
        // Only the latest errorState value is checked: if it is still
        // RedirectToWebSiteSubscription when the screen resumes, actionEmitCoroutine runs again in
        // the view model's scope.
        if (viewModel.errorState.getValue() instanceof RedirectToWebSiteSubscription) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> ActionEmitCoroutineKt.actionEmitCoroutine(viewModel, k));
        }

    }

    @Override
    public final void navigateBack() {
        // The base back navigation runs only under a BackHeader; with any other header this does
        // nothing.
        if (headerType == HeaderMode.BackHeader) {
            super.navigateBack();
        }

    }

    // Written from its callers (this fragment's getBinding() calls; OfferSelectionAction, MultiActionLambda2 kind 15 and
    // DialogClickHandler case 2 call createViewModel()): the view binding and the view model under the names they use.
    public final OfferSelectionBinding getBinding() {
        return getViewBinding();
    }

    public final ActionViewModel createViewModel() {
        return getViewModel();
    }
}
