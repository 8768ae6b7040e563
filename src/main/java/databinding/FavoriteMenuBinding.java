// Written from its callers: one binding class for two layouts, as the code uses it. bind(View) binds the header layout
// view_header (AppMaintenanceActivity, HomeActivity: toolbar and headerTitle); the four-argument constructor holds the
// favorite menu sheet's root and list (FavoriteMenuBottomSheet).
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draririo.ev.msp.slms.R;

/**
 * One class serves two shapes. Built by bind, it holds a header with a toolbar and a title but no
 * list. Built by the public constructor, it holds a sheet's root and list, with no toolbar or
 * title. A caller must read only the fields its shape fills.
 */
public final class FavoriteMenuBinding implements ViewBinding {
    public final View root;
    public final View toolbar;
    public final View headerTitle;
    public final View recyclerView;

    private FavoriteMenuBinding(Toolbar toolbar, AppCompatTextView headerTitle) {
        this.root = toolbar;
        this.toolbar = toolbar;
        this.headerTitle = headerTitle;
        // The header shape has no list, so recyclerView stays null on this path.
        this.recyclerView = null;
    }

    /** The favorite menu sheet: its root (given twice, as the code passes it) and its list. */
    public FavoriteMenuBinding(View root, View container, View recyclerView, int variant) {
        this.root = root;
        // The sheet shape has no header views, so toolbar and headerTitle are null on this path.
        this.toolbar = null;
        this.headerTitle = null;
        this.recyclerView = recyclerView;
    }

    public static FavoriteMenuBinding bind(View view) {
        // findChildViewById searches the view's descendants for the title id and returns null,
        // rather than throwing, when none is found.
        AppCompatTextView title = ViewBindings.findChildViewById(view, R.id.headerTitle);
        if (title == null) {
            // A layout without the title fails here, at bind time, and the message names the
            // missing id's resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.headerTitle)));
        }
        // The bound view itself must be a Toolbar, or this cast throws ClassCastException. That
        // view then fills both root and toolbar.
        return new FavoriteMenuBinding((Toolbar) view, title);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
