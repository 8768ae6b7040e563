/*
 * Inflates the favorite-button layout as a nested root and binds its image, label and progress
 * bar, throwing a NullPointerException that names the first child missing. The root layout is the
 * click target, wired to a FragmentActionDispatcher with code 10 and this view. updateState maps
 * the ordinal of an ErrorKind to one of four combinations of enabled state, loader visibility,
 * image visibility, label text and image resource.
 */
package com.draririo.ev.msp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import app.ui3.FragmentActionDispatcher;

import app.binding3.RecentFavoritesRowBinding;

import com.draririo.ev.msp.slms.R;

import extensions.ViewExtensions;

import app.error.ErrorKind;

public final class FavoriteButtonView extends ConstraintLayout {
    public final RecentFavoritesRowBinding binding;
    /**
     * getUiFavoriteButtonViewEvent hands out this same object typed as LiveData, so outside code
     * can only observe it.
     */
    public final MutableLiveData uiFavoriteButtonViewEvent = new MutableLiveData();

    public final LiveData getUiFavoriteButtonViewEvent() {
        return uiFavoriteButtonViewEvent;
    }


    public FavoriteButtonView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View rootView = LayoutInflater.from(context).inflate(R.layout.favorite_button_view, this, false);
        addView(rootView);
        ConstraintLayout layout = (ConstraintLayout) rootView;

        // Id of the view currently looked up, reported when it is missing
        int missingId = R.id.favoriteButtonViewIcon;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                R.id.favoriteButtonViewIcon);
        if (iconView != null) {
            missingId = R.id.favoriteButtonViewLabel;
            AppCompatTextView labelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    R.id.favoriteButtonViewLabel);
            if (labelView != null) {
                missingId = R.id.favoriteButtonViewLoader;
                ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView,
                        R.id.favoriteButtonViewLoader);
                if (loader != null) {
                    binding = new RecentFavoritesRowBinding(layout, layout, iconView, labelView, loader, 0);
                    // Clicks are taken by the root layout rather than the image, so the whole
                    // button area responds.
                    ViewExtensions.setOnClick(layout, new FragmentActionDispatcher(10, this));
                    return;
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void updateState(ErrorKind state) {
        // The switch uses ordinal positions, so reordering the ErrorKind constants changes which
        // branch runs. Ordinals above 3 match no case and leave the view unchanged.
        switch (state.ordinal()) {
            case 0: {
                // Ordinal 0: the bound ConstraintLayout is enabled, the ProgressBar hidden and the
                // image shown, with the registered string and ic_favorite_selected.
                ViewExtensions.setEnabled((ConstraintLayout) binding.icon, true);
                ViewExtensions.setVisible((ProgressBar) binding.separator, false);
                ViewExtensions.setVisible((AppCompatImageView) binding.title, true);
                binding.label.setText(getContext().getString(R.string.registered));
                ((AppCompatImageView) binding.title).setImageResource(R.drawable.ic_favorite_selected);
                break;
            }
            case 1: {
                // Ordinal 1 is the only branch that disables the bound layout and shows the
                // ProgressBar in place of the image. The label text and image resource stay as
                // they were.
                ViewExtensions.setEnabled((ConstraintLayout) binding.icon, false);
                ViewExtensions.setVisible((ProgressBar) binding.separator, true);
                ViewExtensions.setVisible((AppCompatImageView) binding.title, false);
                break;
            }
            case 2: {
                // Ordinal 2 matches ordinal 0 except that it uses the register string and
                // ic_favorite_unselected.
                ViewExtensions.setVisible((ProgressBar) binding.separator, false);
                ViewExtensions.setEnabled((ConstraintLayout) binding.icon, true);
                ViewExtensions.setVisible((AppCompatImageView) binding.title, true);
                binding.label.setText(getContext().getString(R.string.register));
                ((AppCompatImageView) binding.title).setImageResource(R.drawable.ic_favorite_unselected);
                break;
            }
            case 3: {
                // Ordinal 3 only restores the enabled, non-loading look; label and image keep what
                // an earlier state set. For example, 0 then 1 then 3 still shows the registered
                // text.
                ViewExtensions.setEnabled((ConstraintLayout) binding.icon, true);
                ViewExtensions.setVisible((ProgressBar) binding.separator, false);
                ViewExtensions.setVisible((AppCompatImageView) binding.title, true);
                break;
            }
        }

    }

}
