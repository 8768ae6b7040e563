/*
 * Shows the details of one infrastructure item, passed in the "infraType" argument, as a
 * refreshable list backed by AccountViewModel2. onViewBindingReady runs first: it attaches the
 * adapter, sets up pull-to-refresh and observes three single-shot events with
 * InfraDetailsEventLambda handlers (the view model's errors, the header view's bottom sheet event
 * and the adapter's item actions). Each onResume reads the argument again, stores it on the view
 * model and starts a load; with no argument it hides the header instead. The two static helpers
 * take the fragment as a parameter: one opens the payment screen, the other reports an error on
 * the header and in a snackbar.
 */
package com.draririo.ev.msp.fragments.chargingflow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.PhysicalReferenceGroupAdapter;

import app.ui2.BaseFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;
import com.draririo.ev.msp.views.LocationBottomSheetView;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import app.ui3.FunctionObserver;
import kotlin.jvm.JvmClassMappingKt;

import databinding.InfraDetailsBinding;

import app.domain.BaseModel;
import androidx.lifecycle.ViewModelKt;

import app.error.ErrorKind;

import androidx.core.content.ContextCompat;

import app.infra.InfraDetailsBindingInflater;
import app.infra.InfraDetailsEventLambda;
import app.infra.InfraDetailsLinkLambda;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import app.main.SingleLiveEvent;

import app.charging.uimodel.HeaderMode;
import app.charging.uimodel.PurchaseData;

import com.google.android.material.snackbar.Snackbar;

import extensions.ViewExtensions;

import app.viewmodel.AccountViewModel2;
import app.viewmodel.LoadDataCoroutine;

public final class InfraDetailsFragment extends BaseFragment<InfraDetailsBinding, AccountViewModel2> {
    public static final int DEFAULT_INFRA_VALUE = 0;

    /**
     * Kotlin Lazy that resolves the view model on its first getValue call, made through
     * createViewModel or getViewModel; later calls return the same instance.
     */
    public final Lazy viewModel;
    public final InfraDetailsBindingInflater toolbarStyle;
    /**
     * Starts as CloseHeader; the base fragment reads and changes it through getHeaderType and
     * setHeaderType.
     */
    public HeaderMode headerType19;
    /**
     * Created with the fragment, not with the view, so the same adapter is attached again whenever
     * the view is recreated.
     */
    public final PhysicalReferenceGroupAdapter infraAdapter;

    public InfraDetailsFragment() {
        toolbarStyle = InfraDetailsBindingInflater.INSTANCE;
        headerType19 = HeaderMode.CloseHeader;
        infraAdapter = new PhysicalReferenceGroupAdapter();

        InfraDetailsLinkLambda creator = new InfraDetailsLinkLambda(this, 1);

        // The owner lambda returns this fragment, so the view model is scoped to it; the creator
        // lambda is passed as the final argument of the Koin call.
        this.viewModel = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(AccountViewModel2.class), null, () -> this, null, null, (kotlin.jvm.functions.Function0) creator);
    }

    @Override
    public final HeaderMode getHeaderType() {
        return this.headerType19;
    }

    @Override
    public final void setHeaderType(HeaderMode headerType) {
        this.headerType19 = headerType;
    }

    @Override
    public final void onViewBindingReady(Bundle bundle) {
        RecyclerView recyclerView = ((InfraDetailsBinding) getViewBinding()).fragmentLocationDetailsRecyclerView;
        recyclerView.setAdapter(this.infraAdapter);

        InfraDetailsBinding binding = (InfraDetailsBinding) getViewBinding();
        // Pull to refresh loads the screen again, as on resume.
        SwipeRefreshLayout.OnRefreshListener listener = () -> {
            // The spinner is stopped at once rather than when the load finishes, because onResume
            // does not report when its work is done.
            binding.fragmentLocationDetailsSwipeRefresh.setRefreshing(false);
            // Calling onResume reads "infraType" again and launches a new load, or hides the
            // header if the argument is gone.
            onResume();
        };
        binding.fragmentLocationDetailsSwipeRefresh.setOnRefreshListener(listener);

        SingleLiveEvent errorEvent = createViewModel().errorEvent;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        InfraDetailsEventLambda errorObserver = new InfraDetailsEventLambda(this, 0);
        // The observer is tied to the view lifecycle, so it detaches when the view is destroyed
        // and the next onViewBindingReady does not stack a second one.
        errorEvent.observe(lifecycleOwner, new FunctionObserver(10, errorObserver));

        SingleLiveEvent headerEvent = ((InfraDetailsBinding) getViewBinding())
                .fragmentLocationDetailsPageHeaderView.getUiLocationBottomSheetEvent();
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();

        InfraDetailsEventLambda headerObserver = new InfraDetailsEventLambda(this, 1);
        // Bottom sheet events come from the header view itself, so this observer is bound to the
        // view that exists now.
        headerEvent.observe(lifecycleOwner2, new FunctionObserver(10, headerObserver));

        SingleLiveEvent itemActionEvent = this.infraAdapter.itemActionEvent;

        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();

        InfraDetailsEventLambda itemObserver = new InfraDetailsEventLambda(this, 2);
        // Item actions are raised by the shared adapter; binding the observer to the view
        // lifecycle keeps one active observer per view.
        itemActionEvent.observe(lifecycleOwner3, new FunctionObserver(10, itemObserver));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Extract arguments safely
        BaseModel infraArg;
        Bundle args = getArguments();
        if (args == null) {
            infraArg = null;
        } else {
            Serializable serializable;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getSerializable returns null when the stored value is not
                // a BaseModel.
                serializable = args.getSerializable("infraType", BaseModel.class);
            } else {
                Serializable temp = args.getSerializable("infraType");
                // Older APIs use the untyped call; a value of any other type becomes null and is
                // treated like a missing argument.
                serializable = temp instanceof BaseModel ? temp : null;
            }
            infraArg = (BaseModel) serializable;
        }

        if (infraArg != null) {
            // The item is stored before the launch, so it is already in place when
            // LoadDataCoroutine starts on the same view model.
            createViewModel().pendingAction = infraArg;
            AccountViewModel2 viewModel = createViewModel();
            // The load runs in the view model's scope, so it outlives a destroyed view and is
            // cancelled only when the view model is cleared; each resume starts another load.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadDataCoroutine(viewModel, null));
        } else {
            // Without an infra type there is nothing to show in the header
            LocationBottomSheetView headerView = ((InfraDetailsBinding) getViewBinding())
                    .fragmentLocationDetailsPageHeaderView;
            ViewExtensions.setVisible(headerView, false);
        }
    }

    public final void setupDefaults() {
    }

    @Override
    public final kotlin.jvm.functions.Function3 getViewBindingFactory() {
        return this.toolbarStyle;
    }

    @Override
    public final AccountViewModel2 getViewModel() {
        return createViewModel();
    }

    public final AccountViewModel2 createViewModel() {
        // Cast from the untyped Lazy; every call returns the same cached view model.
        return (AccountViewModel2) this.viewModel.getValue();
    }

    public static final void navigateToPaymentInformation(InfraDetailsFragment fragment, PurchaseData purchaseData) {
        // PURCHASE_PAGE goes under "previousPage", the key ChargeMonitoringFragment reads to
        // decide whether to show a back button.
        PreviousPage page = PreviousPage.PURCHASE_PAGE;

        Pair[] pairs = new Pair[]{
                new Pair("ARG_PURCHASE_DATA", purchaseData),
                new Pair("previousPage", page)
        };
        // The bundle holds two entries, the purchase data under "ARG_PURCHASE_DATA" and the source
        // page under "previousPage".
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairs);

        // The navigation controller is looked up from the fragment, so it must still be attached
        // to a NavHostFragment when this is called.
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.paymentInformationFragmentPurchase, bundle, null);
    }

    /**
     * The error kind goes to the header view and messageId must be a string resource; the snackbar
     * is then built on the same header view.
     */
    public static final void showSnackbar(InfraDetailsFragment fragment, ErrorKind errorKind, int messageId) {
        ((InfraDetailsBinding) fragment.getViewBinding()).fragmentLocationDetailsPageHeaderView.showError(errorKind);
        View headerView = ((InfraDetailsBinding) fragment.getViewBinding())
                .fragmentLocationDetailsPageHeaderView;

        String message = fragment.getString(messageId);

        Snackbar snackbar = Snackbar.make(headerView, message, Snackbar.LENGTH_SHORT);
        View view = snackbar.getView();
        Context context = headerView.getContext();

        // The drawable and the color are resolved from the header view's context, so they follow
        // that view's theme.
        Drawable background = ContextCompat.getDrawable(context, R.drawable.bg_snackbar);

        view.setBackground(background);

        Context context2 = headerView.getContext();
        int textColor = ContextCompat.getColor(context2, R.color.darkBlack);

        snackbar.setTextColor(textColor);

        // A null anchor makes the snackbar use its default position rather than sitting above
        // another view.
        snackbar.setAnchorView((View) null);
        snackbar.show();
    }
}
