package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a NestedScrollView root holding a single button.
 */
public final class ScrollButtonBinding implements ViewBinding {

    public final NestedScrollView scrollView;
    public final AppCompatButton button;

    public ScrollButtonBinding(NestedScrollView nestedScrollView, AppCompatButton appCompatButton) {
        this.scrollView = nestedScrollView;
        this.button = appCompatButton;
    }

    /**
     * The scroll view itself is the root returned to callers.
     */
    @Override
    public final View getRoot() {
        return this.scrollView;
    }

}
