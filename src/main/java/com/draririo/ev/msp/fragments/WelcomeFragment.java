/*
 * Runs the welcome screen: four tutorial pages in a view pager with tab indicators, plus buttons
 * to create an account, log in, or continue without an account or connection. The fragment has its
 * own main-thread coroutine scope, exposed through CoroutineScope. That scope runs
 * WelcomeButtonsUpdate whenever the online state is known or changes, and it is cancelled in
 * onDestroy. The two continue buttons start HomeActivity in a fresh task, while the account and
 * login buttons navigate within the nav graph. Back finishes the activity.
 */
package com.draririo.ev.msp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import adapters.TutorialAdapter;

import app.ui2.BaseFragment;
import app.ui2.BaseViewModel;
import app.ui2.NetworkAwareActivity;

import com.draririo.ev.msp.activities.HomeActivity;

import app.binding3.FragmentWelcomeBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import app.ui3.WelcomeBindingInflater;
import app.ui3.WelcomeButtonsUpdate;

import kotlinx.coroutines.CoroutineScopeKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import callbacks.NetworkAwareFragment;

import androidx.navigation.fragment.NavHostFragment;

import tutorial.TutorialItem;

import app.viewmodel.LandingViewModel;

public final class WelcomeFragment extends BaseFragment<FragmentWelcomeBinding, LandingViewModel> implements View.OnClickListener, NetworkAwareFragment, CoroutineScope {
    public static final int $stable;
    /**
     * MainScope gives a SupervisorJob on the main dispatcher, and launch(this, ...) calls use it
     * through getCoroutineContext.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public final WelcomeBindingInflater pageInfo = WelcomeBindingInflater.INSTANCE;
    public final Lazy viewModel$delegate;

    static {
        $stable = 0;
    }

    public WelcomeFragment() {
        viewModel$delegate = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(LandingViewModel.class), null, () -> this, null, null, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (LandingViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return this.pageInfo;
    }

    /**
     * All four buttons share this fragment as their click listener and are told apart by view id
     * in onClick.
     */
    @Override
    public final void onViewBindingReady(Bundle bundle) {
        ((FragmentWelcomeBinding) getViewBinding()).createAccountButton.setOnClickListener(this);
        ((FragmentWelcomeBinding) getViewBinding()).logMeButton.setOnClickListener(this);
        ((FragmentWelcomeBinding) getViewBinding()).continueWithoutAccountButton.setOnClickListener(this);
        // Paint flag 8 underlines the text
        FragmentWelcomeBinding binding = (FragmentWelcomeBinding) getViewBinding();
        // The flag is ORed in, keeping this button's other paint flags. The
        // continue-without-account button below instead has its flags replaced by the underline
        // flag alone.
        int flags = ((FragmentWelcomeBinding) getViewBinding()).continueWithoutConnexionButton.getPaintFlags() | 8;
        binding.continueWithoutConnexionButton.setPaintFlags(flags);
        ((FragmentWelcomeBinding) getViewBinding()).continueWithoutConnexionButton.setOnClickListener(this);
        ((FragmentWelcomeBinding) getViewBinding()).continueWithoutAccountButton.setPaintFlags(8);

        FragmentActivity activity = requireActivity();
        // The initial online state is read only from a NetworkAwareActivity; under any other
        // activity, the buttons wait for onNetworkChanged.
        if (activity instanceof NetworkAwareActivity) {
            boolean isOnline = ((NetworkAwareActivity) activity).isOnline;
            BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, new WelcomeButtonsUpdate(this, isOnline, null));
        }
        Context context = requireContext();
        // A fixed order of four pages, each pairing a drawable with its text.
        List tutorialList = CollectionsKt.listOf(new TutorialItem[]{new TutorialItem(context, com.draririo.ev.msp.slms.R.drawable.ic_tutorial_visual_1, com.draririo.ev.msp.slms.R.string.tutorial_visual_1),
                new TutorialItem(context, com.draririo.ev.msp.slms.R.drawable.ic_tutorial_visual_2, com.draririo.ev.msp.slms.R.string.tutorial_visual_2),
                new TutorialItem(context, com.draririo.ev.msp.slms.R.drawable.ic_tutorial_visual_3,
                com.draririo.ev.msp.slms.R.string.tutorial_visual_3),
                new TutorialItem(context, com.draririo.ev.msp.slms.R.drawable.ic_tutorial_visual_4,
                com.draririo.ev.msp.slms.R.string.tutorial_visual_4)});
        TutorialAdapter tutorialAdapter = new TutorialAdapter(tutorialList);
        ((FragmentWelcomeBinding) getViewBinding()).viewPager.setAdapter(tutorialAdapter);
        FragmentWelcomeBinding tabBinding = (FragmentWelcomeBinding) getViewBinding();
        FragmentWelcomeBinding pagerBinding = (FragmentWelcomeBinding) getViewBinding();
        // autoRefresh is false, so the tabs are not rebuilt if the adapter's data changes; the
        // list built here never changes after creation.
        tabBinding.tabLayout.setupWithViewPager(pagerBinding.viewPager, false);
    }

    @Override
    public final void onDestroy() {
        // The scope is cancelled once the fragment is destroyed.
        super.onDestroy();
        // Cancelling stops any pending WelcomeButtonsUpdate. The cancelled scope cannot start new
        // jobs, so onNetworkChanged calls after this do nothing.
        CoroutineScopeKt.cancel(this, null);
    }

    @Override
    public final void onNetworkChanged(boolean isOnline) {
        // Dispatching to the main thread lets this callback be invoked from any thread.
        BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, new WelcomeButtonsUpdate(
                this,
                isOnline,
                null
        )
        );
    }

    @Override
    public final void navigateBack() {
        // getActivity is null once the fragment is detached, in which case back does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case com.draririo.ev.msp.slms.R.id.fragmentWelcomeContinueWithoutAccountBt:
            case com.draririo.ev.msp.slms.R.id.fragmentWelcomeContinueWithoutConnexionBt:
                // NEW_TASK with CLEAR_TASK removes the current task's activities, so back from
                // HomeActivity does not return to this screen.
                Intent intent = new Intent(requireContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                return;
            case com.draririo.ev.msp.slms.R.id.fragmentWelcomeCreateAccountBt:
                NavHostFragment.findNavController(this).navigate(com.draririo.ev.msp.slms.R.id.action_welcomeFragment_to_signupFragment, null, null);
                return;
            case com.draririo.ev.msp.slms.R.id.fragmentWelcomeLogMeBt:
                NavHostFragment.findNavController(this).navigate(com.draririo.ev.msp.slms.R.id.action_welcomeFragment_to_loginFragment, null, null);
                return;
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }
}
