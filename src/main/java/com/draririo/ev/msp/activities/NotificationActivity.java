/*
 * Shows a one-card message screen with a battery icon and a title and body taken from the
 * launching intent's extras, which SplashActivity forwards when a notification's type is
 * END_CHARGE. createBinding inflates the layout and fails fast if the header or the message
 * section is missing. initViews then fills the header title, the card and its two buttons, and
 * subscribes to the section's UI events for the activity's lifecycle. The activity is also a
 * coroutine scope that runs on the main dispatcher.
 */
package com.draririo.ev.msp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.foundation.b_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.binding3.CardBinding;
import app.binding3.EmptySectionBinding;
import databinding.FavoriteMenuBinding;
import kotlin.jvm.internal.Intrinsics;
import app.home.state.DelegatingObserver;
import app.ui2.BaseActivity;

import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.EmptySectionView;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import androidx.viewbinding.ViewBindings;

import extensions.ViewExtensions;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.viewbinding.ViewBinding;

public final class NotificationActivity extends BaseActivity implements CoroutineScope {

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        return Dispatchers.getMain().plus(JobKt.Job(null));
    }

    @Override
    public final void initViews(Bundle bundle) {
        ((AppCompatTextView) (((EmptySectionBinding)getBinding()).header.headerTitle)).setText(getString(R.string.settings_notification_title));

        EmptySectionView emptySectionView = ((EmptySectionBinding)getBinding()).emptySection;
        // If the binding holds no section view, the thrown exception names the label passed to
        // this null check.
        Intrinsics.checkNotNullExpressionValue(emptySectionView, "notificationActivityView");
        Integer iconRes = Integer.valueOf(R.drawable.ic_battery);
        // The title and the body are read the same way: a missing intent, an intent without
        // extras, or a missing key all give null.
        Intent intent = getIntent();
        BaseBundle extras;
        String title;
        if (intent != null && (extras = intent.getExtras()) != null) {
            title = extras.getString("title");
        } else {
            title = null;
        }
        Intent intent1 = getIntent();
        BaseBundle extras1;
        String body;
        if (intent1 != null && (extras1 = intent1.getExtras()) != null) {
            body = extras1.getString("body");
        } else {
            body = null;
        }
        Integer closeText = R.string.close;
        int unset = EmptySectionView.UNSET;
        CardBinding sectionBinding = emptySectionView.binding;
        // The icon, title and body are each applied only when non-null, so a null leaves whatever
        // the layout itself shows.
        if (iconRes != null) {
            int iconResId = iconRes.intValue();
            ((AppCompatImageView) sectionBinding.iconView).setImageResource(iconResId);
        }
        if (title != null) {
            ((AppCompatTextView) sectionBinding.titleView).setText(title);
        }
        if (body != null) {
            ((AppCompatTextView) sectionBinding.textView).setText(body);
        }
        AppCompatButton continueButton = (AppCompatButton) sectionBinding.primaryButton;
        Intrinsics.checkNotNullExpressionValue(continueButton, "emptySectionViewContinueBt");
        Context context = emptySectionView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The primary button gets the close label, while the second button is handed a null
        // resource instead of a string ID.
        ViewExtensions.setButtonTextRes(continueButton, closeText, context);
        AppCompatButton secondButton = (AppCompatButton) sectionBinding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(secondButton, "emptySectionViewSecondBt");
        Context context1 = emptySectionView.getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
        ViewExtensions.setButtonTextRes(secondButton, null, context1);

        // With the activity as lifecycle owner, events arrive only while it is started, and the
        // observer is dropped when the activity is destroyed.
        LiveData uiEmptySectionViewEvent = ((EmptySectionBinding)getBinding()).emptySection.getUiEmptySectionViewEvent();
        b_2 eventHandler = new b_2(21, this);
        uiEmptySectionViewEvent.observe(this, new DelegatingObserver(1, eventHandler));
    }

    @Override
    public final ViewBinding createBinding() {
        // The view is inflated without a parent, and its root is the ConstraintLayout that the
        // binding wraps.
        View viewInflate = getLayoutInflater().inflate(R.layout.fragment_notification_page, null, false);
        ConstraintLayout layout = (ConstraintLayout) viewInflate;
        // missingId tracks the view being looked up, so the exception names the first one not
        // found: the header, or else the section view.
        int missingId = R.id.notificationActivityHeaderView;
        View headerView = ViewBindings.findChildViewById(viewInflate, R.id.notificationActivityHeaderView);
        if (headerView != null) {
            FavoriteMenuBinding header = FavoriteMenuBinding.bind(headerView);
            EmptySectionView emptySectionView = (EmptySectionView) ViewBindings.findChildViewById(viewInflate,
                    R.id.notificationActivityView);
            if (emptySectionView != null) {
                return new EmptySectionBinding(layout, header, emptySectionView);
            }
            missingId = R.id.notificationActivityView;
        }
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Back navigation is disabled on this screen.
    @Override
    public final void onBackPressed() {
    }
}
