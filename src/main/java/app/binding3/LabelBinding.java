/*
 * Pairs a ConstraintLayout root with one AppCompatTextView label. The constructor stores both
 * references as given, without checks, and getRoot hands back the root unchanged.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView labelText;

    public LabelBinding(ConstraintLayout rootLayout, AppCompatTextView labelText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
