/*
 * Shows a notification's title and body in a bottom sheet with a close button. onCreateView checks
 * that each required child view exists and packs them into a CardBinding. onViewCreated reads a
 * NotificationObjectUiModel from the "NotificationParameter" argument and writes its texts into
 * the binding's views. It also turns on animated dismissal and wires the close button. The binding
 * must be set before onViewCreated reads it, or the Kotlin uninitialized-property exception is
 * thrown.
 */
package com.draririo.ev.msp.fragments;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.ui.ClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding3.CardBinding;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.charging.uimodel.NotificationObjectUiModel;



import extensions.ViewExtensions;

public final class NotificationBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set only when onCreateView finds all required views.
     */
    public CardBinding binding;

    @Override
    public final int getTheme() {
        return com.draririo.ev.msp.slms.R.style.BottomSheetInvoices;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(com.draririo.ev.msp.slms.R.layout.notification_bottomsheet, viewGroup, false);
        ConstraintLayout rootLayout = (ConstraintLayout) root;


        // missingId always holds the id being looked up, so a failed lookup falls through carrying
        // the first missing id. Example: if the body and close button are found but the left
        // guideline is absent, the exception names notificationBottomSheetGuideLineLeft.
        int missingId = com.draririo.ev.msp.slms.R.id.notificationBottomSheetBodyMessage;
        AppCompatTextView bodyMessage = (AppCompatTextView) ViewBindings.findChildViewById(root, missingId);
        if (bodyMessage != null) {
            missingId = com.draririo.ev.msp.slms.R.id.notificationBottomSheetCloseBt;
            AppCompatButton closeButton = (AppCompatButton) ViewBindings.findChildViewById(root, missingId);
            if (closeButton != null) {
                missingId = com.draririo.ev.msp.slms.R.id.notificationBottomSheetGuideLineLeft;
                // The left guideline is only checked for presence; the binding keeps the right
                // one.
                if ((Guideline) ViewBindings.findChildViewById(root, missingId) != null) {
                    missingId = com.draririo.ev.msp.slms.R.id.notificationBottomSheetGuideLineRight;
                    Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(root, missingId);
                    if (rightGuideline != null) {
                        missingId = com.draririo.ev.msp.slms.R.id.notificationBottomSheetIcon;
                        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, missingId);
                        if (icon != null) {
                            missingId = com.draririo.ev.msp.slms.R.id.notificationBottomSheetTitle;
                            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, missingId);
                            if (title != null) {
                                missingId = com.draririo.ev.msp.slms.R.id.notificationBottomSheetTopView;
                                View topView = ViewBindings.findChildViewById(root, missingId);
                                if (topView != null) {
                                    binding = new CardBinding(rootLayout, rootLayout, bodyMessage, closeButton, rightGuideline, icon, title, topView);
                                    ConstraintLayout layout = binding.getRootLayout();
                                    Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                                    return layout;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup; the message holds that id's resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable parameterHolder;
            // API 33 adds a typed getSerializable. Older releases read the raw value and turn any
            // other type into null, so a wrong type behaves like a missing argument.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parameterHolder = arguments.getSerializable("NotificationParameter", NotificationObjectUiModel.class);
            } else {
                Serializable serializable = arguments.getSerializable("NotificationParameter");
                parameterHolder = serializable instanceof NotificationObjectUiModel ? serializable : null;
            }

            NotificationObjectUiModel parameter = (NotificationObjectUiModel) parameterHolder;


            // With no parameter, the title and body keep whatever the layout defines.
            if (parameter != null) {
                CardBinding titleBinding = this.binding;
                if (titleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView notificationBottomSheetTitle = titleBinding.titleView;
                Intrinsics.checkNotNullExpressionValue(notificationBottomSheetTitle, "notificationBottomSheetTitle");
                // ViewExtensions.applyText fills the title here and the body below.
                ViewExtensions.applyText(notificationBottomSheetTitle, parameter.title);
                CardBinding messageBinding = this.binding;
                if (messageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView notificationBottomSheetBodyMessage = messageBinding.textView;
                Intrinsics.checkNotNullExpressionValue(notificationBottomSheetBodyMessage, "notificationBottomSheetBodyMessage");
                ViewExtensions.applyText(notificationBottomSheetBodyMessage, parameter.body);
            }
        }

        Dialog dialog = getDialog();
        // Animated dismissal needs a BottomSheetDialog; a null or other dialog is left unchanged.
        BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        if (sheetDialog != null) {
            sheetDialog.setDismissWithAnimation(true);
        }

        // The close button is wired even when no notification argument was given.
        CardBinding buttonBinding = this.binding;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatButton notificationBottomSheetCloseBt = (AppCompatButton) buttonBinding.primaryButton;
        Intrinsics.checkNotNullExpressionValue(notificationBottomSheetCloseBt, "notificationBottomSheetCloseBt");
        ViewExtensions.onClick(notificationBottomSheetCloseBt, new ClickListener(27, NotificationBottomSheet.this));
    }

}
