/*
 * Picks a display label: the document name when present, otherwise a string resource chosen by the
 * terms type's ordinal, otherwise the string form of acceptance.terms.
 */
package app.main;

import android.content.Context;

import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;
import com.draririo.ev.msp.domain.models.terms.TermsType;
import com.draririo.ev.msp.slms.R;

/**
 * Provides a label for [TermsAcceptance].
 */
public final class TermsLabelProvider {

    public final Context context;

    public TermsLabelProvider(Context context) {
        super();
        this.context = context;
    }

    public final String getTermsLabel(TermsAcceptance acceptance) {
        if (acceptance.documentName != null) return acceptance.documentName;

        int labelRes;
        TermsType terms = acceptance.type;
        // Switch on the ordinal of the terms type
        int i = terms == null ? -1 : terms.ordinal();
        // Only ordinals 0, 1 and 4 have labels. A null type gives -1 and falls to the default like
        // any other ordinal. Matching is by position, so reordering TermsType changes which label
        // each type gets.
        switch (i) {
            case 4: {
                labelRes = R.string.generic_label_terms_use_web_app;
                break;
            }
            case 0: {
                labelRes = R.string.generic_label_cguv;
                break;
            }
            case 1: {
                labelRes = R.string.generic_label_personal_data;
                break;
            }
            default: {
                labelRes = 0;
                break;
            }
        }

        // Example: no document name and ordinal 2 returns String.valueOf(terms), which is "null"
        // if terms is null.
        return labelRes != 0 ? this.context.getString(labelRes)
                : String.valueOf(acceptance.terms);
    }

    // Written from its caller (app/ui/adapters/DocumentsAdapter): a document row's title is the terms' label.
    public final String getTitle(TermsAcceptance acceptance) {
        return getTermsLabel(acceptance);
    }
}
