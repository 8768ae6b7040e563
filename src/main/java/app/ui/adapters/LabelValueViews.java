/*
 * Pairs a label view with its value view.
 */
package app.ui.adapters;

import android.widget.TextView;

public final class LabelValueViews {

    public TextView labelView;
    public TextView valueView;
}
