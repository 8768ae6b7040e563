// Written from its callers (SplashActivity.createBinding, WebViewHandler): the view binding of activity_splash, which
// keeps the hidden WebView.
package app.binding3;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two final fields, the root and the WebView, set once in the constructor.
 */
public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final WebView webView;

    /**
     * Stores the WebView as given; nothing in this class loads content into it or changes its
     * settings.
     */
    public WebViewBinding(ConstraintLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
