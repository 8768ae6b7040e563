/*
 * A bottom-sheet dialog fragment with no dimming behind it that can show a nested message dialog
 * built from a string resource. The nested dialog is created lazily and reused. showMessage makes
 * it non-cancelable, passes an ErrorMessage under "DialogMessageTypeArg" and shows it through the
 * child fragment manager unless it is already added. onCreate registers a result listener for
 * "ARG_NUMBER_PHONE_KEY". onDismissed is an empty hook that subclasses can override.
 */
package app.main;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.draririo.ev.msp.slms.R;

import app.binding2.DialogMessageFragment;
import app.charging.uimodel.ErrorMessage;
import app.layout.ResultListenerWrapper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class MessageBottomSheet extends BottomSheetDialogFragment {
    /**
     * One nested dialog per sheet, so repeated calls reuse the same instance rather than stacking
     * copies.
     */
    public final Lazy viewModel$delegate =
            LazyKt.lazy(
                    new Function0<DialogMessageFragment>() {
                        @Override
                        public final DialogMessageFragment invoke() {
                            return new DialogMessageFragment();
                        }
                    });

    public void onDismissed() {}

    public final void showMessage(int messageResource) {
        String message = getString(messageResource);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");

        ErrorMessage errorMessage = new ErrorMessage(message);

        // While the dialog is shown, a second call is dropped along with its message. The string
        // is still resolved first, so an invalid resource id throws before this check.
        if (getViewModel().isAdded()) {
            return;
        }
        getViewModel().setCancelable(false);
        getViewModel()
                .setArguments(BundleKt.bundleOf(new Pair("DialogMessageTypeArg", errorMessage)));
        getViewModel().show(getChildFragmentManager(), null);
    }

    public final DialogMessageFragment getViewModel() {
        return (DialogMessageFragment) viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentKt.setFragmentResultListener(
                this, "ARG_NUMBER_PHONE_KEY", (kotlin.jvm.functions.Function2) new ResultListenerWrapper(14, this));

        // A non-null bundle means the sheet is being recreated, for example after a configuration
        // change; it closes instead of coming back.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public final int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme);
        Window window = dialog.getWindow();
        if (window != null) {
            // A dim of 0 leaves the screen behind the sheet unshaded.
            window.setDimAmount(0.0f);
        }
        return dialog;
    }
}
