/*
 * Holds the views of a screen whose root is a RelativeLayout. The single constructor fixes variant
 * at 0, so getRoot always returns that RelativeLayout.
 */
package app.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressBinding implements ViewBinding {
    public final int variant;
    /**
     * Typed ViewGroup, but the constructor requires a RelativeLayout, which is why the cast in
     * getRoot succeeds.
     */
    public final ViewGroup rootView;
    public final ConstraintLayout subtitleText;
    /**
     * Several slots are typed View yet hold layouts or widgets: titleView a RelativeLayout,
     * actionButton an AppCompatButton, coordinatorLayout a CoordinatorLayout and progressBar a
     * ProgressBar.
     */
    public final View titleView;
    public final AppCompatTextView textView;
    public final View actionButton;
    public final AppCompatTextView messageText;
    public final View coordinatorLayout;
    public final AppCompatTextView detailText;
    public final View progressBar;

    // The sixth and ninth arguments are accepted but not kept.
    public ProgressBinding(RelativeLayout rootView, ConstraintLayout subtitleText, RelativeLayout titleView,
            AppCompatTextView textView, AppCompatButton actionButton, AppCompatTextView appCompatTextView,
            AppCompatTextView messageText, CoordinatorLayout coordinatorLayout, AppCompatTextView appCompatTextView2,
            AppCompatTextView detailText, ProgressBar progressBar) {
        // No other constructor exists, so every instance carries variant 0.
        this.variant = 0;
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleView = titleView;
        this.textView = textView;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.coordinatorLayout = coordinatorLayout;
        this.detailText = detailText;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (RelativeLayout) rootView;
            default:
                return subtitleText;
        }
    }
}
