// Written from its callers: the view binding of dialog_information_app (InformationAppBindingInflater builds it from the root, body,
// close button, image and title; AppInformationFragment reads titleText, bodyText, imageView and actionButton).
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Carries the information dialog's title, body, image and action button as final fields that
 * callers read directly.
 */
public final class DialogInformationAppBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView bodyText;
    /**
     * An image button, not a text button: it has no text to set, only its image and its click
     * handling.
     */
    public final AppCompatImageButton actionButton;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleText;

    /**
     * Body comes before title in this list. Both are AppCompatTextView, so swapping them compiles
     * and shows each text in the other's place.
     */
    public DialogInformationAppBinding(ConstraintLayout rootView, AppCompatTextView bodyText, AppCompatImageButton actionButton,
            AppCompatImageView imageView, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
