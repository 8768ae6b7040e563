/*
 * Lists charge transactions in a ChargeTransactionAdapter, with a banner for anonymous users, all
 * backed by PurchasesViewModel2. onViewBindingReady observes the view model's result LiveData and
 * the adapter's formatter event, wires the action button and banner, and sets up the list, its
 * empty placeholder and the adapter flags. Each onResume collects payment when a UI state exists,
 * switches to a back-and-close header when a "previousPage" argument is present, and dispatches a
 * data load. Pausing, going back or closing all set the view model's lifecycleState to INACTIVE,
 * so the view model can tell when the screen is no longer in front.
 */
package com.draririo.ev.msp.fragments.map;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ChargeTransactionAdapter;
import app.ui.adapters.EmptyStateObserver;

import androidx.activity.OnBackPressedDispatcherKt;

import app.ui2.BaseFragment;

import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;
import com.draririo.ev.msp.views.BannerView;
import com.draririo.ev.msp.views.EmptySectionView;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import app.ui3.FunctionObserver;
import kotlin.jvm.JvmClassMappingKt;

import databinding.ChargeMonitoringBinding;

import androidx.lifecycle.ViewModelKt;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.listeners.ChargeMonitoringListener;

import app.main.SingleLiveEvent;

import app.fragments.ChargeMonitoringBindingInflater;
import app.fragments.ChargeMonitoringEventHandler;
import app.fragments.ChargeMonitoringSupplier;

import app.charging.uimodel.BannerType;
import app.charging.uimodel.HeaderMode;
import app.charging.uimodel.LifecycleState;
import app.charging.uimodel.UiState;
import app.charging.uimodel.UnconnectedUser;

import extensions.ViewExtensions;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.fragment.NavHostFragment;

import app.viewmodel.ActionDispatcher;
import app.viewmodel.CollectPaymentCoroutine;
import app.viewmodel.PurchasesViewModel2;

public final class ChargeMonitoringFragment extends BaseFragment<ChargeMonitoringBinding, PurchasesViewModel2> implements ChargeMonitoringListener {

    /**
     * Unused in this class; it is only a public constant.
     */
    public static final int DEFAULT_CHARGE_VALUE = 0;

    public final ChargeMonitoringBindingInflater toolbarStyle;

    /**
     * Kotlin Lazy that resolves the view model on its first getValue call; getViewModel and
     * createViewModel both read from it.
     */
    public final Lazy viewModel;

    /**
     * Starts as CloseHeader; onResume changes it to BackCloseHeader when the fragment was opened
     * from another page, and nothing here changes it back.
     */
    public HeaderMode headerType20;

    /**
     * The string resource returned by getEmptyTitleId.
     */
    public final int titleResId;

    /**
     * The adapter is built by ChargeMonitoringSupplier on the first fetchAdapter call and kept for
     * the fragment's lifetime; Kotlin's default lazy is synchronized, so it is built only once.
     */
    public final Lazy chargeAdapter = LazyKt.lazy(new ChargeMonitoringSupplier(this, 0));

    /**
     * Kept across views so that the observer from the previous view can be unregistered before a
     * new one is added.
     */
    private EmptyStateObserver emptyStateObserver;

    public ChargeMonitoringFragment() {
        this.toolbarStyle = ChargeMonitoringBindingInflater.INSTANCE;
        this.headerType20 = HeaderMode.CloseHeader;
        this.titleResId = R.string.fragment_charge_monitoring_title_header;

        ChargeMonitoringSupplier accessor = new ChargeMonitoringSupplier(this, 2);
        // The owner lambda returns this fragment, so the view model is scoped to it; the supplier
        // is passed as the final argument of the Koin call.
        this.viewModel = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(PurchasesViewModel2.class), null, () -> this, null, null, (kotlin.jvm.functions.Function0) accessor);
    }

    @Override
    public final HeaderMode getHeaderType() {
        return this.headerType20;
    }

    @Override
    public final int getEmptyTitleId() {
        return this.titleResId;
    }

    @Override
    public final void setHeaderType(HeaderMode type) {
        this.headerType20 = type;
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        // A plain LiveData sends its latest value to a new observer, so a recreated view gets the
        // current result at once.
        LiveData resultEvent = createViewModel().resultLiveData;

        LifecycleOwner currentLifecycle = getViewLifecycleOwner();
        ChargeMonitoringEventHandler resultAction = new ChargeMonitoringEventHandler(this, 1);

        FunctionObserver resultObserver = new FunctionObserver(11, resultAction);
        resultEvent.observe(currentLifecycle, resultObserver);

        // The formatter event lives on the adapter, which outlives the view, so the observer is
        // tied to the view lifecycle to avoid stacking observers.
        SingleLiveEvent adapterEvent = fetchAdapter().formatter;
        LifecycleOwner adapterLifecycle = getViewLifecycleOwner();
        ChargeMonitoringEventHandler adapterAction = new ChargeMonitoringEventHandler(this, 2);

        FunctionObserver adapterObserver = new FunctionObserver(11, adapterAction);
        adapterEvent.observe(adapterLifecycle, adapterObserver);

        ChargeMonitoringBinding binding = (ChargeMonitoringBinding) getViewBinding();
        com.mapbox.maps.plugin.compass.a_2 navigateAction = new com.mapbox.maps.plugin.compass.a_2(2, this);
        binding.fragmentChargeMonitoringActionButton.setOnClickListener(navigateAction);

        ChargeMonitoringBinding bindingVisibility = (ChargeMonitoringBinding) getViewBinding();
        ChargeMonitoringSupplier visibilityLogic = new ChargeMonitoringSupplier(this, 1);
        // The banner's listener is a ChargeMonitoringSupplier built with selector 1.
        bindingVisibility.fragmentChargeMonitoringAnonymousChargeBanner.setListener(visibilityLogic);

        ChargeMonitoringBinding recyclerBinding = (ChargeMonitoringBinding) getViewBinding();
        RecyclerView recyclerView = recyclerBinding.fragmentChargeMonitoringRV;

        ChargeTransactionAdapter adapter = fetchAdapter();
        recyclerView.setAdapter(adapter);

        RecyclerView targetList = ((ChargeMonitoringBinding) getViewBinding()).fragmentChargeMonitoringRV;
        EmptySectionView emptyPlaceholder = ((ChargeMonitoringBinding) getViewBinding()).fragmentChargeMonitoringEmptyView;

        ChargeTransactionAdapter dataAdapter = fetchAdapter();
        // The adapter outlives the view, so without this step an observer holding the destroyed
        // view's list and placeholder would keep getting callbacks, and each new view would add
        // one more.
        if (this.emptyStateObserver != null) {
            dataAdapter.unregisterAdapterDataObserver(this.emptyStateObserver);
        }
        // The new observer is given this view's list and empty placeholder and is registered on
        // the shared adapter.
        EmptyStateObserver observer = new EmptyStateObserver(targetList, emptyPlaceholder, null);
        this.emptyStateObserver = observer;
        dataAdapter.registerAdapterDataObserver(observer);

        BannerView warningBanner = ((ChargeMonitoringBinding) getViewBinding()).fragmentChargeMonitoringAnonymousChargeBanner;

        // The banner is shown only for an UnconnectedUser whose anonymous flag is true; any other
        // state, including a null one, fails the instanceof check and hides it.
        boolean showBanner = false;
        UiState userState = createViewModel().uiState;
        if (userState instanceof UnconnectedUser) {
            showBanner = ((UnconnectedUser) userState).anonymous;
        }
        ViewExtensions.setVisible(warningBanner, showBanner);

        ChargeMonitoringBinding finalBinding = (ChargeMonitoringBinding) getViewBinding();
        String bannerText = getString(R.string.anonymous_charge_help);
        // The text is bound even when the banner is hidden, so it is ready if the banner is shown
        // later.
        finalBinding.fragmentChargeMonitoringAnonymousChargeBanner.bind(bannerText, BannerType.InformationLinkBanner);

        ChargeTransactionAdapter finalDataAdapter = fetchAdapter();
        PurchasesViewModel2 monitoringViewModel = createViewModel();

        boolean loadingState = monitoringViewModel.isLoading;
        boolean isAnonymousUser = false;
        UiState currentState = monitoringViewModel.uiState;

        if (currentState instanceof UnconnectedUser) {
            isAnonymousUser = ((UnconnectedUser) currentState).anonymous;
        }

        // The flags follow the view model. For example, isLoading false with
        // UnconnectedUser(anonymous = true) gives showStopButton false and showDetails true.
        finalDataAdapter.showStopButton = loadingState;
        finalDataAdapter.showDetails = isAnonymousUser;
        // A full refresh is used because both flags apply to every row.
        finalDataAdapter.notifyDataSetChanged();
    }

    public final ChargeTransactionAdapter fetchAdapter() {
        return (ChargeTransactionAdapter) this.chargeAdapter.getValue();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true; only the fallback branch replaces it, with the value the superclass
        // returns.
        boolean consumed = true;
        // Throws NullPointerException when item is null.
        Intrinsics.checkNotNullParameter(item, "item");

        int menuId = item.getItemId();

        // The home button goes back, action_close marks the view model inactive and goes to the
        // map, and any other item is passed to the superclass.
        if (menuId != android.R.id.home) {
            if (menuId != R.id.action_close) {
                consumed = super.onOptionsItemSelected(item);
            } else {
                PurchasesViewModel2 viewModel = createViewModel();
                viewModel.lifecycleState = LifecycleState.INACTIVE;

                // The app navigates to the map destination instead of popping the stack, so this
                // fragment is not simply removed from the back stack.
                NavHostFragment.findNavController(this).navigate(R.id.mapFragment, null);
            }
        } else {
            navigateBack();
        }

        return consumed;
    }

    @Override
    public final void onResume() {
        super.onResume();

        PurchasesViewModel2 viewModel = createViewModel();
        UiState uiState = viewModel.uiState;

        // Payment collection starts only when a UI state is already set; a null state skips it.
        if (uiState != null) {
            PurchasesViewModel2 scopeViewModel = createViewModel();
            // Runs in the view model's scope, so the collection continues when the view goes away
            // and ends only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(scopeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, k) -> new CollectPaymentCoroutine(scopeViewModel).run(k));
        }

        Bundle bundle = getArguments();

        if (bundle != null) {
            Serializable tempRaw;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getSerializable returns null for a value that is not a
                // PreviousPage.
                tempRaw = bundle.getSerializable("previousPage", PreviousPage.class);
            } else {
                tempRaw = bundle.getSerializable("previousPage");
                // On older APIs a value of another type is cleared, so it counts as absent.
                if (!(tempRaw instanceof PreviousPage)) {
                    tempRaw = null;
                }
            }

            // Opened from another page: offer a way back as well as close
            if ((PreviousPage) tempRaw != null) {
                setHeaderType(HeaderMode.BackCloseHeader);
                // The toolbar is redrawn because the header type changed after the view was set
                // up.
                updateToolbar();
            }
        }

        // A data load is dispatched on every resume, whether or not payment collection started.
        fetchMonitoringData();
    }

    public final void navigateBack() {
        PurchasesViewModel2 viewModel = createViewModel();
        // The view model is marked inactive before the pop, so it knows the screen is leaving.
        viewModel.lifecycleState = LifecycleState.INACTIVE;

        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public final void onPause() {
        super.onPause();

        PurchasesViewModel2 viewModel = createViewModel();
        // Pausing marks the view model inactive; it is never set back to active in this class.
        viewModel.lifecycleState = LifecycleState.INACTIVE;
    }

    public final void fetchMonitoringData() {
        PurchasesViewModel2 viewModel = createViewModel();

        // A new ActionDispatcher is launched in the view model's scope each time, with false as
        // its second argument.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, k) -> new ActionDispatcher(viewModel, false).run(k));
    }

    @Override
    public final kotlin.jvm.functions.Function3 getViewBindingFactory() {
        return this.toolbarStyle;
    }

    @Override
    public final PurchasesViewModel2 getViewModel() {
        // Cast from the untyped Lazy; every call returns the same cached instance.
        return (PurchasesViewModel2) this.viewModel.getValue();
    }

    public final PurchasesViewModel2 createViewModel() {
        return getViewModel();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        OnBackPressedDispatcher backPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        // Throws NullPointerException when the activity returns no dispatcher.
        Intrinsics.checkNotNullExpressionValue(backPressedDispatcher, "<get-onBackPressedDispatcher>(...)");

        // The view lifecycle owner already exists when onCreateView runs, so the back callback is
        // removed when this view is destroyed.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        // Registered as enabled, so system back is handled by ChargeMonitoringEventHandler with
        // selector 3 while this view exists.
        OnBackPressedDispatcherKt.addCallback(backPressedDispatcher, lifecycleOwner, true, new ChargeMonitoringEventHandler(this, 3));

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
