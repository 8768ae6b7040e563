/*
 * Plain holder for one terms row. Its three view fields are public and mutable and are filled by
 * TermsAdapter after construction, not by the constructor.
 */
package app.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.draririo.ev.msp.views.TextWithLinks;

public final class TermsViewHolder extends RecyclerView.ViewHolder {
    public TextWithLinks termsText;
    public AppCompatTextView errorText;
    public AppCompatCheckBox checkBox;

    public TermsViewHolder(View view) {
        super(view);
    }
}
