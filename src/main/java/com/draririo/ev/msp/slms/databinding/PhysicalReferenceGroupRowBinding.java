// Written from its caller (app/ui/adapters/PhysicalReferenceGroupAdapter: PhysicalReferenceGroupRowBinding.bind(view) handed to
// PhysicalReferenceGroupViewHolder): the view binding of physical_reference_group_row, given in the shared binding form that
// holder takes (TagTextViewBinding: label = the group's name, icon = its list of EVSE rows).
package com.draririo.ev.msp.slms.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.binding3.TagTextViewBinding;
import com.draririo.ev.msp.slms.R;

/**
 * Checks that an inflated group row holds both its name view and its list view, then wraps them in
 * the holder's TagTextViewBinding, with the row itself as the ConstraintLayout root.
 */
public final class PhysicalReferenceGroupRowBinding {
    private PhysicalReferenceGroupRowBinding() {
    }

    public static TagTextViewBinding bind(View view) {
        // id is set again before each lookup, so the thrown message names the child that was
        // absent; the name is looked up first, so it is the one reported when both are missing.
        int id = R.id.physicalReferenceGroupListRowName;
        View name = ViewBindings.findChildViewById(view, id);
        if (name != null) {
            id = R.id.physicalReferenceGroupListRowRV;
            View rows = ViewBindings.findChildViewById(view, id);
            if (rows != null) {
                // A root that is not a ConstraintLayout fails here with ClassCastException.
                return new TagTextViewBinding((ConstraintLayout) view, rows, null, name, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
