/*
 * Displays a payment recap for an anonymous charge from the PurchaseData passed in the fragment
 * arguments, and hides the recap view when that data can't be read. The base fragment builds the
 * RecapDetailsBinding through the inflater that getViewBindingFactory returns, then calls
 * onViewBindingReady, which fills the recap and wires the button. The header mode starts as
 * BackCloseHeader and is replaced through setHeaderType.
 */
package com.draririo.ev.msp.fragments;

import android.view.View;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import app.ui2.BaseFragment;
import app.ui2.BaseViewModel;

import app.binding3.RecapDetailsBinding;

import callbacks.HeaderModeAware;

import app.ui.ClickListener;

import com.draririo.ev.msp.slms.R;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import app.ui3.AnonymousChargeInformationBindingInflater;
import app.ui3.FragmentArgs;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;


import kotlin.Lazy;
import kotlin.Unit;

import app.charging.uimodel.HeaderMode;
import app.charging.uimodel.PurchaseData;

import app.viewmodel.EmptyViewModel2;

import extensions.ViewExtensions;

public final class AnonymousChargeInformationFragment extends BaseFragment<RecapDetailsBinding, BaseViewModel> implements HeaderModeAware {

    /**
     * Koin creates this on the first getValue, with this fragment as owner, so getViewModel
     * returns one instance for the fragment's lifetime.
     */
    public final Lazy viewModel;
    public final AnonymousChargeInformationBindingInflater screen;
    public final int titleResId;
    public HeaderMode headerStyle;

    public AnonymousChargeInformationFragment() {
        this.viewModel = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(EmptyViewModel2.class), null, () -> this, null, null, null);
        this.screen = AnonymousChargeInformationBindingInflater.INSTANCE;
        this.titleResId = R.string.fragment_payment_information_title;
        this.headerStyle = HeaderMode.BackCloseHeader;
    }

    @Override
    public final int getEmptyTitleId() {
        return this.titleResId;
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (EmptyViewModel2) this.viewModel.getValue();
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Stays null when no purchase data could be shown
        Unit shown = null;

        if (args != null) {
            Serializable obj;
            // API 33 and up reads through FragmentArgs. Older releases use the untyped
            // getSerializable and keep the value only if it is a PurchaseData, so a value of
            // another type under the key ends up null instead of failing the cast below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                obj = FragmentArgs.getPurchaseData(args);
            } else {
                Serializable serializable = args.getSerializable("ARG_PURCHASE_DATA");
                obj = serializable instanceof PurchaseData ? serializable : null;
            }
            PurchaseData purchaseData = (PurchaseData) obj;
            // The fragment becomes the recap's listener only when details are actually shown.
            if (purchaseData != null) {
                ((RecapDetailsBinding) getViewBinding()).recapDetails.showDetails(purchaseData);
                ((RecapDetailsBinding) getViewBinding()).recapDetails.setListener(this);
                shown = Unit.INSTANCE;
            }
        }

        // Still null when there were no arguments or no readable PurchaseData, so the empty recap
        // is removed from layout with GONE.
        if (shown == null) {
            ((RecapDetailsBinding) getViewBinding()).recapDetails.setVisibility(View.GONE);
        }

        AppCompatButton button = ((RecapDetailsBinding) getViewBinding()).button;
        // Throws, naming the binding field, if the layout has no such button.
        Intrinsics.checkNotNullExpressionValue(button, "fragmentAnonymousChargeOpenBt");

        // Taps on the button are handed to a ClickListener that holds this fragment.
        ViewExtensions.onClick(button, new ClickListener(23, this));
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        this.headerStyle = headerMode;
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return this.screen;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return this.headerStyle;
    }
}
