/*
 * Shows a tag made of a label, an icon and a background. These are set from XML attributes at
 * construction and replaced together by setTagTextType from a TagTextState. The binding is
 * inflated straight into this layout, so no addView step is needed.
 */
package com.draririo.ev.msp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding3.TagTextViewBinding;

import com.draririo.ev.msp.slms.R;

import extensions.ViewExtensions;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import androidx.core.widget.TextViewCompat;

import app.charging.uimodel.TagTextState;

public final class TagTextView extends ConstraintLayout {
    public final TagTextViewBinding binding;

    public TagTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.binding = TagTextViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Attribute indexes: 3 is the label text, empty when absent; 2 the icon, cleared when
        // absent; 0 the background, left as the layout has it when absent; 1 a text color
        // resource, which defaults to stateSuccess.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.TagTextView, 0, 0);
            TagTextViewBinding tagTextViewBinding = this.binding;
            AppCompatTextView appCompatTextView = (AppCompatTextView) tagTextViewBinding.label;
            String string = obtainStyledAttributes.getString(3);
            if (string == null) {
                string = "";
            }
            appCompatTextView.setText(string);
            ((AppCompatImageView) tagTextViewBinding.icon).setImageDrawable(obtainStyledAttributes.getDrawable(2));
            Drawable drawable = obtainStyledAttributes.getDrawable(0);
            if (drawable != null) {
                ((ConstraintLayout) tagTextViewBinding.extraView).setBackground(drawable);
            }
            appCompatTextView.setTextColor(ContextCompat.getColor(getContext(), obtainStyledAttributes.getResourceId(1, R.color.stateSuccess)));
        }
    }

    /**
     * A resource id in title takes priority over titleValue. The text appearance is applied here,
     * so any color it defines replaces the one set from the attributes.
     */
    public final void setTagTextType(TagTextState tag) {
        TagTextViewBinding tagTextViewBinding = this.binding;
        TextViewCompat.setTextAppearance((AppCompatTextView) tagTextViewBinding.label, tag.tagTextType.textAppearance);
        AppCompatTextView appCompatTextView = (AppCompatTextView) tagTextViewBinding.label;
        Number number = tag.title;
        appCompatTextView.setText(number != null ? getContext().getString(number.intValue()) : tag.titleValue);
        ((ConstraintLayout) tagTextViewBinding.extraView).setBackground(AppCompatResources.getDrawable(getContext(), tag.tagTextType.backgroundRes));
        AppCompatImageView appCompatImageView = (AppCompatImageView) tagTextViewBinding.icon;
        ViewExtensions.setIcon(appCompatImageView, tag.icon);
    }
}
