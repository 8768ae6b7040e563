// Written from its callers (DeletionPageBindingInflater, DeletionPageFragment): the view binding of fragment_deletion_page.
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike the other bindings here, root is the last field and the last constructor parameter, so it
 * must not be passed first.
 */
public final class DeletionPageBinding implements ViewBinding {
    /**
     * Two action buttons with no text or listener set here; the 1 and 2 in their names only tell
     * them apart.
     */
    public final AppCompatButton fragmentDeletionPageAction1Bt;
    public final AppCompatButton fragmentDeletionPageAction2Bt;
    public final AppCompatImageView fragmentDeletionPageIcon;
    public final AppCompatTextView fragmentDeletionPageDescriptionTv;
    public final AppCompatTextView fragmentDeletionPageTitleTv;
    public final ConstraintLayout root;

    /**
     * Both buttons share a type, as do the description and title texts. A swapped pair still
     * compiles, so this order is the only guard.
     */
    public DeletionPageBinding(AppCompatButton fragmentDeletionPageAction1Bt, AppCompatButton fragmentDeletionPageAction2Bt,
            AppCompatImageView fragmentDeletionPageIcon, AppCompatTextView fragmentDeletionPageDescriptionTv,
            AppCompatTextView fragmentDeletionPageTitleTv, ConstraintLayout root) {
        this.fragmentDeletionPageAction1Bt = fragmentDeletionPageAction1Bt;
        this.fragmentDeletionPageAction2Bt = fragmentDeletionPageAction2Bt;
        this.fragmentDeletionPageIcon = fragmentDeletionPageIcon;
        this.fragmentDeletionPageDescriptionTv = fragmentDeletionPageDescriptionTv;
        this.fragmentDeletionPageTitleTv = fragmentDeletionPageTitleTv;
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
