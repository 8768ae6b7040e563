/*
 * A full-screen dialog that shows a text label, read from the "loadingText" argument on each
 * resume. Its theme is Dialog_FullScreen. In onStart its window is resized to fill the screen and
 * the dimming behind it is turned off.
 */
package app.binding2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import app.binding3.LabelBinding;
import app.ui2.BaseDialogFragment;

import com.draririo.ev.msp.slms.R;

import kotlin.jvm.functions.Function3;

public final class FullScreenDialogFragment extends BaseDialogFragment<LabelBinding> {
    public final LoadingWithTextBindingInflater viewModelClass = LoadingWithTextBindingInflater.INSTANCE;

    @Override
    public final Function3 getBindingInflater() {
        return this.viewModelClass;
    }

    @Override
    public final void onResume() {
        String string;
        super.onResume();
        Bundle bundle = getArguments();
        // With no arguments or no "loadingText" string, the label keeps whatever text it already
        // has.
        if (bundle == null || (string = bundle.getString("loadingText")) == null) {
            return;
        }
        ((LabelBinding) getBinding()).labelText.setText(string);
    }

    @Override
    public final int getTheme() {
        return R.style.Dialog_FullScreen;
    }

    @Override
    public final void onStart() {
        // The window is adjusted after super.onStart, which shows the dialog, so these settings
        // apply to the live window. Each step quietly skips the change if there is no dialog or no
        // window.
        super.onStart();
        // Full-screen window without dimming behind it.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A dim amount of 0 keeps the content behind the dialog from darkening.
                window.setDimAmount(0.0F);
            }
        }
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            Window window = dialog1.getWindow();
            if (window != null) {
                // 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND. Clearing it removes the dim
                // layer altogether.
                window.clearFlags(2);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT, for both width and height, so the window covers the whole
                // screen.
                window.setLayout(-1, -1);
            }
        }
    }

}
