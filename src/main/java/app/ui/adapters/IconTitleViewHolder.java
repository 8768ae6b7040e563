/*
 * Row holder for an icon, a container and a title; its three views start null and must be assigned
 * after construction.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class IconTitleViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public AppCompatImageView iconView;
    public FrameLayout container;
    public AppCompatTextView titleView;

    public IconTitleViewHolder(View itemView) {
        super(itemView);
    }
}
