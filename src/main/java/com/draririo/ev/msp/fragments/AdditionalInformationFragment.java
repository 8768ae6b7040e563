/*
 * Gathers extra sign-up details for the account type passed in the navigation arguments, backed by
 * SignUpViewModel3. onViewBindingReady uses the account type's ordinal to pick an initial event
 * for the view model's pending stream and stores a fresh UserIdentity. It then observes pending
 * and wires the submit button, header, two inputs and date picker to handlers. Retry opens home,
 * and navigateBack pops the navigation back stack.
 */
package com.draririo.ev.msp.fragments;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.home.state.HomeNavigator;
import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.domain.models.account.UserIdentity;

import kotlin.LazyKt;

import androidx.lifecycle.LifecycleOwner;

import app.charging.uimodel.AccountTypeUiModel;
import app.charging.uimodel.HeaderMode;

import app.ui.event.AccountTypeShownAlt;
import app.ui.event.DisplayBusinessAdditionalInformation;
import app.ui.event.ViewEventDefault;

import kotlin.jvm.internal.Intrinsics;

import app.main.SingleLiveEvent;

import app.viewmodel.SignUpViewModel3;

import app.home.state.DelegatingObserver;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import app.ui.ClickListener;

import app.ui2.BaseFragment;

import app.ui3.AdditionalInformationBindingInflater;
import app.ui3.AdditionalInformationEventHandler;
import app.ui3.AdditionalInformationFragmentArgs;

import app.binding3.FragmentAdditionalInformationBinding;

import androidx.navigation.fragment.NavHostFragment;

import extensions.ViewExtensions;

import app.maintenance.ComponentResolver;

import kotlin.jvm.functions.Function3;

public final class AdditionalInformationFragment extends BaseFragment<FragmentAdditionalInformationBinding, SignUpViewModel3> {


    public static final int STABILITY;
    public final Lazy adapterLazy;
    public final AdditionalInformationBindingInflater scopeProvider;
    public final Lazy viewModelLazy4;

    public final int titleRes;

    public HeaderMode headerType3;


    static {
        STABILITY = 0;
    }

    public AdditionalInformationFragment() {
        this.viewModelLazy4 = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(SignUpViewModel3.class), null, () -> this, null, null, null);
        this.scopeProvider = AdditionalInformationBindingInflater.INSTANCE;
        this.adapterLazy = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new ComponentResolver(this, null, 6)
        );
        // getEmptyTitleId returns this title resource.
        this.titleRes = com.draririo.ev.msp.slms.R.string.fragment_additional_information_title;
        // BackHeader by default; setHeaderType may replace it.
        this.headerType3 = HeaderMode.BackHeader;
    }

    @Override
    public final int getEmptyTitleId() {
        return  titleRes;
    }
    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // With no arguments, no event is set and userIdentity is left as it was, but the observer
        // and listeners below are still attached.
        if (bundle != null) {
            AccountType accountType = AdditionalInformationFragmentArgs.fromBundle(bundle).getAccountType();
            Intrinsics.checkNotNullExpressionValue(accountType, "getAccountType(...)");
            SignUpViewModel3 viewModel = createViewModel();


            // Branches on the enum position of the account type, so reordering AccountType's
            // constants changes which branch runs. Ordinal 1 posts
            // DisplayBusinessAdditionalInformation, ordinal 7 posts AccountTypeShownAlt, and every
            // other ordinal posts ViewEventDefault.
            switch (accountType.ordinal()) {
                case 1:
                    viewModel.pending.setValue(new DisplayBusinessAdditionalInformation(new AccountTypeUiModel(accountType)));
                    break;
                case 7:
                    viewModel.pending.setValue(new AccountTypeShownAlt(new AccountTypeUiModel(accountType)));
                    break;
                default:
                    viewModel.pending.setValue(ViewEventDefault.INSTANCE);
                    break;
            }


            // A UserIdentity built from only the account type replaces whatever the view model
            // held.
            viewModel.userIdentity = new UserIdentity(accountType);
        }


        SingleLiveEvent pending = createViewModel().pending;

        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        AdditionalInformationEventHandler eventHandler = new AdditionalInformationEventHandler(this, 5);
        // pending is set above, before this observer attaches, so the initial event reaches the
        // handler only if pending still holds it. Each AdditionalInformationEventHandler takes
        // this fragment and a code: 5 here, and 1 to 4 for the header, the two inputs and the date
        // picker.
        pending.observe(lifecycleOwner, new DelegatingObserver(11, eventHandler));


        AppCompatButton appCompatButton = ((FragmentAdditionalInformationBinding) getViewBinding()).fragmentAdditionalInformationSubmitBt;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentAdditionalInformationSubmitBt");
        // The submit button gets a ClickListener built with code 22 and this fragment.
        ViewExtensions.setOnClick(appCompatButton, new ClickListener(22, this));

        ((FragmentAdditionalInformationBinding) getViewBinding()).headerView.setListener(new AdditionalInformationEventHandler(this, 1));
        ((FragmentAdditionalInformationBinding) getViewBinding()).primaryInput.setListener(new AdditionalInformationEventHandler(this, 2));
        ((FragmentAdditionalInformationBinding) getViewBinding()).secondaryInput.setListener(new AdditionalInformationEventHandler(this, 3));
        ((FragmentAdditionalInformationBinding) getViewBinding()).dateInput.setDatePickerOnChangeListener(new AdditionalInformationEventHandler(this, 4));
    }
    @Override
    public final Function3 getViewBindingFactory() {
        return this.scopeProvider;
    }
    @Override
    public final void onRetryAction() {
        new HomeNavigator().openHome(requireContext());
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeResults();
    }
    @Override
    public final HeaderMode getHeaderType() {
        return this.headerType3;
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        this.headerType3 = headerMode;
    }

    @Override
    public final SignUpViewModel3 getViewModel() {
        return createViewModel();
    }

    public final SignUpViewModel3 createViewModel() {
        return (SignUpViewModel3) this.viewModelLazy4.getValue();
    }
    @Override
    public final void navigateBack() {
        // Pops the top destination of this fragment's NavController; nothing is popped when the
        // stack has no earlier entry.
        NavHostFragment.findNavController(this).popBackStack();
    }


}
