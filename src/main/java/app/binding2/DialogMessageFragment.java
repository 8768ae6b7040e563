/*
 * A dialog that shows a MessageType passed in its arguments under "DialogMessageTypeArg". On each
 * resume it sets the message text and picks the icon by subtype: a warning for ErrorMessage, a
 * success mark for ConfirmMessage. Any other subtype keeps the layout's own icon. The single
 * button's click action is attached once, in onViewCreated, through ViewExtensions.setClickAction.
 */
package app.binding2;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.binding3.DialogMessageLayoutBinding;
import app.charging.uimodel.ConfirmMessage;
import app.charging.uimodel.ErrorMessage;
import app.charging.uimodel.MessageType;
import app.ui.ClickListener;
import app.ui2.BaseDialogFragment;
import extensions.ViewExtensions;

import com.draririo.ev.msp.slms.R;

import java.io.Serializable;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DialogMessageFragment extends BaseDialogFragment<DialogMessageLayoutBinding> {
    public final MessageLayoutBindingInflater viewModelClass = MessageLayoutBindingInflater.INSTANCE;

    @Override
    public final Function3 getBindingInflater() {
        return this.viewModelClass;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable;
            // From API 33 the class-checked getter is used. Below that, the instanceof test turns
            // a value of another type into null, so the cast below cannot fail.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                serializable = bundle.getSerializable("DialogMessageTypeArg", MessageType.class);
            } else {
                Serializable legacySerializable = bundle.getSerializable("DialogMessageTypeArg");
                serializable = legacySerializable instanceof MessageType ? legacySerializable : null;
            }
            MessageType messageType = (MessageType) serializable;
            // A missing argument leaves the text and the icon untouched.
            if (messageType != null) {
                ((DialogMessageLayoutBinding) getBinding()).dialogMessageLayoutText.setText(messageType.messageText);
                MessageType type = messageType;
                // Only these two subtypes change the icon. The order of the checks matters only if
                // a type were both.
                if (type instanceof ErrorMessage) {
                    DialogMessageLayoutBinding binding = (DialogMessageLayoutBinding) getBinding();
                    binding.dialogMessageLayoutIcon.setImageResource(R.drawable.ic_warning);
                } else if (type instanceof ConfirmMessage) {
                    DialogMessageLayoutBinding binding2 = (DialogMessageLayoutBinding) getBinding();
                    binding2.dialogMessageLayoutIcon.setImageResource(R.drawable.ic_success);
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        AppCompatButton appCompatButton = ((DialogMessageLayoutBinding) getBinding()).dialogMessageLayoutButton;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "dialogMessageLayoutButton");
        // The button's click action is a ClickListener built with the code 21 and this fragment.
        ViewExtensions.setClickAction(appCompatButton, new ClickListener(21, this));
    }
}
