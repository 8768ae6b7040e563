// Written from its callers: the view binding of dialog_message_layout (MessageLayoutBindingInflater builds it, DialogMessageFragment reads its button, icon and text).
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a message dialog's single button, icon and text. No separate title view is kept.
 */
public final class DialogMessageLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton dialogMessageLayoutButton;
    public final AppCompatImageView dialogMessageLayoutIcon;
    public final AppCompatTextView dialogMessageLayoutText;

    /**
     * Each parameter shares its field's name, so the one-to-one mapping is easy to check. Views
     * are stored as given, with no null check.
     */
    public DialogMessageLayoutBinding(ConstraintLayout rootView, AppCompatButton dialogMessageLayoutButton,
            AppCompatImageView dialogMessageLayoutIcon, AppCompatTextView dialogMessageLayoutText) {
        this.rootView = rootView;
        this.dialogMessageLayoutButton = dialogMessageLayoutButton;
        this.dialogMessageLayoutIcon = dialogMessageLayoutIcon;
        this.dialogMessageLayoutText = dialogMessageLayoutText;
    }

    @Override
    public View getRoot() {
        // Returns rootView as the ViewBinding root, the same object on every call.
        return rootView;
    }
}
