/*
 * Binds a ConstraintLayout root and a ComposeView as a view binding. The views come either
 * straight through the constructor or from inflate, and getRoot returns the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComposeBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ComposeView composeView;

    public ComposeBinding(ConstraintLayout constraintLayout, ComposeView composeView2) {
        this.root = constraintLayout;
        this.composeView = composeView2;
    }

    /** Inflates fragment_notification_settings (NotificationSettingsBindingInflater). */
    public static ComposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegates the whole job to the other class, including whether the view is attached to
        // parent, and returns that class's binding as is.
        return app.settings.help.NotificationSettingsBindingInflater.inflate(inflater, parent, attachToParent);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
