/*
 * Wraps a layout that holds a single ProgressBar and makes the bar visible as soon as the view is
 * built. Construction throws when the layout lacks that bar.
 */
package com.draririo.ev.msp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draririo.ev.msp.slms.R;

import androidx.viewbinding.ViewBindings;

public final class ProgressBarView extends ConstraintLayout {
    public ProgressBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.progress_bar_view, this, false);
        addView(inflate);
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
        if (progressBar == null) {
            // The message names the missing id, so a layout that drops the bar fails with a clear
            // cause.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.progressBar)));
        }
        progressBar.setVisibility(View.VISIBLE);
    }
}
