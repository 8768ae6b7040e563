/*
 * Full-screen maintenance screen: it checks that its header and content views exist, titles the
 * header with the app name and ignores the back button.
 */
package com.draririo.ev.msp.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui2.BaseActivity;

import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.EmptySectionView;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import androidx.viewbinding.ViewBindings;

import databinding.FavoriteMenuBinding;
import databinding.MaintenanceBinding;

import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.viewbinding.ViewBinding;

public final class AppMaintenanceActivity extends BaseActivity implements CoroutineScope {

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Each call returns the main dispatcher plus a new SupervisorJob. Coroutines launched
        // through separate reads of this context therefore share no parent job, and a failure in
        // one does not cancel another.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return (Dispatchers.getMain()).plus(SupervisorKt.SupervisorJob(null));
    }

    @Override
    public final ViewBinding createBinding() {
        View inflater = getLayoutInflater().inflate(R.layout.activity_app_maintenance, null, false);
        ConstraintLayout root = (ConstraintLayout)inflater;
        // Each required child is looked up in turn. The first one missing raises
        // NullPointerException naming its resource id.
        View headerView = ViewBindings.findChildViewById(inflater, R.id.notificationActivityHeaderView);
        if (headerView != null) {
            FavoriteMenuBinding binding = FavoriteMenuBinding.bind(headerView);
            EmptySectionView emptySectionView = (EmptySectionView)ViewBindings.findChildViewById(inflater, R.id.notificationActivityView);
            if (emptySectionView != null) {
                return new MaintenanceBinding(root, binding);
            } else {
                throw (new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(R.id.notificationActivityView))));
            }
        }
        else {
            throw (new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(R.id.notificationActivityHeaderView))));
        }
    }

    @Override
    public final void initViews(Bundle bundle) {
        ((AppCompatTextView)((MaintenanceBinding)this.getBinding()).notificationActivityHeaderView.headerTitle).setText(this.getString(R.string.app_name));
    }

    /**
     * Left empty and without a super call, so the back button neither finishes this screen nor
     * navigates away from it.
     */
    @Override
    public final void onBackPressed() {
    }
}
