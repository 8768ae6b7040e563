package com.draririo.ev.msp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import adapters.TutorialAdapter;

import base.BaseFragment;
import app.ui2.BaseViewModel;
import app.ui2.NetworkAwareActivity;

import com.draririo.ev.msp.activities.HomeActivity;

import databinding.WelcomeBinding;

import extensions.CoroutineLauncher;

import fragmentsupport.ViewModelLazyFunction;
import fragmentsupport.ViewModelOwnerProvider;
import app.ui3.WelcomeBindingInflater;
import app.ui3.WelcomeButtonsUpdate;

import helpers.ChannelUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import listeners.ConsentListener;

import support.FontProviderHelper;

import tutorial.TutorialItem;

import app.viewmodel.LandingViewModel;

/**
 * Landing screen with a tutorial pager and sign-up, login and offline entry points; it also serves
 * as its own coroutine scope.
 */
public final class WelcomeFragment extends BaseFragment<WelcomeBinding, LandingViewModel> implements View.OnClickListener, ConsentListener, CoroutineScope {
    public static final int $stable;
    public final CoroutineScope scope = ChannelUtils.createScope();
    public final WelcomeBindingInflater pageInfo = WelcomeBindingInflater.INFLATER;
    public final Lazy viewModel$delegate;

    static {
        $stable = 0;
    }

    public WelcomeFragment() {
        ViewModelOwnerProvider viewmodelowner = new ViewModelOwnerProvider(this, 7);
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyFunction(this, viewmodelowner, null, 7));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Coroutines launched on this fragment use the scope from ChannelUtils, not the lifecycle
        // scope.
        return scope.getCoroutineContext();
    }

    @Override
    public final BaseViewModel createViewModel() {
        return (LandingViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return this.pageInfo;
    }

    @Override
    public final void onViewBindingReady(Bundle bundle) {
        ((WelcomeBinding) getViewBinding()).createAccountButton.setOnClickListener(this);
        ((WelcomeBinding) getViewBinding()).logMeButton.setOnClickListener(this);
        ((WelcomeBinding) getViewBinding()).continueWithoutAccountButton.setOnClickListener(this);
        // Paint flag 8 underlines the text
        WelcomeBinding binding = (WelcomeBinding) getViewBinding();
        int flags = ((WelcomeBinding) getViewBinding()).continueWithoutConnexionButton.getPaintFlags() | 8;
        binding.continueWithoutConnexionButton.setPaintFlags(flags);
        ((WelcomeBinding) getViewBinding()).continueWithoutConnexionButton.setOnClickListener(this);
        ((WelcomeBinding) getViewBinding()).continueWithoutAccountButton.setPaintFlags(8);

        FragmentActivity activity = requireActivity();
        // The buttons are only updated from the online state when the host is a
        // NetworkAwareActivity.
        if (activity instanceof NetworkAwareActivity) {
            boolean isOnline = ((NetworkAwareActivity) activity).isOnline;
            CoroutineLauncher.launch(this, Dispatchers.getMain(), 0, new WelcomeButtonsUpdate(this, isOnline, null), 2);
        }
        Context context = requireContext();
        List tutorialList = CoroutineLauncher.listOf(new TutorialItem[]{new TutorialItem(context, 2131165497, com.draririo.ev.msp.slms.R.string.tutorial_visual_1),
                new TutorialItem(context, 2131165498, com.draririo.ev.msp.slms.R.string.tutorial_visual_2),
                new TutorialItem(context, com.draririo.ev.msp.slms.R.drawable.ic_tutorial_visual_3,
                com.draririo.ev.msp.slms.R.string.tutorial_visual_3),
                new TutorialItem(context, com.draririo.ev.msp.slms.R.drawable.ic_tutorial_visual_4,
                com.draririo.ev.msp.slms.R.string.tutorial_visual_4)});
        TutorialAdapter tutorialAdapter = new TutorialAdapter(tutorialList);
        ((WelcomeBinding) getViewBinding()).viewPager.setAdapter(tutorialAdapter);
        WelcomeBinding tabBinding = (WelcomeBinding) getViewBinding();
        WelcomeBinding pagerBinding = (WelcomeBinding) getViewBinding();
        // false: the tabs do not refresh automatically when the adapter changes.
        tabBinding.tabLayout.setupWithViewPager(pagerBinding.viewPager, false);
    }

    @Override
    public final void P() {
        // The flag is set before the session check runs.
        g0 = true;
        ChannelUtils.checkSession(this, null);
    }

    @Override
    public final void onConsentChanged(boolean isOnline) {
        // The update runs on the main dispatcher because WelcomeButtonsUpdate changes the views.
        CoroutineLauncher.launch(this, Dispatchers.getMain(), 0, new WelcomeButtonsUpdate(
                this,
                isOnline,
                null
        ), 2
        );
    }

    @Override
    public final void navigateBack() {
        Activity activity = getActivity();
        if (activity != null) {
            // Back finishes the activity, because the welcome screen is the root of this flow.
            activity.finish();
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case com.draririo.ev.msp.slms.R.id.fragmentWelcomeContinueWithoutAccountBt:
            case com.draririo.ev.msp.slms.R.id.fragmentWelcomeContinueWithoutConnexionBt:
                Intent intent = new Intent(requireContext(), HomeActivity.class);
                // These flags are applied when HomeActivity is started from either offline path.
                intent.setFlags(268468224);
                startActivity(intent);
                return;
            case com.draririo.ev.msp.slms.R.id.fragmentWelcomeCreateAccountBt:
                FontProviderHelper.findNavController(this).navigate(com.draririo.ev.msp.slms.R.id.action_welcomeFragment_to_signupFragment, null, null);
                return;
            case com.draririo.ev.msp.slms.R.id.fragmentWelcomeLogMeBt:
                FontProviderHelper.findNavController(this).navigate(com.draririo.ev.msp.slms.R.id.action_welcomeFragment_to_loginFragment, null, null);
                return;
            default:
                return;
        }
    }
}
