// Written from its caller (AppMaintenanceActivity): the view binding of activity_app_maintenance, with the header.
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs the maintenance screen's root with the header binding nested inside it.
 */
public final class MaintenanceBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The header is a whole FavoriteMenuBinding, so its toolbar and title are reached through this
     * field. When that binding was made by bind, it has no list.
     */
    public final FavoriteMenuBinding notificationActivityHeaderView;

    public MaintenanceBinding(ConstraintLayout root, FavoriteMenuBinding notificationActivityHeaderView) {
        this.root = root;
        this.notificationActivityHeaderView = notificationActivityHeaderView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
