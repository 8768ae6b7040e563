/*
 * Lays out a row of numeric labels, one per element of values, across totalWidth pixels. The first
 * label is start-aligned and the last end-aligned, both get the same computed edge width, and the
 * labels between them share the rest equally.
 */
package app.ui.adapters;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.draririo.ev.msp.slms.R;

import java.util.List;

public final class LabelValuePowerAdapter extends RecyclerView.Adapter {

    /**
     * Must be assigned before the adapter is used, since getItemCount and every bind read its
     * size.
     */
    public List<Integer> values;
    /**
     * Full width in pixels that the labels share; when it is 0, middle labels keep their layout
     * width.
     */
    public int totalWidth;

    @Override
    public int getItemCount() {
        return this.values.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ValueViewHolder viewHolder = (ValueViewHolder) holder;
        List<Integer> valuesInstance = this.values;
        int itemAtPositionInt = valuesInstance.get(position);
        String text = String.valueOf(itemAtPositionInt);
        TextView binding = viewHolder.valueView;
        binding.setText(text);
        int gravityCenterInt = Gravity.CENTER;
        binding.setGravity(gravityCenterInt);

        // Lists of 6 to 9 labels use 2 here and any other size uses 1; the value decides how much
        // of the edge width is kept below.
        int numOfItemsPerRow = 1;
        int availableWidthPerItemInt = this.values.size();

        if (availableWidthPerItemInt < 6 || availableWidthPerItemInt >= 10) {
            numOfItemsPerRow = 1;
        } else {
            numOfItemsPerRow = 2;
        }

        // Width given to the first and the last label
        int totalMarginInt;
        // Worked example with totalWidth 1000 and integer division: two labels get 500 each; five
        // labels give 1000/5/5 = 40 and (5 - 1) * 40 = 160; eight labels give 1000/8/8 = 15 and (8
        // - 2) * 15 = 90.
        if (this.values.size() == 2) {
            totalMarginInt = this.totalWidth / this.values.size();
        } else {
            int horizontalMarginInt = this.totalWidth / this.values.size() / this.values.size();
            totalMarginInt = (this.values.size() - numOfItemsPerRow) * horizontalMarginInt;
        }

        if (position == 0) {
            binding.setWidth(totalMarginInt);
            int gravityStartInt = Gravity.START;
            binding.setGravity(gravityStartInt);
        } else if (position == this.values.size() - 1) {
            binding.setWidth(totalMarginInt);
            int gravityEndInt = Gravity.END;
            binding.setGravity(gravityEndInt);
        } else {
             // Reached only with at least three labels, so the divisor is never zero; with five
             // labels at width 1000, each middle label gets (1000 - 320) / 3 = 226.
             int textViewWidth = (this.totalWidth - (totalMarginInt * 2)) / (this.values.size() - 2);
             if (this.totalWidth != 0) {
                binding.setWidth(textViewWidth);
             }
        }
    }

    /**
     * Inflates one label row; a layout without label_value fails here with its resource name
     * instead of failing later during a bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutRes = R.layout.item_view_label_value_power;
        boolean attachToRoot = false;
        View itemLayout = inflater.inflate(layoutRes, parent, attachToRoot);

        int viewId = R.id.label_value;
        TextView textView = (TextView) ViewBindings.findChildViewById(itemLayout, viewId);
        if (textView == null) {
            String resourceName = itemLayout.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ConstraintLayout root = (ConstraintLayout) itemLayout;
        parent.getContext();
        ValueViewHolder viewHolder = new ValueViewHolder(root);
        viewHolder.valueView = textView;
        return viewHolder;
    }

    /** Written from its caller (ValuePowerSlider): the labels are redrawn after the powers changed ([count] labels). */
    public final void refreshItems(int count) {
        notifyDataSetChanged();
    }
}
