// Written from its callers (FiservConfirmPaymentFragment installs it on the web view that posts the Fiserv form; the fragment's
// handleResult(fragment, query, result) reads ipgTransactionId, oid, hosteddataid and schemeTransactionId from the query).
package fiserv;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draririo.ev.msp.fragments.payment.FiservConfirmPaymentFragment;

/**
 * Catches the hosted form's return to the callback address of the signed form (responseSuccessURL / responseFailURL,
 * app/sync/PreauthRequestBuilder) and hands its query and outcome ("success" or "fail", the callback's path) to the fragment.
 */
public final class FiservWebViewClient extends WebViewClient {
    /**
     * Every address is compared with this prefix by a plain, case-sensitive string start, so the
     * callback's scheme and host must match it exactly.
     */
    public static final String CALLBACK = "https://payment-callback.example/";
    public final FiservConfirmPaymentFragment fragment;
    public final WebView webView;

    public FiservWebViewClient(FiservConfirmPaymentFragment fragment, WebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Both loading hooks, the request form and the older string form, go through handle, so a
        // callback is caught whichever one the platform calls.
        return handle(request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handle(Uri.parse(url));
    }

    /** True (the web view does not load it) when [uri] is the form's callback; the result then goes back to the fragment. */
    public boolean handle(Uri uri) {
        if (uri == null || !uri.toString().startsWith(CALLBACK)) return false;
        // Halting the load keeps the web view from fetching the callback page itself.
        webView.stopLoading();
        String query = uri.getEncodedQuery();
        // A callback ending in fail?oid=7 passes "oid=7" and "fail" to the fragment. With no query
        // the fragment gets "", and with no path segment it gets null.
        FiservConfirmPaymentFragment.handleResult(fragment, query == null ? "" : query, uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0));
        return true;
    }
}
