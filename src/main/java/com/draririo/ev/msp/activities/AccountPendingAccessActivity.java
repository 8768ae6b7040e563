/*
 * Shows the pending-account flow in a navigation host whose start screen and start arguments come
 * from the launching intent. It opens a payment confirmation screen when the intent names one of
 * the two confirm-payment fragments, and the pending-access screen otherwise. The graph is
 * inflated and configured in initViews. onPrepareState later pushes a notification bottom sheet
 * onto the same controller.
 */
package com.draririo.ev.msp.activities;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui2.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.Navigation;
import com.draririo.ev.msp.fragments.payment.ConfirmPaymentFragment;
import com.draririo.ev.msp.fragments.payment.FiservConfirmPaymentFragment;
import com.draririo.ev.msp.slms.R;

import app.binding3.ContainerBinding;

import java.io.Serializable;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;

import androidx.viewbinding.ViewBinding;

public final class AccountPendingAccessActivity extends BaseActivity {
    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent. The root must be the RelativeLayout that the binding wraps,
        // or the cast below fails.
        View root = getLayoutInflater().inflate(R.layout.activity_account_pending_access, null, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new ContainerBinding((RelativeLayout) root, 1);
    }

    @Override
    public final void initViews(Bundle bundle) {
        NavController navController = Navigation.findNavController(this, R.id.nav_account_pending_access);
        NavInflater navInflater = navController.getNavInflater();
        Intrinsics.checkNotNullExpressionValue(navInflater, "getNavInflater(...)");
        NavGraph navGraph = navInflater.inflate(R.navigation.account_pending_access_graph);
        Integer integer = null;
        int destinationId;
        // Start destination rules: no extras, no extraFragmentName, or a name matching neither
        // payment fragment all fall back to accountPendingAccessFragment. For example, an
        // extraFragmentName equal to FiservConfirmPaymentFragment's class name sets integer to
        // confirmPaymentFiservFragmentPending, and that becomes the start.
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            String string = extras.getString("extraFragmentName");
            if (string == null) {
                destinationId = R.id.accountPendingAccessFragment;
            } else {
                if (Intrinsics.areEqual(string, ConfirmPaymentFragment.class.getName())) {
                    integer = R.id.confirmPaymentFragmentPending;
                } else if (Intrinsics.areEqual(string, FiservConfirmPaymentFragment.class.getName())) {
                    integer = R.id.confirmPaymentFiservFragmentPending;
                }
                if (integer != null) {
                    destinationId = integer;
                } else {
                    destinationId = R.id.accountPendingAccessFragment;
                }
            }
        } else {
            destinationId = R.id.accountPendingAccessFragment;
        }
        // Must be set before setGraph, which opens the start destination.
        navGraph.setStartDestination(destinationId);
        // Start arguments for the chosen destination. Keys absent from the intent are left out of
        // the bundle rather than stored as null.
        Bundle bundle2 = new Bundle();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle intentExtras = intent.getExtras();
            if (intentExtras != null) {
                String string = intentExtras.getString("extraConfirmPaymentUrl");
                if (string != null) {
                    bundle2.putString("ConfirmPaymentUrlArg", string);
                    // Set only together with the URL, to mark that the URL came from the launching
                    // activity.
                    bundle2.putBoolean("ConfirmPaymentIsFromActivityArg", true);
                }
            }
        }
        Intent intent2 = getIntent();
        if (intent2 != null) {
            Bundle extras2 = intent2.getExtras();
            if (extras2 != null) {
                Serializable serializable = extras2.getSerializable("ConfirmPaymentFiservFormArg");
                if (serializable != null) {
                    bundle2.putSerializable("ConfirmPaymentFiservFormArg", serializable);
                }
            }
        }
        // The controller then opens the start destination with bundle2 as its arguments.
        navController.setGraph(navGraph, bundle2);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces what getIntent returns for later reads. The graph already set in initViews is
        // not rebuilt here.
        setIntent(intent);
    }

    @Override
    public final void onPrepareState(Bundle bundle) {
        NavController navController = Navigation.findNavController(this, R.id.nav_account_pending_access);
        NavDestination navDestination = navController.getCurrentDestination();
        // Navigates only when the sheet is not already the current destination, so repeated calls
        // do not stack a second copy. The bundle becomes the sheet's arguments.
        if (navDestination == null || navDestination.getId() != R.id.notificationBottomSheetPendingAccess) {
            navController.navigate(R.id.notificationBottomSheetPendingAccess, bundle, null);
        }
    }
}
