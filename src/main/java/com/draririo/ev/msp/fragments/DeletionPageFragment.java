/*
 * Runs a two-step account deletion page backed by a DeleteAccountViewModel from Koin scoped to
 * this fragment. The deletionStep field picks the icon, title, body and button texts in
 * bindDeletionData. That method runs when the view binding is ready and again in onResume, so a
 * change to deletionStep appears the next time either one runs. The two buttons go to
 * DeletionPageActionHandler kinds 0 and 1, and the view model's messages are observed for the
 * view's lifetime. The toolbar home item and onRetryAction pop the back stack to two different
 * destinations and keep each destination on the stack.
 */
package com.draririo.ev.msp.fragments;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.foundation.b_2;

import app.ui2.BaseFragment;
import app.ui2.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.draririo.ev.msp.slms.R;

import app.binding3.DeletionPageBinding;

import extensions.ViewExtensions;

import kotlin.jvm.functions.Function3;

import app.maintenance.ComponentResolver;

import kotlin.NoWhenBranchMatchedException;

import app.home.state.DelegatingObserver;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.LazyKt;

import androidx.navigation.fragment.NavHostFragment;

import app.ui3.DeletionPageActionHandler;
import app.ui3.DeletionPageBindingInflater;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.charging.uimodel.DeletionDataUi;
import app.charging.uimodel.DeletionStep;
import app.charging.uimodel.HeaderMode;

import app.viewmodel.DeleteAccountViewModel;

public final class DeletionPageFragment extends BaseFragment<DeletionPageBinding, BaseViewModel> {

    public static final int DEFAULT_VALUE = 0;
    public final Lazy viewModelDelegate = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(DeleteAccountViewModel.class), null, () -> this, null, null, null);
    public final DeletionPageBindingInflater bindingFactory = DeletionPageBindingInflater.INSTANCE;
    public HeaderMode headerType = HeaderMode.BackHeader;
    /**
     * Both delegates use SYNCHRONIZED mode, so each ComponentResolver result is computed once even
     * if first read from several threads.
     */
    public final Lazy deletionContentDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 9));
    public final Lazy deletionStepsDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 10));
    /**
     * Starts at FirstStep; bindDeletionData reads the current value on every call, never a cached
     * copy.
     */
    public DeletionStep deletionStep = DeletionStep.FirstStep;

    @Override
    public final BaseViewModel getViewModel() {
        return (DeleteAccountViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return bindingFactory;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onOptionsItemSelected is not called for the toolbar home item.
        setHasOptionsMenu(true);
        // The success page's Close (successAction1Result) comes back to onRetryAction: back to the profile.
        observeResults();
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        // Texts are bound before the click listeners are set, so the buttons never show without
        // labels.
        bindDeletionData();
        AppCompatButton appCompatButton = ((DeletionPageBinding) getViewBinding()).fragmentDeletionPageAction1Bt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentDeletionPageAction1Bt");
        // Buttons map to handler kinds 0 and 1 in the same order as fragmentDeletionPageAction1Bt
        // and fragmentDeletionPageAction2Bt.
        ViewExtensions.setClick(appCompatButton, new DeletionPageActionHandler(this, 0));
        AppCompatButton appCompatButton2 = ((DeletionPageBinding) getViewBinding()).fragmentDeletionPageAction2Bt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "fragmentDeletionPageAction2Bt");
        ViewExtensions.setClick(appCompatButton2, new DeletionPageActionHandler(this, 1));
        ((DeleteAccountViewModel) this.viewModelDelegate.getValue()).messages.observe(getViewLifecycleOwner(), new DelegatingObserver(16, new b_2(29, this)));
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
    }

    @Override
    public final int getEmptyTitleId() {
        return R.string.fragment_profile_delete_bt;
    }

    @Override
    public final void onRetryAction() {
        // With inclusive set to false, profileAccountFragment stays on the back stack and becomes
        // current. If it is not on the stack, popBackStack returns false and nothing is popped.
        NavHostFragment.findNavController(this).popBackStack(R.id.profileAccountFragment, false);
    }

    public final void bindDeletionData() {
        // Resolves the injected content provider before the texts are chosen.
        this.deletionContentDelegate.getValue();
        DeletionStep step = this.deletionStep;
        // Throws with the name "deletionType" if the field was set to null.
        Intrinsics.checkNotNullParameter(step, "deletionType");
        // Ordinal 0 gets the info icon with the delete_account texts, and ordinal 1 gets the
        // warning icon with the confirm_delete_account texts. Any other ordinal throws
        // NoWhenBranchMatchedException.
        int ordinal = step.ordinal();
        DeletionDataUi deletionDataUiForType;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            deletionDataUiForType = new DeletionDataUi(R.drawable.ic_warning_info_large_size,
                    R.string.confirm_delete_account_title,
                    R.string.confirm_delete_account_body);
        } else {
            deletionDataUiForType = new DeletionDataUi(R.drawable.ic_info_large_icon,
                    R.string.delete_account_title,
                    R.string.delete_account_body);
        }
        AppCompatTextView appCompatTextView = ((DeletionPageBinding) getViewBinding()).fragmentDeletionPageTitleTv;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "fragmentDeletionPageTitleTv");
        ViewExtensions.setTextResource(appCompatTextView, deletionDataUiForType.title, requireContext());
        AppCompatTextView appCompatTextView2 = ((DeletionPageBinding) getViewBinding()).fragmentDeletionPageDescriptionTv;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "fragmentDeletionPageDescriptionTv");
        ViewExtensions.setTextResource(appCompatTextView2, deletionDataUiForType.description, requireContext());
        ((DeletionPageBinding) getViewBinding()).fragmentDeletionPageIcon.setImageResource(deletionDataUiForType.icon);
        AppCompatButton appCompatButton = ((DeletionPageBinding) getViewBinding()).fragmentDeletionPageAction1Bt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentDeletionPageAction1Bt");
        // The button labels come from DeletionDataUi's titleBtAction fields, not from the three
        // values passed above.
        ViewExtensions.setButtonText(appCompatButton, deletionDataUiForType.titleBtAction1, requireContext());
        AppCompatButton appCompatButton2 = ((DeletionPageBinding) getViewBinding()).fragmentDeletionPageAction2Bt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "fragmentDeletionPageAction2Bt");
        ViewExtensions.setButtonText(appCompatButton2, deletionDataUiForType.titleBtAction2, requireContext());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean z;
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the toolbar up item. It pops back to the personal information
        // screen and keeps that screen, and true consumes the event. Other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            NavHostFragment.findNavController(this).popBackStack(R.id.profileAccountPersonalInformationFragment, false);
            z = true;
        } else {
            z = super.onOptionsItemSelected(item);
        }
        return z;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebinds on every resume, so a step changed while the page was in the background is shown
        // on return.
        bindDeletionData();
    }
}
