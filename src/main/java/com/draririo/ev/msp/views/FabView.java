/*
 * Inflates the refresh layout as a separate root and adds it as a child of this view. It looks up
 * a floating refresh button and a progress bar, throwing a NullPointerException that names the
 * first one missing. A click on the button goes to a FragmentActionDispatcher created with code 9
 * and this view. setRefreshing swaps which of two bound views is visible, and isRefreshing reads
 * that state back.
 */
package com.draririo.ev.msp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui3.FragmentActionDispatcher;

import app.binding3.TagTextViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draririo.ev.msp.slms.R;

import extensions.ViewExtensions;

import kotlin.jvm.functions.Function0;

public final class FabView extends ConstraintLayout {

    public FabView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // With attachToRoot false, inflate returns the layout's own root, which is added here
        // explicitly and cast to ConstraintLayout for the binding.
        final View rootView = LayoutInflater.from(context).inflate(R.layout.view_fab_refresh, this, false);
        addView(rootView);
        ConstraintLayout layout = (ConstraintLayout) rootView;

        // Id of the view currently looked up, reported when it is missing
        int missingId = R.id.view_fab_geo_refresh;
        FloatingActionButton refreshButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView,
                R.id.view_fab_geo_refresh);
        if (refreshButton != null) {
            missingId = R.id.view_fab_geo_refresh_loader;
            ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView,
                    R.id.view_fab_geo_refresh_loader);
            if (loader != null) {
                binding = new TagTextViewBinding(layout, layout, refreshButton, loader, 6);
                ViewExtensions.setOnClick(refreshButton, new FragmentActionDispatcher(9, this));
                return;
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final TagTextViewBinding binding;

    public Function0 listener;

    public final void setListener(Function0 listener) {
        this.listener = listener;
    }

    // Written from its caller (MapUiEventHandler: SetRefreshing): while refreshing, the loader shows in place of the
    // refresh button.
    public final boolean isRefreshing() {
        return binding.label.getVisibility() == View.VISIBLE;
    }

    public final void setRefreshing(boolean refreshing) {
        // The view hidden while refreshing uses INVISIBLE and keeps its space, while the other
        // uses GONE. isRefreshing reports true only after setRefreshing(true) has made
        // binding.label VISIBLE.
        binding.extraView.setVisibility(refreshing ? View.INVISIBLE : View.VISIBLE);
        binding.label.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }
}
