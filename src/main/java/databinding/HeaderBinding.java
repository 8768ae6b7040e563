// Written from its callers (WelcomeActivity): the view binding of the header layout view_header (a toolbar and its
// title).
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draririo.ev.msp.slms.R;

/**
 * Binds the same header layout as FavoriteMenuBinding.bind, but with the toolbar and title typed.
 * The toolbar doubles as the root.
 */
public final class HeaderBinding implements ViewBinding {
    public final Toolbar toolbar;
    public final AppCompatTextView title;

    private HeaderBinding(Toolbar toolbar, AppCompatTextView title) {
        this.toolbar = toolbar;
        this.title = title;
    }

    public static HeaderBinding bind(View view) {
        AppCompatTextView title = ViewBindings.findChildViewById(view, R.id.headerTitle);
        if (title == null) {
            // A missing title fails at bind time, naming the id's resource name, rather than
            // failing later at first use.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.headerTitle)));
        }
        // The bound view must itself be a Toolbar, or this cast throws ClassCastException.
        return new HeaderBinding((Toolbar) view, title);
    }

    @Override
    public View getRoot() {
        return toolbar;
    }
}
