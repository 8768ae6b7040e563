/*
 * Shows a configurable result page from a ConfirmationDataUi passed in the fragment arguments,
 * with an EmptyViewModel2 from Koin scoped to this fragment. The two action buttons are wired once
 * per view in onViewBindingReady. The title, description, extra text, icon, button labels and
 * header are all filled in onResume, so they are applied again each time the page returns to the
 * foreground. If the arguments or the confirmation data are missing, onResume navigates up instead
 * of showing an empty page. An optional tag pair in the data is passed on to the view model's
 * updateChapter.
 */
package com.draririo.ev.msp.fragments;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui2.BaseFragment;
import app.ui2.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.TextWithLinks;

import databinding.FragmentConfirmationPageBinding;

import app.auth.AuthAction;
import app.auth.CardInfoFetchTask;

import extensions.ViewExtensions;

import kotlin.jvm.functions.Function3;

import java.io.Serializable;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.LazyKt;

import androidx.navigation.fragment.NavHostFragment;

import app.ui3.ConfirmationPageBindingInflater;
import app.ui3.FragmentArgs;
import app.ui3.SuccessActionLambda;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import app.charging.uimodel.ConfirmationDataUi;
import app.charging.uimodel.HeaderMode;

import app.viewmodel.EmptyViewModel2;

public final class ConfirmationPageFragment extends BaseFragment<FragmentConfirmationPageBinding, BaseViewModel> {

    /**
     * Lazy Koin delegate whose owner lambda returns this fragment, so the view model is created on
     * first use and kept for the fragment's lifetime.
     */
    public final Lazy viewModelDelegate = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(EmptyViewModel2.class), null, () -> this, null, null, null);
    public final ConfirmationPageBindingInflater bindingFactory = ConfirmationPageBindingInflater.Companion.getInflater();
    public HeaderMode headerType = HeaderMode.EmptyHeader;

    @Override
    public final BaseViewModel getViewModel() {
        // The cast keeps the concrete type from the delegate, while the override returns it as
        // BaseViewModel.
        return (EmptyViewModel2) viewModelDelegate.getValue();
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return bindingFactory;
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        // Listeners are set here and not in onResume, so each view gets them once, however often
        // the page resumes.
        AppCompatButton appCompatButton = ((FragmentConfirmationPageBinding) getViewBinding()).fragmentSuccessAction1Bt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentSuccessAction1Bt");
        ViewExtensions.setClick(appCompatButton, new SuccessActionLambda(this, 0));
        AppCompatButton appCompatButton2 = ((FragmentConfirmationPageBinding) getViewBinding()).fragmentSuccessAction2Bt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "fragmentSuccessAction2Bt");
        ViewExtensions.setClick(appCompatButton2, new SuccessActionLambda(this, 1));
    }

    @Override
    public final void onResume() {
        ConfirmationDataUi confirmationDataUi;
        super.onResume();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // On API 33 and later the typed read goes through FragmentArgs.getConfirmationData.
            // Older versions read the value untyped, and the instanceof check turns a missing key
            // or a value of another type into null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                confirmationDataUi = (ConfirmationDataUi) FragmentArgs.getConfirmationData(arguments);
            } else {
                // The key must match the one the data was stored under, or the page navigates up.
                Serializable serializable = arguments.getSerializable("confirmationDataArg");
                confirmationDataUi = serializable instanceof ConfirmationDataUi ? (ConfirmationDataUi) serializable : null;
            }
            ConfirmationDataUi confirmationDataUi2 = confirmationDataUi;
            // Null data skips all binding and falls through to navigateUp below.
            if (confirmationDataUi2 != null) {
                int description = confirmationDataUi2.description;
                BaseBundle bundle = confirmationDataUi2.params;
                // With params present, the description resource is used as a format string and the
                // bundle's confirmTypeParam string is its only argument. For example, a
                // description of "Your %1$s was confirmed" with confirmTypeParam "email" gives
                // "Your email was confirmed".
                if (bundle != null) {
                    TextWithLinks textWithLinks = ((FragmentConfirmationPageBinding) getViewBinding()).fragmentSuccessDescriptionTv;
                    Intrinsics.checkNotNullExpressionValue(textWithLinks, "fragmentSuccessDescriptionTv");
                    Context context = getContext();
                    // getContext is checked for null here, unlike the requireContext calls below,
                    // which throw IllegalStateException when the fragment is detached.
                    ViewExtensions.setLinkText(textWithLinks, context != null ? context.getString(description, bundle.getString("confirmTypeParam")) : null);
                } else {
                    TextWithLinks textWithLinks2 = ((FragmentConfirmationPageBinding) getViewBinding()).fragmentSuccessDescriptionTv;
                    Intrinsics.checkNotNullExpressionValue(textWithLinks2, "fragmentSuccessDescriptionTv");
                    // Without params, the description resource is shown as it is, with no
                    // formatting.
                    ViewExtensions.setTextResource(textWithLinks2, description, requireContext());
                }
                AppCompatTextView appCompatTextView = ((FragmentConfirmationPageBinding) getViewBinding()).fragmentSuccessTitleTv;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "fragmentSuccessTitleTv");
                ViewExtensions.setTextResource(appCompatTextView, confirmationDataUi2.title, requireContext());
                AppCompatTextView appCompatTextView2 = ((FragmentConfirmationPageBinding) getViewBinding()).fragmentSuccessAdditionalInformation;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "fragmentSuccessAdditionalInformation");
                ViewExtensions.setTextResource(appCompatTextView2, confirmationDataUi2.additionalInformation, requireContext());
                ((FragmentConfirmationPageBinding) getViewBinding()).fragmentSuccessIcon.setImageResource(confirmationDataUi2.icon);
                AppCompatButton appCompatButton = ((FragmentConfirmationPageBinding) getViewBinding()).fragmentSuccessAction1Bt;
                Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentSuccessAction1Bt");
                ViewExtensions.setButtonText(appCompatButton, confirmationDataUi2.titleBtAction1, requireContext());
                AppCompatButton appCompatButton2 = ((FragmentConfirmationPageBinding) getViewBinding()).fragmentSuccessAction2Bt;
                Intrinsics.checkNotNullExpressionValue(appCompatButton2, "fragmentSuccessAction2Bt");
                ViewExtensions.setButtonText(appCompatButton2, confirmationDataUi2.titleBtAction2, requireContext());
                // The pair's first element is cast to CardInfoFetchTask and its second to
                // AuthAction; a pair holding other types throws ClassCastException here.
                Pair pair = confirmationDataUi2.tag;
                if (pair != null) {
                    ((EmptyViewModel2) viewModelDelegate.getValue()).updateChapter((CardInfoFetchTask) pair.getFirst(), (AuthAction) pair.getSecond());
                }
                int i = confirmationDataUi2.titleHeader;
                // A titleHeader of 0 means no title resource, so the header actions are hidden
                // instead of setting a title.
                if (i != 0) {
                    setToolbarTitle(i);
                    // Both branches return, so only a null argument bundle or unreadable data
                    // reaches navigateUp.
                    return;
                } else {
                    hideHeaderActions();
                    return;
                }
            }
        }
        // Leaves a page that has nothing to show, returning to the previous destination.
        NavHostFragment.findNavController(this).navigateUp();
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
        return R.string.emptyTitle;
    }
}
