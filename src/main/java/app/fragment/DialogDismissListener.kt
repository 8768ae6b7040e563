// Written from its callers (FragmentEventHandler's dialogs): a dialog button that only closes the dialog; kind names the caller.
package app.fragment

import android.content.DialogInterface

/**
 * Closes the dialog whichever button was pressed; onClick does not read kind or which.
 */
class DialogDismissListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
