/*
 * Forwards a checkbox change in one terms row to the adapter's TermsAcceptedListener, together
 * with the checked state and the row position captured when the listener was created.
 */
package app.ui.adapters;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TermsAdapter adapter;
    /**
     * Fixed at bind time and never updated.
     */
    public final int position;

    public TermsCheckedListener(TermsAdapter termsAdapter, int i) {
        this.adapter = termsAdapter;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TermsAdapter term = this.adapter;
        Intrinsics.checkNotNullParameter(term, "this$0");
        term.checkboxClickListener.checkboxChange(this.position, z);
    }
}
