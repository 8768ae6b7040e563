/*
 * Read-only card display that inflates its layout and binds the card number, expiration fields and
 * brand images into one binding object. Construction fails fast. Every required child is looked up
 * in turn, and the first one missing aborts with a NullPointerException naming it.
 */
package com.draririo.ev.msp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.cardFormat.CardEditTextView;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.binding3.ViewCardFilledBinding;

public final class CardFilledView extends ConstraintLayout {
    /**
     * Assigned only on the success path; every other path through the constructor ends in the
     * throw.
     */
    public final ViewCardFilledBinding binding;

    public CardFilledView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        // Inflated unattached and then added, so the inflated ConstraintLayout becomes this view's
        // only child.
        View root = LayoutInflater.from(context).inflate(R.layout.view_card_filled, this, false);
        this.addView(root);


        // viewId always holds the ID of the most recent lookup, so when a check fails the message
        // names exactly the view that was missing.
        int viewId = R.id.viewCardFilledCardNumber;

            CardEditTextView cardEditTextView = (CardEditTextView) ViewBindings.findChildViewById(root, R.id.viewCardFilledCardNumber);
            if (cardEditTextView != null) {

                viewId = R.id.viewCardFilledCardNumberLabel;
                final AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.viewCardFilledCardNumberLabel);
                // The number label and, further down, the CbIc image must exist for construction
                // to succeed, but they are not passed to the binding.
                if (appCompatTextView != null) {

                    viewId = R.id.viewCardFilledExpirationDate;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.viewCardFilledExpirationDate);

                    if (appCompatEditText != null) {
                        viewId = R.id.viewCardFilledExpirationDateLabel;
                        AppCompatTextView appCompatTextView1 = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.viewCardFilledExpirationDateLabel);

                        if (appCompatTextView1 != null) {
                            viewId = R.id.viewCardInputCbIc;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.viewCardInputCbIc);

                            if (appCompatImageView != null) {
                                viewId = R.id.viewCardInputMaestroCb;
                                AppCompatImageView appCompatImageView1 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.viewCardInputMaestroCb);

                                if (appCompatImageView1 != null) {
                                    viewId = R.id.viewCardInputVisaCb;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.viewCardInputVisaCb);

                                    if (appCompatImageView2 != null) {
                                        // Binding arguments are the root, the number field, the
                                        // expiration input and its label, then the Maestro and
                                        // Visa images.
                                        binding = new ViewCardFilledBinding((ConstraintLayout) root, cardEditTextView, appCompatEditText, appCompatTextView1, appCompatImageView1, appCompatImageView2);
                                        return;
                                    }

                                }

                            }
                        }

                    }
                }
            }

        // Reached only when a lookup returned null. getResourceName turns the stored ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }



}
