/*
 * Lists terms acceptances as rows, each with a sentence holding a clickable terms label, a
 * checkbox and an error message. A full bind builds the sentence from a label supplied by
 * TermsLabelProvider, marks required terms with an asterisk, and wires a text click action plus a
 * checkbox listener that reports the row position to TermsAcceptedListener. A bind whose first
 * payload is a Boolean only toggles the error state, so the checkbox can show or clear its error
 * without rebuilding the text. setTerms replaces the list and redraws every row.
 */
package app.ui.adapters;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import extensions.ViewExtensions;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import listeners.DeepLinkListener;
import listeners.TermsAcceptedListener;
import app.main.TermsLabelProvider;
import app.main.TermsTypeSwitchMap;
import spans.LinkSpan;
import app.ui.MultiActionLambda;

import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;
import com.draririo.ev.msp.domain.models.terms.TermsType;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.TextWithLinks;

import java.util.Arrays;
import java.util.List;

public final class TermsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DeepLinkListener labelClickListener;
    public final TermsAcceptedListener checkboxClickListener;
    public final TermsLabelProvider termsTextHandler;
    public List terms;
    public final List emptyList;

    public TermsAdapter(TermsLabelProvider termsTextHandler, DeepLinkListener labelTermsCheckboxClickListener, TermsAcceptedListener checkboxClickListener) {
        super();
        this.emptyList = CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter(termsTextHandler, "termsTextHandler");
        Intrinsics.checkNotNullParameter(labelTermsCheckboxClickListener, "labelTermsCheckboxClickListener");
        Intrinsics.checkNotNullParameter(checkboxClickListener, "checkboxClickListener");
        this.termsTextHandler = termsTextHandler;
        this.labelClickListener = labelTermsCheckboxClickListener;
        this.checkboxClickListener = checkboxClickListener;
        // Until setTerms is called, the adapter shows no rows.
        this.terms = this.emptyList;
    }

    @Override
    public final int getItemCount() {
        return this.terms.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TermsViewHolder holder = (TermsViewHolder) viewHolder;
        // Each element must be a TermsAcceptance, since it is cast without a check.
        TermsAcceptance acceptance = (TermsAcceptance) this.terms.get(position);

        if (CollectionsKt.contains(this.emptyList, acceptance.type)) {
            holder.errorText.setVisibility(View.GONE);
            holder.termsText.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);

        } else {
            String str = this.termsTextHandler.getTermsLabel(acceptance);
            if (acceptance.required) {
                // Required terms get a trailing asterisk; for example, a label "Privacy" becomes
                // "Privacy*".
                str = str.concat("*");
            }
            // Plural wording is the default. Only a type that the switch map sends to case 3 uses
            // the singular wording, and a null type keeps the plural.
            int i = R.string.generic_label_cgu_plurial;
            TermsType type = acceptance.type;
            if (type != null) {
                if (TermsTypeSwitchMap.$SwitchMap$com$total$ev$msp$domain$models$terms$TermsType[type.ordinal()] == 3) {
                    i = R.string.generic_label_cgu_singular;
                }
            }
            TextWithLinks termsText = holder.termsText;
            // Insert the label into the terms sentence and turn it into a clickable link
            String[] links = {str};
            // The label is the format argument of the chosen sentence, so the span below can find
            // it inside the formatted result.
            String text = termsText.getContext().getResources().getString(i, (Object[]) Arrays.copyOf(links, 1));
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            SpannableString spannable = new SpannableString(text);
            String link = links[0];
            // The span covers the first occurrence of the label. For example, a 7-character label
            // found at index 10 gives the range 10 to 17. The sentence must contain the label,
            // since start would otherwise be -1 and setSpan rejects a negative range.
            int start = StringsKt.indexOf(text, link, 0, false);
            int end = link.length() + start;
            androidx.lifecycle.MutableLiveData linkHandler = new androidx.lifecycle.MutableLiveData();
            termsText.observables.add(linkHandler);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
            // label is not part of the link.
            spannable.setSpan(new LinkSpan(linkHandler, termsText, R.color.primary, false, true), start, end, 33);
            termsText.setText(spannable);
            // Without LinkMovementMethod, the TextView does not route taps to clickable spans in
            // its text.
            termsText.setMovementMethod(LinkMovementMethod.getInstance());
            termsText.invalidate();
            AppCompatCheckBox checkBox = holder.checkBox;
            MultiActionLambda t = new MultiActionLambda(this, 24, acceptance);
            ViewExtensions.setOnClick(holder.termsText, t);
            // A new listener is set on every bind and captures this bind's position, which is the
            // index that checkboxChange receives.
            checkBox.setOnCheckedChangeListener(new TermsCheckedListener(this, position));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        TermsViewHolder holder = (TermsViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Only the first payload is inspected; anything that is not a Boolean leads to a full
        // bind.
        Object first = CollectionsKt.firstOrNull(list);
        Boolean bool = first instanceof Boolean ? (Boolean) first : null;
        Object obj = null;
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            // true shows the error drawable and makes the error text VISIBLE (0). false restores
            // the normal selector and sets the text GONE (8).
            int i = booleanValue ? R.drawable.error_checkbox : R.drawable.cb_selector;
            int i2 = booleanValue ? 0 : 8;
            holder.checkBox.setButtonDrawable(i);
            holder.errorText.setVisibility(i2);
            obj = Unit.INSTANCE;
        }

        // obj stays null when no Boolean payload was found, for example with an empty payload
        // list, and then the row is rebound completely.
        if (obj == null)
            this.onBindViewHolder(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_terms_checkbox, parent, false);
        // i tracks the current id so that the exception names the missing view.
        int i = R.id.fragmentSignUpCGUCheckBox;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, i);
        if (appCompatCheckBox != null) {
            i = R.id.fragmentSignUpCGUCheckBoxErrorMessage;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
            if (appCompatTextView != null) {
                i = R.id.fragmentSignUpCGULabel;
                TextWithLinks links = (TextWithLinks) ViewBindings.findChildViewById(inflate, i);
                if (links != null) {
                    // The holder's view fields are assigned right after construction and are null
                    // until then.
                    TermsViewHolder holder = new TermsViewHolder((ConstraintLayout) inflate);
                    holder.termsText = links;
                    holder.errorText = appCompatTextView;
                    holder.checkBox = appCompatCheckBox;
                    return holder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final void setTerms(List terms) {
        Intrinsics.checkNotNullParameter(terms, "terms");
        this.terms = terms;
        // The new list may differ in size from the old one, so the whole list is redrawn.
        notifyDataSetChanged();
    }
}
