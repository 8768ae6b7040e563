/*
 * Shows orders as rows with offer label, order number, a second formatted line, a colored status
 * tag, a document status sentence and an upload button. onCreateViewHolder inflates and validates
 * the row, stores the parent's context in a shared field and builds an OrderViewHolder.
 * onBindViewHolder reads that context to format strings and picks the tag, color and sentence from
 * the order status. orders starts empty and is replaced by outside code. orderActionHandler is a
 * single-shot event object created with the adapter and public for observers.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding3.CardBinding;
import extensions.ViewExtensions;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.main.SingleLiveEvent;
import app.ui.MultiActionLambda;
import app.charging.uimodel.OrderUiModel;
import app.charging.uimodel.StatusColor;
import app.charging.uimodel.TagTextState;

import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.TagTextView;

import java.util.List;

public final class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once in the constructor and final, so observers can subscribe before any row exists.
     */
    public final SingleLiveEvent orderActionHandler;
    /**
     * Set from the parent on each onCreateViewHolder call and null until the first one. Each
     * string lookup in onBindViewHolder checks it and sets null text when it is missing.
     */
    public Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until outside code assigns real orders.
     * Elements are cast to OrderUiModel on bind.
     */
    public List orders;

    public OrdersAdapter() {
        super();
        this.orders = CollectionsKt.emptyList();
        this.orderActionHandler = new SingleLiveEvent();
    }

    @Override
    public final int getItemCount() {
        return this.orders.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OrderViewHolder holder = (OrderViewHolder) viewHolder;
        OrderUiModel order = (OrderUiModel) this.orders.get(i);

        holder.nameText.setText(order.offerLabel);
        Context context2 = this.context;
        // The format string receives the order id as its argument; with no context yet, the text
        // is cleared.
        holder.orderNumberText.setText(context2 != null ? context2.getString(R.string.fragment_profile_account_order, order.orderId) : null);
        Context context3 = this.context;
        holder.orderDateText.setText(context3 != null ? context3.getString(R.string.fragment_profile_account_order_creation_date, order.vendorId) : null);

        // The click action is built on every bind with this adapter and the bound order, so the
        // upload button refers to the row's current order.
        MultiActionLambda t = new MultiActionLambda(this, 19, order);
        AppCompatButton uploadButton = holder.uploadButton;
        ViewExtensions.setOnClick(uploadButton, t);
        uploadButton.setVisibility(View.GONE);

        // The status is matched by ordinal, so these cases follow the enum's declaration order: 0
        // awaiting (red, upload shown), 1 processing (yellow), 2 and 3 invalid (red) with
        // illegible or non-compliant text, 4 unknown (grey), 5 validated (green).
        switch (order.status.ordinal()) {
            case 0:
                holder.statusTag.setTagTextType(new TagTextState(R.string.fragment_profile_account_orders_status_awaiting, StatusColor.Red, null, 12));
                // The upload button is made visible only in the first case. It is hidden before the
                // switch, so a recycled row does not keep a visible button from an earlier bind.
                uploadButton.setVisibility(View.VISIBLE);
                Context context4 = this.context;
                holder.documentStatusText.setText(context4 != null ? context4.getResources().getString(R.string.fragment_profile_account_orders_upload_document) : null);
                break;
            case 1:
                holder.statusTag.setTagTextType(new TagTextState(R.string.fragment_profile_account_orders_status_processing, StatusColor.Yellow, null, 12));
                Context context5 = this.context;
                holder.documentStatusText.setText(context5 != null ? context5.getResources().getString(R.string.fragment_profile_account_orders_status_waiting) : null);
                break;
            case 2:
                // Cases 2 and 3 share the same tag label and color and differ only in the document
                // sentence.
                holder.statusTag.setTagTextType(new TagTextState(R.string.payment_mean_row_validity_status_invalid, StatusColor.Red, null, 12));
                Context context6 = this.context;
                holder.documentStatusText.setText(context6 != null ? context6.getResources().getString(R.string.fragment_profile_account_orders_document_illegible) : null);
                break;
            case 3:
                holder.statusTag.setTagTextType(new TagTextState(R.string.payment_mean_row_validity_status_invalid, StatusColor.Red, null, 12));
                Context context7 = this.context;
                holder.documentStatusText.setText(context7 != null ? context7.getResources().getString(R.string.fragment_profile_account_orders_document_not_compliant) : null);
                break;
            case 4:
                holder.statusTag.setTagTextType(new TagTextState(R.string.transaction_status_model_unknown, StatusColor.GreyNoProduct, null, 12));
                Context context8 = this.context;
                holder.documentStatusText.setText(context8 != null ? context8.getResources().getString(R.string.fragment_profile_account_orders_document_unknown) : null);
                break;
            case 5:
                holder.statusTag.setTagTextType(new TagTextState(R.string.fragment_profile_account_orders_status_validated, StatusColor.Green, null, 12));
                Context context9 = this.context;
                holder.documentStatusText.setText(context9 != null ? context9.getResources().getString(R.string.fragment_profile_account_orders_status_validated_explanations) : null);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_profile_account_row, parent, false);
        // i tracks the id being looked up, so the final exception can name the first missing view.
        int i = R.id.fragmentProfileAccountOrdersUploadBt;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
        if (appCompatButton != null) {
            i = R.id.orderProfileAccountRowOrderDateTv;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
            if (appCompatTextView != null) {
                i = R.id.ordersProfileAccountRowDocumentStatusTv;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                if (appCompatTextView2 != null) {
                    i = R.id.ordersProfileAccountRowNameTv;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                    if (appCompatTextView3 != null) {
                        i = R.id.ordersProfileAccountRowOrderNumberTv;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                        if (appCompatTextView4 != null) {
                            i = R.id.ordersProfileAccountRowOrdersStatus;
                            TagTextView tagTextView = (TagTextView) ViewBindings.findChildViewById(inflate, i);
                            if (tagTextView != null) {
                                // Both guidelines must exist, but only the right one is passed
                                // into the binding.
                                i = R.id.subscriptionsProfileAccountRowLeftGuideline;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, i);
                                if (guideline != null) {
                                    i = R.id.subscriptionsProfileAccountRowRightGuideline;
                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, i);
                                    if (guideline2 != null) {
                                        // The status text goes in the binding's textView and the date in its titleView, as OrderViewHolder reads them (they were swapped).
                                        CardBinding binding = new CardBinding((ConstraintLayout) inflate, appCompatButton, appCompatTextView2, appCompatTextView, appCompatTextView3, appCompatTextView4, tagTextView, guideline2);
                                        // Caching the context here is what lets the string lookups
                                        // in onBindViewHolder produce text. It is stored only
                                        // after all views were found.
                                        this.context = parent.getContext();
                                        return new OrderViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
