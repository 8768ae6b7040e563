/*
 * Shows a bottom sheet with the details of one invoice item, read from the "ARG_DOCUMENT"
 * argument. onCreateView inflates the layout, checks that each required child view exists and
 * stores the resulting binding in a field. onViewCreated then reads that field to fill in the
 * amount, title, reference, date and remaining due, and shows or hides the open-status views. The
 * two methods must run in that order, because every read of the binding throws while it is still
 * unset. The sheet is dismissed with an animation, and its download button gets a click handler.
 */
package com.draririo.ev.msp.fragments.profile;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui3.FragmentActionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import com.draririo.ev.msp.domain.models.document.DocumentStatus;
import com.draririo.ev.msp.slms.R;

import app.main.CurrencyFormatter;

import compat.SerializableCompat;

import app.binding3.EmployerHostingBinding2;

import app.documents.InvoiceItem;

import extensions.ViewExtensions;

import java.io.Serializable;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

public final class ProfileInvoicesBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set only when the argument yields an InvoiceItem, otherwise it stays null even after the
     * view is created.
     */
    public InvoiceItem document;
    /**
     * Null until onCreateView finds every child view, so each read below checks it and throws
     * UninitializedPropertyAccessException when it is unset.
     */
    public EmployerHostingBinding2 binding;

    @Override
    public final int getTheme() {
        return R.style.BottomSheetInvoices;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.profile_invoices_bottomsheet, container, false);
        // Always holds the id about to be looked up, so the exception at the end names the first
        // view that is missing.
        int missingId = R.id.bottomSheetInvoicesDownloadBt;
        // Each lookup is nested inside the success of the previous one, so the first null skips
        // every later lookup and falls through to the throw.
        AppCompatButton downloadButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.bottomSheetInvoicesDownloadBt);
        if (downloadButton != null) {
            missingId = R.id.bottomSheetInvoicesGuideLineLeft;
            Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, R.id.bottomSheetInvoicesGuideLineLeft);
            if (guidelineLeft != null) {
                missingId = R.id.bottomSheetInvoicesGuideLineRight;
                Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, R.id.bottomSheetInvoicesGuideLineRight);
                if (guidelineRight != null) {
                    missingId = R.id.bottomSheetInvoicesSeparatorDateAmountRest;
                    View separatorDateAmountRest = ViewBindings.findChildViewById(rootView, R.id.bottomSheetInvoicesSeparatorDateAmountRest);
                    if (separatorDateAmountRest != null) {
                        missingId = R.id.bottomSheetInvoicesSeparatorReferenceDate;
                        View separatorReferenceDate = ViewBindings.findChildViewById(rootView, R.id.bottomSheetInvoicesSeparatorReferenceDate);
                        if (separatorReferenceDate != null) {
                            missingId = R.id.bottomSheetInvoicesTitle;
                            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.bottomSheetInvoicesTitle);
                            if (title != null) {
                                missingId = R.id.bottomSheetInvoicesTopView;
                                View topView = ViewBindings.findChildViewById(rootView, R.id.bottomSheetInvoicesTopView);
                                if (topView != null) {
                                    missingId = R.id.itemInvoicesDetailDate;
                                    AppCompatTextView date = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.itemInvoicesDetailDate);
                                    if (date != null) {
                                        missingId = R.id.itemInvoicesDetailDateTitle;
                                        AppCompatTextView dateTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.itemInvoicesDetailDateTitle);
                                        if (dateTitle != null) {
                                            missingId = R.id.itemInvoicesDetailRemainingDu;
                                            AppCompatTextView remainingDue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.itemInvoicesDetailRemainingDu);
                                            if (remainingDue != null) {
                                                missingId = R.id.itemInvoicesDetailRemainingDueTitle;
                                                AppCompatTextView remainingDueTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.itemInvoicesDetailRemainingDueTitle);
                                                if (remainingDueTitle != null) {
                                                    missingId = R.id.itemInvoicesDetailsAmount;
                                                    AppCompatTextView amount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.itemInvoicesDetailsAmount);
                                                    if (amount != null) {
                                                        missingId = R.id.itemInvoicesDetailsReference;
                                                        AppCompatTextView reference = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.itemInvoicesDetailsReference);
                                                        if (reference != null) {
                                                            missingId = R.id.itemInvoicesDetailsReferenceTitle;
                                                            AppCompatTextView referenceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.itemInvoicesDetailsReferenceTitle);
                                                            if (referenceTitle != null) {
                                                                missingId = R.id.itemProfileInvoicesStatus;
                                                                AppCompatTextView status = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.itemProfileInvoicesStatus);
                                                                if (status != null) {
                                                                    // The inflated root is cast to ConstraintLayout and
                                                                    // passed twice, once as the binding root and once as
                                                                    // the layout field.
                                                                    ConstraintLayout layout = (ConstraintLayout) rootView;
                                                                    this.binding = new EmployerHostingBinding2(layout, layout, downloadButton, guidelineLeft, guidelineRight, separatorDateAmountRest, separatorReferenceDate, title, topView, date, dateTitle, remainingDue, remainingDueTitle, amount, reference, referenceTitle, status);
                                                                    ConstraintLayout root = this.binding.getRoot();
                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the title view is missing,
        // missingId holds bottomSheetInvoicesTitle and the message gives its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle bundle = this.getArguments();
        // When there are no arguments, every field is skipped, but the dialog setup and the
        // download listener below still run.
        if (bundle != null) {
            Serializable serializableDocument;
            // API 33 and later read the document through the compat helper
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                serializableDocument = SerializableCompat.getDocument(bundle);
            } else {
                Object serializable = bundle.getSerializable("ARG_DOCUMENT");
                // A value of another type becomes null here instead of failing the cast on the
                // next line.
                serializableDocument = (InvoiceItem) (serializable instanceof InvoiceItem ? serializable : null);
            }
            // On both paths the result is either an InvoiceItem or null, so this cast relies on
            // the helper giving the same result as the fallback branch.
            InvoiceItem invoiceItem = (InvoiceItem) serializableDocument;
            // When no document is found, the text views keep whatever the layout gives them and
            // every visibility stays unchanged.
            if (invoiceItem != null) {
                this.document = invoiceItem;
                EmployerHostingBinding2 amountBinding = this.binding;
                if (amountBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String amount = invoiceItem.amount;
                Float parsedAmount;
                // A null or unparsable amount falls back to zero: "12.50" gives 12.5f, while "abc"
                // or a null amount gives 0.0f and is shown as a formatted zero.
                float amountValue = amount != null && (parsedAmount = StringsKt.toFloatOrNull(amount)) != null ? parsedAmount : 0.0f;
                String currency = invoiceItem.currency;
                // The currency is passed through unchecked and may be null; CurrencyFormatter
                // decides how it is shown.
                amountBinding.itemInvoicesDetailsAmount.setText(CurrencyFormatter.formatCurrency(currency, amountValue));
                EmployerHostingBinding2 titleBinding = this.binding;
                if (titleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The title follows the enum ordinal: 0 shows the credit memo title, 1 the
                // invoices title and 2 the unknown-type title, and any other ordinal sets null
                // text. Reordering the DocumentStatus-style constants of documentType would
                // therefore change which title appears.
                String title = invoiceItem.documentType.ordinal() != 0 ? invoiceItem.documentType.ordinal() != 1 ? invoiceItem.documentType.ordinal() != 2 ? null : getString(R.string.fragment_profile_unknown_document_type_title) : getString(R.string.fragment_profile_invoices_title) : getString(R.string.fragment_profile_credit_memo_title);
                titleBinding.bottomSheetInvoicesTitle.setText(title);
                EmployerHostingBinding2 referenceBinding = this.binding;
                if (referenceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The reference and the date are shown as they arrive, with no formatting.
                referenceBinding.itemInvoicesDetailsReference.setText(invoiceItem.documentId);
                EmployerHostingBinding2 dateBinding = this.binding;
                if (dateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dateBinding.itemInvoicesDetailDate.setText(invoiceItem.date);
                EmployerHostingBinding2 remainingBinding = this.binding;
                if (remainingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String remainingAmount = invoiceItem.remainingAmount;
                // Same fallback as the amount: a null or non-numeric remaining amount is displayed
                // as zero in the same currency.
                Float remainingValue = remainingAmount != null ? StringsKt.toFloatOrNull(remainingAmount) : null;
                remainingBinding.itemInvoicesDetailRemainingDu.setText(CurrencyFormatter.formatCurrency(currency, remainingValue != null ? remainingValue.floatValue() : 0.0f));
                // The remaining-due details are only shown for open documents
                boolean isOpen = invoiceItem.unpaidStatus == DocumentStatus.OPEN;
                EmployerHostingBinding2 remainingDueBinding = this.binding;
                if (remainingDueBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The remaining value, its title, the separator and the status all share this one
                // flag, so for a closed document all four are hidden together.
                AppCompatTextView remainingDue = remainingDueBinding.itemInvoicesDetailRemainingDu;
                Intrinsics.checkNotNullExpressionValue(remainingDue, "itemInvoicesDetailRemainingDu");
                ViewExtensions.setVisible(remainingDue, isOpen);
                EmployerHostingBinding2 remainingDueTitleBinding = this.binding;
                if (remainingDueTitleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView remainingDueTitle = remainingDueTitleBinding.itemInvoicesDetailRemainingDueTitle;
                Intrinsics.checkNotNullExpressionValue(remainingDueTitle, "itemInvoicesDetailRemainingDueTitle");
                ViewExtensions.setVisible(remainingDueTitle, isOpen);
                EmployerHostingBinding2 separatorBinding = this.binding;
                if (separatorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View separator = separatorBinding.bottomSheetInvoicesSeparatorDateAmountRest;
                Intrinsics.checkNotNullExpressionValue(separator, "bottomSheetInvoicesSeparatorDateAmountRest");
                // The separator sits between the date, amount and remaining rows, so it is hidden
                // along with the remaining-due views to avoid a stray divider.
                ViewExtensions.setVisible(separator, isOpen);
                EmployerHostingBinding2 statusBinding = this.binding;
                if (statusBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView status = (AppCompatTextView) statusBinding.itemProfileInvoicesStatus;
                Intrinsics.checkNotNullExpressionValue(status, "itemProfileInvoicesStatus");
                ViewExtensions.setVisible(status, isOpen);
            }
        }
        Dialog dialog = this.getDialog();
        // getDialog can be null or a plain Dialog, and in either case the animation setting is
        // skipped.
        BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        if (sheetDialog != null) {
            sheetDialog.setDismissWithAnimation(true);
        }
        // The download listener is attached even when no document was read, so document can still
        // be null when the button is clicked.
        EmployerHostingBinding2 buttonBinding = this.binding;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatButton downloadButton = buttonBinding.bottomSheetInvoicesDownloadBt;
        Intrinsics.checkNotNullExpressionValue(downloadButton, "bottomSheetInvoicesDownloadBt");
        // The handler (FragmentActionDispatcher kind 6) receives this fragment, not the document,
        // and so it reads whatever document holds at click time.
        ViewExtensions.setClickListener(downloadButton, new FragmentActionDispatcher(6, this));
    }
}
