/*
 * Web view client shared by two screens, with the kind chosen at construction picking the
 * behavior. Kind 0 serves the splash activity and stops its web view once a page finishes. Kind 1
 * serves the payment confirmation fragment and hands each navigation, through either
 * shouldOverrideUrlLoading overload, to its redirect handler. Any callback a kind does not handle
 * falls back to the stock WebViewClient.
 */
package app.home.state;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding3.WebViewBinding;

import com.draririo.ev.msp.activities.SplashActivity;
import com.draririo.ev.msp.fragments.payment.ConfirmPaymentFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewHandler extends WebViewClient {
    public final int kind;
    public final Object target;

    public WebViewHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        switch (this.kind) {
            case 0:
                ((WebViewBinding) ((SplashActivity) this.target).getBinding()).webView.stopLoading();
                break;
            default:
                super.onPageFinished(view, url);
                break;
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                ConfirmPaymentFragment this$0 = (ConfirmPaymentFragment) this.target;
                Uri url = webResourceRequest.getUrl();
                Intrinsics.checkNotNullExpressionValue(url, "getUrl(...)");
                // Per WebViewClient, returning true keeps the web view from loading the URL
                // itself.
                return ConfirmPaymentFragment.handleRedirect(this$0, url);
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Uri uri;
        switch (this.kind) {
            case 1:
                try {
                    uri = Uri.parse(str);
                } catch (Throwable unused) {
                    uri = null;
                }
                if (uri != null) {
                    return ConfirmPaymentFragment.handleRedirect((ConfirmPaymentFragment) this.target, uri);
                }
                return false;
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}
