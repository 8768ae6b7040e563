// Written from its caller (ConnectorSelectorAdapter): the views of one connector tile of item_view_conector_selector.
package com.draririo.ev.msp.slms.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.slms.R;

public final class ItemViewConectorSelectorBinding implements ViewBinding {
    public final View root;
    public final AppCompatImageView itemViewConnectorSelectorItem;
    public final FrameLayout itemViewConnectorSelectorItemBackground;
    public final AppCompatTextView itemViewConnectorSelectorSubtitle;

    private ItemViewConectorSelectorBinding(View root, AppCompatImageView item, FrameLayout background, AppCompatTextView subtitle) {
        this.root = root;
        this.itemViewConnectorSelectorItem = item;
        this.itemViewConnectorSelectorItemBackground = background;
        this.itemViewConnectorSelectorSubtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemViewConectorSelectorBinding bind(View view) {
        return new ItemViewConectorSelectorBinding(view, view.findViewById(R.id.itemViewConnectorSelectorItem),
                view.findViewById(R.id.itemViewConnectorSelectorItemBackground), view.findViewById(R.id.itemViewConnectorSelectorSubtitle));
    }
}
