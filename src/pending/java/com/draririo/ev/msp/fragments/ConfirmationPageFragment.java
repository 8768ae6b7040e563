package com.draririo.ev.msp.fragments;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui2.BaseFragment;
import app.ui2.BaseViewModel;

import checks.Intrinsics;

import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.TextWithLinks;

import databinding.ConfirmationPageBinding;

import events.AuthAction;
import events.CardInfoFetchTask;

import extensions.CoroutineLauncher;

import functions.Function3;

import java.io.Serializable;

import app.home.state.LazyInitLambda;
import app.home.state.ViewModelLambda;

import lazyinit.LazyKt;

import navigation.NavigationHelper;

import app.ui3.ConfirmationPageBindingInflater;
import app.ui3.FragmentArgs;
import app.ui3.SuccessActionLambda;

import stdlib.Lazy;
import stdlib.LazyThreadSafetyMode;
import stdlib.Pair;

import app.charging.uimodel.ConfirmationDataUi;
import app.charging.uimodel.HeaderMode;

import viewmodel.ConfirmationViewModel;

/**
 * Shows a result screen whose texts, icon, buttons and tag all come from a ConfirmationDataUi
 * argument.
 */
public final class ConfirmationPageFragment extends BaseFragment<ConfirmationPageBinding, BaseViewModel> {

    public final Lazy viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitLambda(this, new ViewModelLambda(this, 12), 12));
    public final ConfirmationPageBindingInflater bindingFactory = ConfirmationPageBindingInflater.INSTANCE;
    public HeaderMode headerType = HeaderMode.EmptyHeader;

    @Override
    public final BaseViewModel createViewModel() {
        // Returns the confirmation view model. The declared type is the base class, so sendTag
        // callers must cast.
        return (ConfirmationViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return bindingFactory;
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        AppCompatButton appCompatButton = ((ConfirmationPageBinding) getViewBinding()).fragmentSuccessAction1Bt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentSuccessAction1Bt");
        CoroutineLauncher.setClick(appCompatButton, new SuccessActionLambda(this, 0));
        AppCompatButton appCompatButton2 = ((ConfirmationPageBinding) getViewBinding()).fragmentSuccessAction2Bt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "fragmentSuccessAction2Bt");
        CoroutineLauncher.setClick(appCompatButton2, new SuccessActionLambda(this, 1));
    }

    /**
     * Binding happens on every resume, not once, so the screen is rebuilt each time the fragment
     * comes back.
     */
    @Override
    public final void onResume() {
        ConfirmationDataUi confirmationDataUi;
        super.onResume();
        Bundle arguments = mArguments;
        if (arguments != null) {
            // On API 33 and above, a type-checked getter reads the argument. Older versions read
            // the "confirmationDataArg" key and drop any value that is not a ConfirmationDataUi.
            if (Build.VERSION.SDK_INT >= 33) {
                confirmationDataUi = (ConfirmationDataUi) FragmentArgs.getConfirmationData(arguments);
            } else {
                Serializable serializable = arguments.getSerializable("confirmationDataArg");
                confirmationDataUi = serializable instanceof ConfirmationDataUi ? (ConfirmationDataUi) serializable : null;
            }
            ConfirmationDataUi confirmationDataUi2 = confirmationDataUi;
            if (confirmationDataUi2 != null) {
                int description = confirmationDataUi2.description;
                BaseBundle bundle = confirmationDataUi2.params;
                // When params is present, its "confirmTypeParam" string fills the description's
                // format argument. If the context is detached, the text is set to null.
                if (bundle != null) {
                    TextWithLinks textWithLinks = ((ConfirmationPageBinding) getViewBinding()).fragmentSuccessDescriptionTv;
                    Intrinsics.checkNotNullExpressionValue(textWithLinks, "fragmentSuccessDescriptionTv");
                    Context context = getContext();
                    CoroutineLauncher.setLinkText(textWithLinks, context != null ? context.getString(description, bundle.getString("confirmTypeParam")) : null);
                } else {
                    TextWithLinks textWithLinks2 = ((ConfirmationPageBinding) getViewBinding()).fragmentSuccessDescriptionTv;
                    Intrinsics.checkNotNullExpressionValue(textWithLinks2, "fragmentSuccessDescriptionTv");
                    CoroutineLauncher.setTextResource(textWithLinks2, description, requireContext());
                }
                AppCompatTextView appCompatTextView = ((ConfirmationPageBinding) getViewBinding()).fragmentSuccessTitleTv;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "fragmentSuccessTitleTv");
                CoroutineLauncher.setTextResource(appCompatTextView, confirmationDataUi2.title, requireContext());
                AppCompatTextView appCompatTextView2 = ((ConfirmationPageBinding) getViewBinding()).fragmentSuccessAdditionalInformation;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "fragmentSuccessAdditionalInformation");
                CoroutineLauncher.setTextResource(appCompatTextView2, confirmationDataUi2.additionalInformation, requireContext());
                ((ConfirmationPageBinding) getViewBinding()).fragmentSuccessIcon.setImageResource(confirmationDataUi2.icon);
                AppCompatButton appCompatButton = ((ConfirmationPageBinding) getViewBinding()).fragmentSuccessAction1Bt;
                Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentSuccessAction1Bt");
                CoroutineLauncher.setButtonText(appCompatButton, confirmationDataUi2.titleBtAction1, requireContext());
                AppCompatButton appCompatButton2 = ((ConfirmationPageBinding) getViewBinding()).fragmentSuccessAction2Bt;
                Intrinsics.checkNotNullExpressionValue(appCompatButton2, "fragmentSuccessAction2Bt");
                CoroutineLauncher.setButtonText(appCompatButton2, confirmationDataUi2.titleBtAction2, requireContext());
                Pair pair = confirmationDataUi2.tag;
                // A tag pair is sent only when it is present. The first item is a
                // CardInfoFetchTask and the second an AuthAction.
                if (pair != null) {
                    ((ConfirmationViewModel) viewModelDelegate.getValue()).sendTag((CardInfoFetchTask) pair.first, (AuthAction) pair.second);
                }
                int i = confirmationDataUi2.titleHeader;
                // A titleHeader of 0 means no toolbar title, and the header actions are hidden
                // instead.
                if (i != 0) {
                    setToolbarTitle(i);
                    return;
                } else {
                    hideHeaderActions();
                    return;
                }
            }
        }
        // Reached only when the arguments or the confirmation data are missing: the screen closes,
        // since it has nothing to show.
        NavigationHelper.findNavController(this).navigateUp();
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
    public final void onNavigateBack() {
    }

    @Override
    public final int getEmptyTitleId() {
        return R.string.emptyTitle;
    }
}
