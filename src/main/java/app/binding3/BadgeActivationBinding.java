// Written from its callers (app/binding/BadgeActivationBindingInflater builds it; ProfileBadgeActivationFragment and
// FragmentEventHandler kind 14 read the input, the button group and the validate button): view binding of fragment_badge_activation.
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Field names follow the layout ids, while the constructor takes short names. The mapping is by
 * position, so the input, button group and validate button must come in that order.
 */
public final class BadgeActivationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatEditText dialogBadgeActivationBadgeNumberInput;
    /**
     * A Group holds no views itself. Setting its visibility shows or hides all the buttons tied to
     * it together.
     */
    public final Group dialogBadgeActivationBtGroupe;
    public final AppCompatButton dialogBadgeActivationValidateBt;

    public BadgeActivationBinding(ConstraintLayout rootView, AppCompatEditText input, Group buttonGroup, AppCompatButton validateButton) {
        this.rootView = rootView;
        this.dialogBadgeActivationBadgeNumberInput = input;
        this.dialogBadgeActivationBtGroupe = buttonGroup;
        this.dialogBadgeActivationValidateBt = validateButton;
    }

    @Override
    public View getRoot() {
        // Returns rootView, the layout's top view, as ViewBinding requires.
        return rootView;
    }
}
