/*
 * Holds direct references to the views of one order row, taken from a CardBinding, so
 * OrdersAdapter can fill them on each bind without looking them up again.
 */
package app.ui.adapters;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.CardBinding;
import kotlin.jvm.internal.Intrinsics;

import com.draririo.ev.msp.views.TagTextView;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView nameText;
    public final AppCompatTextView orderDateText;
    public final AppCompatTextView orderNumberText;
    public final TagTextView statusTag;
    public final AppCompatTextView documentStatusText;
    public final AppCompatButton uploadButton;

    /**
     * Each binding field is cast to its concrete view type and checked for null. The check's
     * message is the layout id name of the view expected in that slot, so a wrong binding fails at
     * construction with that name.
     */
    public OrderViewHolder(CardBinding binding) {
        super(binding.getRootLayout());
        // The binding's field names differ from the row's meaning: iconView holds the name text
        // and subtitleText holds the order number, as the check messages show.
        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.iconView;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "ordersProfileAccountRowNameTv");
        this.nameText = appCompatTextView;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "ordersProfileAccountRowOrderNumberTv");
        this.orderNumberText = appCompatTextView2;
        AppCompatTextView appCompatTextView3 = binding.titleView;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "orderProfileAccountRowOrderDateTv");
        this.orderDateText = appCompatTextView3;
        TagTextView tagTextView = (TagTextView) binding.tagText;
        Intrinsics.checkNotNullExpressionValue(tagTextView, "ordersProfileAccountRowOrdersStatus");
        this.statusTag = tagTextView;
        AppCompatTextView appCompatTextView4 = binding.textView;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "ordersProfileAccountRowDocumentStatusTv");
        this.documentStatusText = appCompatTextView4;
        AppCompatButton appCompatButton = (AppCompatButton) binding.primaryButton;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "fragmentProfileAccountOrdersUploadBt");
        this.uploadButton = appCompatButton;
    }
}
