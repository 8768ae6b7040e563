/*
 * Wraps a single ViewGroup as a view binding whose getRoot casts it according to the variant
 * number given to the constructor.
 */
package app.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {

    public final ViewGroup container;
    public final int variant;

    public ContainerBinding(ViewGroup viewGroup, int variant) {
        this.variant = variant;
        this.container = viewGroup;
    }

    // Variant 0 wraps a LinearLayout, every other variant a RelativeLayout.
    @Override
    public final View getRoot() {
        // The cast only checks the type, so a container that doesn't match its variant's layout
        // class fails with ClassCastException here, not in the constructor.
        switch (this.variant){
            case 0:
                return (LinearLayout) this.container;
            default:
                return (RelativeLayout) this.container;
        }
    }
}
