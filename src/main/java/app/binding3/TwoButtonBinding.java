/*
 * Holds a ConstraintLayout root and two buttons the caller has already found, stored in argument
 * order as firstButton and secondButton. There is no inflate here, and getRoot returns the root
 * ConstraintLayout.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoButtonBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;

    public TwoButtonBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2) {
        this.root = constraintLayout;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
