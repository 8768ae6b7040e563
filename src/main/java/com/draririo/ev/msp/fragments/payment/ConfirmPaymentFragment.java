/*
 * Hosts a WebView that loads a payment or mandate page and turns the redirect it ends on into a
 * result. onViewCreated reads the start URL and a from-activity flag from the arguments, enables
 * JavaScript and DOM storage, and installs a WebViewHandler holding this fragment. The static
 * handleRedirect sorts a URI into a payment redirect, a mandate redirect, a web link or some other
 * scheme. Results go back as the host activity's result when isFromActivity is set, or otherwise
 * as a fragment argument followed by a pop of the back stack. onResume also finishes with a
 * payment result when the activity was launched with a data URI, and onCreate and onStop switch
 * the window's soft-input mode.
 */
package com.draririo.ev.msp.fragments.payment;

import android.app.Activity;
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

import java.net.URISyntaxException;

import androidx.fragment.app.Fragment;

import app.charging.uimodel.AuthorisationPayment;

import kotlin.jvm.internal.Intrinsics;

import extensions.ViewExtensions;

import app.home.state.WebViewHandler;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import app.binding3.WebViewBinding2;

import androidx.navigation.fragment.NavHostFragment;

public final class ConfirmPaymentFragment extends Fragment {
    /**
     * Assigned only in onCreateView and read through getBinding, which throws while it is still
     * unset.
     */
    public WebViewBinding2 binding;
    /**
     * Set in onViewCreated from the arguments, false when there are none; handleRedirect uses it
     * to choose between the activity result and navigation.
     */
    public boolean isFromActivity;

    /**
     * Returns true only when a non-web URI was handed to startActivitySafely or could not be
     * parsed at all; both redirect branches and plain http or https URIs return false, even when a
     * redirect has just finished the screen.
     */
    public static final boolean handleRedirect(
            ConfirmPaymentFragment fragment, Uri uri) {
        boolean handled = false;

        String startUri =
                "app://redirect.example";

        String uriText =
                uri.toString();

        Intrinsics.checkNotNullExpressionValue(
                uriText, "toString(...)");

        // The prefix match is case-sensitive because ignoreCase is false, so a redirect that
        // differs only in letter case falls through to the later checks.
        boolean isStartsWith =
                StringsKt.startsWith(
                        uriText, startUri, false);

        if (isStartsWith) {
            String params = "preAuthorizationId";
            String s1 = uri.getQueryParameter(params);

            String orderIdParam = "orderId";
            String s2 = uri.getQueryParameter(orderIdParam);

            String code = "code";
            String codeArg = uri.getQueryParameter(code);

            String transactionIdParam = "transactionId";
            String val = uri.getQueryParameter(transactionIdParam);

            AuthorisationPayment authorisationPayment = null;
            // A payment result is built only if preAuthorizationId or transactionId is present; a
            // redirect carrying only orderId and code yields null, and that null is still stored
            // under the result key.
            if (s1 != null || val != null) {
                authorisationPayment = new AuthorisationPayment(s1, s2, codeArg, val);
            }

            // From-activity flow: the intent becomes the activity's result and the activity
            // finishes; each getActivity call is null-checked because the fragment may already be
            // detached.
            if (fragment.isFromActivity) {
                Intent localIntent = new Intent();
                localIntent.putExtra("ConfirmPaymentAuthorizationArg", authorisationPayment);
                Activity localFragmentActivity = fragment.getActivity();
                if (localFragmentActivity != null) {
                    localFragmentActivity.setResult(Activity.RESULT_OK, localIntent);
                }
                Activity localFragmentActivity2 = fragment.getActivity();
                if (localFragmentActivity2 != null)
                    localFragmentActivity2.finish();
            } else {
                // Navigation flow: the payload goes to ViewExtensions.putArgument under the same
                // key the activity path uses, and then this destination is popped.
                ViewExtensions.putArgument(fragment, "ConfirmPaymentAuthorizationArg",
                                authorisationPayment);

                NavHostFragment.findNavController(fragment).popBackStack();
            }
        } else {
            String mandateId =
                    "https://redirect.example";

            String mandateUrl =
                    uri.toString();

            Intrinsics.checkNotNullExpressionValue(
                    mandateUrl, "toString(...)");

            boolean isUrlStartsWithMandateId =
                    StringsKt.startsWith(
                            mandateUrl, mandateId, false);

            // A mandate redirect carries only MandateId, which is null when absent, and returns it
            // under its own key by the same two routes as the payment case.
            if (isUrlStartsWithMandateId) {
                String param = "MandateId";
                String mandateArg = uri.getQueryParameter(param);

                if (fragment.isFromActivity) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("ConfirmIbanMandateArg", mandateArg);
                    Activity localFragmentActivity2 = fragment.getActivity();
                    if (localFragmentActivity2 != null) {
                        localFragmentActivity2.setResult(Activity.RESULT_OK, intent2);
                    }
                    Activity localFragmentActivity3 = fragment.getActivity();
                    if (localFragmentActivity3 != null)
                        localFragmentActivity3.finish();
                } else {
                    ViewExtensions.putArgument(fragment, "ConfirmIbanMandateArg",
                                    mandateArg);

                    NavHostFragment.findNavController(fragment).popBackStack();
                }
            } else {
                String http = "http";
                String scheme = "https";

                String localScheme = uri.getScheme();
                // equals is called on the constant, so a URI with no scheme passes null and fails
                // both the https and the http checks instead of throwing.
                boolean isScheme = scheme.equals(localScheme);

                // http and https links skip this block entirely and leave handled false.
                if (!isScheme) {
                    String uriScheme = uri.getScheme();
                    isScheme = http.equals(uriScheme);

                    if (!isScheme) {
                        String intentUri =
                                uri.toString();

                        Intent intent;
                        try {
                            // URI_INTENT_SCHEME parses the whole string, including intent: URIs,
                            // into an Intent with its action, data and extras.
                            intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
                        } catch (URISyntaxException e) {
                            // A malformed non-web URI is consumed without opening anything.
                            return true;
                        }
                        // Web content must not target explicit components or selectors.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The browsable and default categories restrict resolution to activities
                        // that declare they accept such links.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // startActivitySafely receives the prepared intent, and the URI is
                        // reported as handled.
                        ViewExtensions.startActivitySafely(fragment, intent);
                        handled = true;
                    }
                }
            }
        }

        return handled;
    }

    @Override

    
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity localFragmentActivity =
                getActivity();

        if (localFragmentActivity != null) {
            Window localWindow = localFragmentActivity.getWindow();
            if (localWindow != null) {
                // ADJUST_RESIZE makes the keyboard resize the window around the WebView rather
                // than pan it; onStop sets pan mode again.
                int value = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
                localWindow.setSoftInputMode(value);
            }
        }
    }

    @Override

    
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout rootView = null;

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View onCreateView =
                inflater.inflate(
                        R.layout.fragment_confirm_payment, container, false);

        int id = R.id.confirm_wv;
        // The binding is built by hand: if no WebView exists under confirm_wv, inflation ends in a
        // NullPointerException that names the missing resource.
        WebView webView =
                (WebView)ViewBindings.findChildViewById(onCreateView, id);

        if (webView != null) {
            binding = new WebViewBinding2((ConstraintLayout)onCreateView, webView, 0);
            rootView = getBinding().rootView;
            Intrinsics.checkNotNullExpressionValue(
                    rootView, "getRoot(...)");
        } else {
            String id2 = onCreateView.getResources().getResourceName(id);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(id2));
        }

        return rootView;
    }

    @Override

    
    public final void onStop() {
        super.onStop();

        Activity localFragmentActivity =
                getActivity();

        if (localFragmentActivity != null) {
            Window localWindow = localFragmentActivity.getWindow();
            if (localWindow != null) {
                int value = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
                localWindow.setSoftInputMode(value);
            }
        }
    }

    @Override

    
    public final void onPause() {
        // The WebView is paused before the fragment's own onPause; getBinding throws if the view
        // was never created.
        WebView webView = getBinding().webView;
        webView.onPause();

        super.onPause();
    }

    @Override

    
    public final void onResume() {
        // The WebView resumes before super.onResume, the reverse of the order in onPause.
        WebView webView = getBinding().webView;
        webView.onResume();

        super.onResume();

        Activity localFragmentActivity =
                getActivity();

        if (localFragmentActivity != null) {
            Intent intent = localFragmentActivity.getIntent();
            if (intent != null) {
                // Any data URI on the launching intent finishes the activity with a payment result
                // built under the same null rule as handleRedirect, without checking the URI's
                // prefix or isFromActivity.
                Uri localUri = intent.getData();
                if (localUri != null) {
                    String params = "preAuthorizationId";
                    String s1 = localUri.getQueryParameter(params);
                    String orderIdParam = "orderId";
                    String s2 = localUri.getQueryParameter(orderIdParam);

                    String code = "code";
                    String codeArg = localUri.getQueryParameter(code);

                    String transactionIdParam = "transactionId";
                    String val = localUri.getQueryParameter(transactionIdParam);

                    AuthorisationPayment authorisationPayment = null;
                    if (s1 != null || val != null) {
                        authorisationPayment = new AuthorisationPayment(s1, s2, codeArg, val);
                    }

                    Intent intent2 = new Intent();
                    intent2.putExtra("ConfirmPaymentAuthorizationArg", authorisationPayment);
                    Activity localFragmentActivity2 = getActivity();
                    if (localFragmentActivity2 != null)
                        localFragmentActivity2.setResult(Activity.RESULT_OK, intent2);

                    Activity localFragmentActivity3 = getActivity();
                    if (localFragmentActivity3 != null)
                        localFragmentActivity3.finish();
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String url = null;
        Intrinsics.checkNotNullParameter(view, "view");

        ConfirmPaymentFragment paymentFragment = this;

        Bundle localBundle1 = paymentFragment.getArguments();
        if (localBundle1 != null) {
            String paramsArg = "ConfirmPaymentUrlArg";
            url = localBundle1.getString(paramsArg);
        }

        Bundle localBundle2 = paymentFragment.getArguments();
        if (localBundle2 != null) {
            boolean param = false;
            String paramAnother = "ConfirmPaymentIsFromActivityArg";
            // getBoolean returns false when the key is missing, which matches the default used
            // when there are no arguments.
            param = localBundle2.getBoolean(paramAnother);
            paymentFragment.isFromActivity = param;
        } else
            paymentFragment.isFromActivity = false;

        // Without a URL there is nothing to load, so the screen pops itself off the back stack.
        if (url != null) {
            WebSettings settings = paymentFragment.getBinding().webView.getSettings();
            settings.setJavaScriptEnabled(true);
            WebSettings localWebSettings2 = paymentFragment.getBinding().webView.getSettings();
            localWebSettings2.setDomStorageEnabled(true);
            WebViewBinding2 fragmentConfirmPaymentBinding3 = paymentFragment.getBinding();

            WebViewHandler handler7 = new WebViewHandler(1, paymentFragment);
            // The client is installed before loadUrl, so the first page load already goes through
            // it.
            fragmentConfirmPaymentBinding3.webView.setWebViewClient(handler7);
            paymentFragment.getBinding().webView.loadUrl(url);
        } else {
            NavHostFragment.findNavController(paymentFragment).popBackStack();
        }
    }

    /**
     * Throws an uninitialized-property exception naming _binding when onCreateView has not run;
     * the return after it is never reached.
     */
    public final WebViewBinding2 getBinding() {
        WebViewBinding2 localObject = binding;
        if (localObject != null)
            return localObject;
        Intrinsics.throwUninitializedPropertyAccessException("_binding");
        return null;
    }
}
