/*
 * Custom banner made of one clickable label inflated from a layout. The constructor builds the
 * binding and can set initial text from XML. bind then restyles the label's text, text appearance,
 * background and leading icon from a BannerUiModel.
 */
package com.draririo.ev.msp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draririo.ev.msp.slms.R;

import androidx.core.content.ContextCompat;

import uimodel.BannerUiModel;

import kotlin.jvm.internal.Intrinsics;

import extensions.ViewExtensions;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBindings;

import bindings.BannerBinding;

public final class BannerView extends ConstraintLayout {
    public static final int DEFAULT_STYLE = 0;

    public final BannerBinding binding;

    public Function0 listener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        // Inflated without attaching so the root can be added explicitly as the single child of
        // this ConstraintLayout.
        View root = LayoutInflater.from(context).inflate(R.layout.banner_view, this, false);
        this.addView(root);

        final AppCompatTextView labelView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.bannerLabelView);
        // A layout without the label view fails construction, with the label's resource name in
        // the message.
        if (labelView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.bannerLabelView)));
        }

        // The inflated root serves as both the binding's root and its main view.
        ConstraintLayout mainView = ((ConstraintLayout) root);

        binding = new BannerBinding(mainView, labelView, mainView);

        if (attrs != null) {
            // Attribute index 0 of the BannerView styleable supplies the initial label text.
            TypedArray attrsArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BannerView, 0, 0);
            ViewExtensions.applyText(labelView, attrsArray.getString(0));
        }

        labelView.setOnClickListener(new com.mapbox.maps.plugin.compass.a_2(6, this));
    }

    /**
     * Applies the text first, then the model's text appearance, background drawable and a start
     * icon. It passes 0 for the other three compound drawable slots, so they are cleared.
     */
    public final void bind(final String text, final BannerUiModel bannerUiModel) {
        AppCompatTextView bannerLabelView = (AppCompatTextView) binding.labelView;

        Intrinsics.checkNotNullExpressionValue(bannerLabelView, "bannerLabelView");

        ViewExtensions.applyText(bannerLabelView, text);

        bannerLabelView = (AppCompatTextView) binding.labelView;
        Intrinsics.checkNotNullExpressionValue(bannerLabelView, "bannerLabelView");

        final Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        final int textAppearance = bannerUiModel.textAppearance;

        // The resource-only setTextAppearance exists from API 23; older releases need the overload
        // that takes a context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bannerLabelView.setTextAppearance(textAppearance);
        } else {
            bannerLabelView.setTextAppearance(context, textAppearance);
        }

        ((AppCompatTextView) binding.labelView).setBackground(ContextCompat.getDrawable(this.getContext(), bannerUiModel.backgroundRes));
        ((AppCompatTextView) binding.labelView).setCompoundDrawablesWithIntrinsicBounds(bannerUiModel.iconRes, 0, 0, 0);
    }

    /**
     * Stores the listener; the check throws on null before the field is touched.
     */
    public final void setListener(final Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "listener");
        this.listener = function0;
    }

}
