/*
 * Starts the app by subscribing to the main view model's state. It then either forwards an
 * END_CHARGE notification to NotificationActivity or starts two loads in the view model's scope,
 * and in both cases loads a local HTML page into a web view that has a JavaScript bridge. The view
 * model is resolved lazily through Koin on the first getViewModel call and is shared by initViews
 * and onRequestPermissionsResult, which passes one request code on as a redirection check.
 * initViews reads the web view from the binding built by createBinding.
 */
package com.draririo.ev.msp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.foundation.b_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.binding3.WebViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.home.state.DelegatingObserver;
import app.home.state.WebViewHandler;
import app.main.BrowserInfoBridge;
import app.maintenance.ComponentResolver;
import app.ui2.BaseActivity;
import app.viewmodel.MainViewModel;
import app.viewmodel.PlanRefresher;
import app.viewmodel.PurchaseFetchSuspend;

import com.draririo.ev.msp.slms.R;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.BuildersKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.viewbinding.ViewBinding;

public final class SplashActivity extends BaseActivity implements CoroutineScope {

    public final Lazy binding2;

    public final Lazy viewModel;
    public static final int DEFAULT_VALUE = 0;
    public SplashActivity() {

        // SYNCHRONIZED lets only one thread run the initializer, so every reader gets the same
        // instance.
        this.binding2 = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 1));
        // NONE uses no lock: the Koin lookup runs on the first getViewModel call, and later calls
        // reuse its result.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(MainViewModel.class), null, this, null, null, null).getValue());
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        return Dispatchers.getMain().plus(JobKt.Job(null));
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }


    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // i is set to each view's ID just before that view is checked, so a failed lookup names
        // that view. The guidelines and image only have to exist, and only the web view goes into
        // the binding.
        int i = R.id.activitySplashBottomGuideline;
        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.activitySplashBottomGuideline)) != null) {
            i = R.id.activitySplashIv;
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.activitySplashIv)) != null) {
                i = R.id.activitySplashLeftGuideline;
                if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.activitySplashLeftGuideline)) != null) {
                    i = R.id.activitySplashRightGuideline;
                    if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.activitySplashRightGuideline)) != null) {
                        i = R.id.activitySplashTopGuideline;
                        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.activitySplashTopGuideline)) != null) {
                            i = R.id.hided_wv;
                            WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.hided_wv);
                            if (webView != null) {
                                return new WebViewBinding((ConstraintLayout) inflate, webView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews(Bundle bundle) {
        // The state observer is registered before any load starts. With the activity as lifecycle
        // owner, it receives updates only while the activity is started.
        LiveData state = getViewModel().state;
        b_2 eventObserver = new b_2(22,this);
        state.observe(this,new DelegatingObserver(2, eventObserver));
        Bundle arguments = getIntent()!=null?getIntent().getExtras():null;
        // An end-of-charge notification opens its own screen instead of loading the data.
        boolean openedNotification = false;
        if (arguments != null){
            // Intrinsics.areEqual is null-safe, so a missing type or missing extras take the load
            // path.
            String type = getIntent()!=null&&getIntent().getExtras()!=null? getIntent().getExtras().getString("type"):null;
            if (Intrinsics.areEqual(type,"END_CHARGE")){
                Intent intent = new Intent(this,NotificationActivity.class);
                // All extras are copied, not just the type, so NotificationActivity can read the
                // title and body from them.
                intent.putExtras(arguments);
                startActivity(intent);
                openedNotification = true;
            }
        }

        if (!openedNotification) {
            MainViewModel mainViewModel = getViewModel();
            // The two loads run concurrently in the view model's scope, so they are cancelled when
            // the view model is cleared, not when the activity is. Neither waits for the other, so
            // their order of completion is not fixed.
            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new PlanRefresher(mainViewModel).refresh(c));
            MainViewModel mainViewModel1 = getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new PurchaseFetchSuspend(mainViewModel1).execute(c));
        }

        ((WebViewBinding)getBinding()).webView.getSettings().setJavaScriptEnabled(true);
        ((WebViewBinding)getBinding()).webView.addJavascriptInterface(new BrowserInfoBridge(), "Android");
        ((WebViewBinding)getBinding()).webView.setWebViewClient(new WebViewHandler(0,this));
        ((WebViewBinding)getBinding()).webView.loadUrl("file:///android_asset/browserInfo.html");


    }


    @Override
    public final void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            Intrinsics.checkNotNullParameter(grantResults, "grantResults");
            // The superclass handles every request code first, and only code 123 goes on to the
            // view model's redirection check.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == 123){
                getViewModel().checkRedirection();
            }

    }
}
