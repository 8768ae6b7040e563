/*
 * Holds a ConstraintLayout root and a RecyclerView supplied by the caller. There is no inflate
 * here, so both views must come from a layout inflated elsewhere, and getRoot returns the root.
 */
package app.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding2 implements ViewBinding {

    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public RecyclerBinding2(ConstraintLayout constraintLayout, RecyclerView recyclerView2) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
