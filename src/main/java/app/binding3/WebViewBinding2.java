/*
 * Pairs a ConstraintLayout root with a WebView that the caller has already found; nothing is
 * inflated here, and getRoot() returns the root for placing in the hierarchy.
 */
package app.binding3;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final WebView webView;

    public WebViewBinding2(ConstraintLayout constraintLayout, WebView webView, int variant) {
        this.rootView = constraintLayout;
        this.webView = webView;
    }

    @Override // binding.LayoutBinding
    public final View getRoot() {
        return this.rootView;
    }
}
