/*
 * Hosts a WebView that shows a bundled HTML form for a card payment and returns the outcome as the
 * launching activity's result. onViewCreated takes a HashMap from the arguments and exposes it to
 * the page through a WebConfigBridge registered as the JavaScript object Android. It then installs
 * a FiservWebViewClient holding this fragment and its WebView, and loads the asset page.
 * handleResult parses a query-string payload into an UpdateOrder plus an order id and finishes the
 * activity with them. onCreate and onStop switch the soft-input mode the same way the other
 * confirm-payment screen does.
 */
package com.draririo.ev.msp.fragments.payment;

import fiserv.FiservWebViewClient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draririo.ev.msp.slms.R;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.HashMap;

import app.domain.UpdateOrder;

import kotlin.jvm.internal.Intrinsics;

import app.main.WebConfigBridge;

import androidx.viewbinding.ViewBindings;

import app.binding3.WebViewBinding2;

import androidx.navigation.fragment.NavHostFragment;

public final class FiservConfirmPaymentFragment extends Fragment {
    /**
     * Assigned only in onCreateView; getBinding throws while it is unset.
     */
    public WebViewBinding2 binding;

    public final WebViewBinding2 getBinding() {
        WebViewBinding2 localObject = this.binding;
        if (localObject != null)
            return localObject;
        Intrinsics.throwUninitializedPropertyAccessException("_binding");
        return null;
    }

    /**
     * Prefixing '?' lets Uri.parse treat the raw key-value string as a query: the data
     * oid=42&ipgTransactionId=7 becomes ?oid=42&ipgTransactionId=7, giving oid 42 and
     * ipgTransactionId 7, and any missing key yields null.
     */
    public static final void handleResult(
            FiservConfirmPaymentFragment paymentFragment, String data, String result) {
        paymentFragment.getClass();
        StringBuilder sb2 = new StringBuilder();
        sb2.append('?');
        sb2.append(data);
        Uri localUri = Uri.parse(sb2.toString());
        String params = "ipgTransactionId";
        String ipgId = localUri.getQueryParameter(params);

        String param = "oid";
        String oid = localUri.getQueryParameter(
                param);

        String hostedDataIdParam = "hosteddataid";
        String id = localUri.getQueryParameter(
                hostedDataIdParam);

        String s3 = "schemeTransactionId";
        String schemeTransactionId = localUri.getQueryParameter(s3);

        // result goes through unchanged as the UpdateOrder's second field, while oid travels
        // separately under the orderId extra.
        UpdateOrder updateOrder = new UpdateOrder(ipgId, result, schemeTransactionId, id);
        Intent localIntent = new Intent();
        localIntent.putExtra("ConfirmPaymentAuthorizationArg", updateOrder);
        localIntent.putExtra("orderId", oid);
        // There is no navigation path here: the outcome always becomes the activity result when an
        // activity is attached, and the activity is finished.
        Activity localFragmentActivity = paymentFragment.getActivity();
        if (localFragmentActivity != null)
            localFragmentActivity.setResult(Activity.RESULT_OK, localIntent);

        Activity localFragmentActivity2 = paymentFragment.getActivity();
        if (localFragmentActivity2 != null)
            localFragmentActivity2.finish();
    }

    @Override

    
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity localFragmentActivity =
                getActivity();

        if (localFragmentActivity != null) {
            Window localWindow = localFragmentActivity.getWindow();
            if (localWindow != null) {
                // ADJUST_RESIZE makes the keyboard resize the window around the form instead of
                // panning it; onStop sets pan mode again.
                int locB = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

                localWindow.setSoftInputMode(locB);
            }
        }
    }

    @Override

    
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebViewBinding2 fragmentFiservConfirmPaymentBinding = null;
        
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(
                R.layout.fragment_fiserv_confirm_payment, container, false);

        int id = R.id.confirm_wv;
        // If no WebView exists under confirm_wv, the view cannot be bound and a
        // NullPointerException names the missing resource.
        WebView webView = (WebView)ViewBindings.findChildViewById(view, id);

        if (webView != null) {
            binding = new WebViewBinding2((ConstraintLayout)view, webView, 1);

            fragmentFiservConfirmPaymentBinding = getBinding();
            ConstraintLayout localConstraintLayout =
                    fragmentFiservConfirmPaymentBinding.rootView;

            Intrinsics.checkNotNullExpressionValue(
                    (View)localConstraintLayout, "getRoot(...)");

            return (View)localConstraintLayout;
        }

        String idStr = view.getResources().getResourceName(id);

        throw new NullPointerException(
                "Missing required view with ID: ".concat(idStr));
    }

    @Override

    
    public final void onStop() {
        super.onStop();

        Activity localFragmentActivity =
                getActivity();

        if (localFragmentActivity != null) {
            Window localWindow = localFragmentActivity.getWindow();
            if (localWindow != null) {
                int locB = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
                localWindow.setSoftInputMode(locB);
            }
        }
    }

    @Override

    
    public final void onPause() {
        // The WebView pauses before the fragment's own onPause.
        WebView webView = getBinding().webView;
        webView.onPause();

        super.onPause();
    }

    @Override
    public final void onResume() {
        // Here super.onResume runs before the WebView resumes.
        super.onResume();
        getBinding().webView.onResume();
    }

    @Override

    
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle localBundle = getArguments();
        Serializable serializable = null;
        if (localBundle != null)
            serializable = localBundle.getSerializable(
                    "ConfirmPaymentFiservFormArg");

        FiservConfirmPaymentFragment paymentFragment = this;

        // Anything other than a HashMap, including a missing argument, counts as no form, and the
        // screen pops itself.
        HashMap hashMap = serializable instanceof HashMap ? (HashMap)serializable : null;
        if (hashMap != null) {
            WebSettings localWebSettings = paymentFragment.getBinding().webView.getSettings();
            localWebSettings.setJavaScriptEnabled(true);

            WebSettings settings3 = paymentFragment.getBinding().webView.getSettings();
            settings3.setDomStorageEnabled(true);

            WebViewBinding2 fragmentFiservConfirmPaymentBinding3 = paymentFragment.getBinding();
            WebViewBinding2 fragmentFiservConfirmPaymentBinding34 = getBinding();

            // The client receives both this fragment and the WebView itself.
            FiservWebViewClient fiservWebViewClient = new FiservWebViewClient(paymentFragment,
                            fragmentFiservConfirmPaymentBinding34.webView);
            fragmentFiservConfirmPaymentBinding3.webView.setWebViewClient(fiservWebViewClient);

            WebViewBinding2 fragmentFiservConfirmPaymentBinding = paymentFragment.getBinding();

            Context context = getContext();
            WebConfigBridge webConfigBridge = new WebConfigBridge(context,
                    hashMap);

            // The bridge is registered before loadUrl so the page's script can reach it as the
            // Android object from its first load.
            fragmentFiservConfirmPaymentBinding.webView.addJavascriptInterface(
                    webConfigBridge, "Android");
            paymentFragment.getBinding().webView.loadUrl("file:///android_asset/fiservForm.html");
        } else {
            NavHostFragment
                    .findNavController(paymentFragment)
                    .popBackStack();
        }
    }
}
