/*
 * Shows a list of TermsAcceptance records as cards in a RecyclerView. Rows come from the list
 * given to setDocuments, which replaces the whole list and redraws every row; until then the list
 * is empty and no rows show. Each bind asks a lazily created TermsLabelProvider for the row title,
 * shows or hides the vendor name, fills the signed date and hooks the preview button to a
 * MultiActionLambda carrying that acceptance. The LiveData returned by getDownloadState is created
 * here and handed out unchanged.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding3.DocumentRowBinding;
import app.ui.MultiActionLambda;
import app.lambda.ParametersLambda;
import app.main.TermsLabelProvider;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import extensions.ViewExtensions;

import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;
import com.draririo.ev.msp.slms.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class DocumentsAdapter extends RecyclerView.Adapter<ViewHolder> implements KoinComponent {
    public final Context context;
    /**
     * Created on the first getValue by the KoinResolver given here, with synchronized
     * initialization so concurrent first binds share one instance; it is cast to
     * TermsLabelProvider where used.
     */
    public final Lazy termsFormatter;
    public List terms;
    public final MutableLiveData termsLiveData;

    public DocumentsAdapter(Context context) {
        this.context = context;
        ParametersLambda parameters = new ParametersLambda(18, this);
        termsFormatter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, parameters, 0));
        terms = Collections.emptyList();
        termsLiveData = new MutableLiveData();
    }

    @Override
    public final int getItemCount() {
        return terms.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        DocumentRowHolder rowHolder = (DocumentRowHolder) holder;
        TermsAcceptance acceptance = (TermsAcceptance) terms.get(position);
        TermsLabelProvider formatter = (TermsLabelProvider) termsFormatter.getValue();
        // Uppercasing with Locale.ROOT keeps the result independent of the device language; dots
        // are then stripped, so a title of "Terms v1.2" shows as "TERMS V12".
        String label = formatter.getTitle(acceptance).toUpperCase(Locale.ROOT);
        String title = label.replace(".", "");
        rowHolder.titleView.setText(title);
        TextView vendorView = rowHolder.vendorNameView;
        String vendorName = acceptance.vendorName;
        // A null vendor hides the view instead of leaving the text of whichever acceptance last
        // used this recycled row.
        if (vendorName != null) {
            vendorView.setText(vendorName);
            ViewExtensions.setVisible(vendorView, true);
        } else {
            ViewExtensions.setVisible(vendorView, false);
        }
        String signedDate = acceptance.formattedDate;
        // A null date clears the text for the same reason, so a recycled row never keeps another
        // document's date.
        if (signedDate != null) {
            rowHolder.signedDateView.setText(signedDate);
        } else {
            rowHolder.signedDateView.setText("");
        }
        // A new click action is set on every bind, so a recycled button always acts on the
        // acceptance now at this position.
        MultiActionLambda previewAction = new MultiActionLambda(this, 17, acceptance);
        ViewExtensions.setOnClick(rowHolder.previewButton, previewAction);
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Each required child is looked up in order and id is moved ahead of each lookup, so the
        // exception below names the first view missing from item_document_information; the
        // separator and signed-date label views are only checked for presence and not kept.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_information, parent, false);
        int id = R.id.itemDocumentPreviewBtn;
        AppCompatButton previewButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.itemDocumentPreviewBtn);
        if (previewButton != null) {
            id = R.id.itemDocumentSignedDateGp;
            Group signedDateGroup = (Group) ViewBindings.findChildViewById(view, R.id.itemDocumentSignedDateGp);
            if (signedDateGroup != null) {
                id = R.id.itemDocumentSignedDateSeparator;
                if (ViewBindings.findChildViewById(view, R.id.itemDocumentSignedDateSeparator) != null) {
                    id = R.id.itemDocumentSignedDateTv;
                    if (ViewBindings.findChildViewById(view, R.id.itemDocumentSignedDateTv) != null) {
                        id = R.id.itemDocumentSignedDateValueTv;
                        AppCompatTextView signedDateValue = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                R.id.itemDocumentSignedDateValueTv);
                        if (signedDateValue != null) {
                            id = R.id.itemDocumentTitleTv;
                            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                    R.id.itemDocumentTitleTv);
                            if (titleView != null) {
                                id = R.id.itemDocumentVendorNameTv;
                                AppCompatTextView vendorNameView = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                        R.id.itemDocumentVendorNameTv);
                                if (vendorNameView != null) {
                                    // The root is cast to CardView, matching the cast in
                                    // DocumentRowHolder.
                                    DocumentRowBinding rowBinding = new DocumentRowBinding((CardView) view, previewButton,
                                            signedDateGroup, signedDateValue, titleView, vendorNameView);
                                    return new DocumentRowHolder(rowBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Written from their callers (ProfileLegalDocumentsFragment observes the rows' requests as downloadState;
    // ProfileLegalDocumentsHandler sets the rows as documents).
    public final MutableLiveData getDownloadState() {
        return termsLiveData;
    }

    public final List getDocuments() {
        return terms;
    }

    public final void setDocuments(List documents) {
        // The list is stored by reference and read directly by getItemCount and onBindViewHolder;
        // notifyDataSetChanged rebinds every row since no per-item change is computed.
        terms = documents;
        notifyDataSetChanged();
    }
}
