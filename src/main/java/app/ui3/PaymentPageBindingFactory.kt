/*
 * Inflates the payment page layout and builds a FragmentPaymentPageBinding from it, after looking
 * up 28 child views in alphabetical order of their id suffix, from CardFilled to WarningSeparator.
 * Each lookup is nested inside the success of the one before, so the first missing view ends the
 * chain and later views are never looked up. Twenty-one of the found views, plus the root cast to
 * ConstraintLayout, are passed to the binding in the same order they were looked up. The other
 * seven are checked for presence only. A missing view is reported by its resource name in a
 * NullPointerException.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding3.FragmentPaymentPageBinding
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.CardFilledView
import com.draririo.ev.msp.views.CardInputView
import com.draririo.ev.msp.views.InputFormViewApplier
import com.draririo.ev.msp.views.RecapDetailsView
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Instances act as the (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentPageBinding
 * function, and the companion holds the one shared instance.
 */
class PaymentPageBindingFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentPaymentPageBinding> {
    /**
     * Callers that pass attachToRoot as true must pass a non-null container, or the !! below
     * throws. With false, the container only shapes the inflated root's layout params.
     */
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentPaymentPageBinding {
        // Inflation never attaches directly; the root is added to container by hand below, before
        // any lookup, so when attachToRoot is true the root is already in the container if a
        // lookup later throws.
        val root = inflater.inflate(R.layout.fragment_payment_page, container, false)
        if (attachToRoot) {
            container!!.addView(root)
        }
        // Holds the id of the view currently looked up, reported if it is missing
        var i = R.id.fragmentPaymentPageCardFilled
        // Lookup 1 of 28; the card filled view becomes the binding's second argument, right after
        // the root.
        val cardFilledView = ViewBindings.findChildViewById<CardFilledView>(root, R.id.fragmentPaymentPageCardFilled)
        if (cardFilledView != null) {
            // Each step first sets i and then looks up. A lookup added to the chain needs the same
            // pair, or a failure would report the previous id.
            i = R.id.fragmentPaymentPageCardInput
            // Lookup 2; the card input view is the third argument.
            val cardInputView = ViewBindings.findChildViewById<CardInputView>(root, R.id.fragmentPaymentPageCardInput)
            if (cardInputView != null) {
                i = R.id.fragmentPaymentPageInformationIcon
                // Lookups 3 and 4, the information icon and the invalid card message, are presence
                // checks only. Neither reaches the binding, yet removing either from the layout
                // still throws here.
                if (ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.fragmentPaymentPageInformationIcon) != null) {
                    i = R.id.fragmentPaymentPageInvalidCardMessage
                    if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentPaymentPageInvalidCardMessage) != null) {
                        i = R.id.fragmentPaymentPageInvalidGroup
                        // Lookup 5; this Group is passed fourth, under the plain name group,
                        // unlike the save-card and consent groups, which keep their full names.
                        val group = ViewBindings.findChildViewById<Group>(root, R.id.fragmentPaymentPageInvalidGroup)
                        if (group != null) {
                            i = R.id.fragmentPaymentPageLeftGuideline
                            // Lookup 6, the left guideline, is checked only; guidelines position
                            // other views in the ConstraintLayout and are not kept in the binding.
                            if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentPaymentPageLeftGuideline) != null) {
                                i = R.id.fragmentPaymentPageMoreInformation
                                // Lookup 7; the more-information text is the fifth argument.
                                val moreInfo = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentPaymentPageMoreInformation)
                                if (moreInfo != null) {
                                    i = R.id.fragmentPaymentPageOfferLabel
                                    // Lookup 8; the offer label is the sixth argument.
                                    val offerLabel = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentPaymentPageOfferLabel)
                                    if (offerLabel != null) {
                                        i = R.id.fragmentPaymentPageOfferPriceValue
                                        // Lookup 9; the offer price value is the seventh argument.
                                        val offerPriceValue = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentPaymentPageOfferPriceValue)
                                        if (offerPriceValue != null) {
                                            i = R.id.fragmentPaymentPagePaymentPartnerIc
                                            // Lookup 10; the partner icon is the eighth argument,
                                            // kept under the name paymentPartnerIcon although its
                                            // id ends in Ic.
                                            val paymentPartnerIcon = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.fragmentPaymentPagePaymentPartnerIc)
                                            if (paymentPartnerIcon != null) {
                                                i = R.id.fragmentPaymentPagePreAutorisationMessage
                                                // Lookup 11; the pre-authorisation message is the
                                                // ninth argument.
                                                val preAutorisationMessage = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentPaymentPagePreAutorisationMessage)
                                                if (preAutorisationMessage != null) {
                                                    i = R.id.fragmentPaymentPagePriceBottomSeparator
                                                    // Lookup 12 is typed as plain View, so any view
                                                    // class with this id is accepted; it is the tenth
                                                    // argument.
                                                    val priceBottomSeparator = ViewBindings.findChildViewById<View>(root, R.id.fragmentPaymentPagePriceBottomSeparator)
                                                    if (priceBottomSeparator != null) {
                                                        i = R.id.fragmentPaymentPagePriceTopSeparator
                                                        // Lookup 13, also a plain View, is the eleventh
                                                        // argument. Top comes after Bottom because the order
                                                        // follows the id names alphabetically, not the
                                                        // screen layout.
                                                        val priceTopSeparator = ViewBindings.findChildViewById<View>(root, R.id.fragmentPaymentPagePriceTopSeparator)
                                                        if (priceTopSeparator != null) {
                                                            i = R.id.fragmentPaymentPageRecapDetailsView
                                                            // Lookup 14; the recap details view is the twelfth
                                                            // argument.
                                                            val recapDetailsView = ViewBindings.findChildViewById<RecapDetailsView>(root, R.id.fragmentPaymentPageRecapDetailsView)
                                                            if (recapDetailsView != null) {
                                                                i = R.id.fragmentPaymentPageRightGuideline
                                                                // Lookup 15, the right guideline, is a presence
                                                                // check only, like the left one.
                                                                if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentPaymentPageRightGuideline) != null) {
                                                                    i = R.id.fragmentPaymentPageSaveCardCheckBox
                                                                    // Lookup 16; the save-card check box is the
                                                                    // thirteenth argument.
                                                                    val saveCardCheckBox = ViewBindings.findChildViewById<AppCompatCheckBox>(root, R.id.fragmentPaymentPageSaveCardCheckBox)
                                                                    if (saveCardCheckBox != null) {
                                                                        i = R.id.fragmentPaymentPageSaveCardCheckBoxErrorMessage
                                                                        // Lookup 17; the save-card check box's error message
                                                                        // is the fourteenth argument.
                                                                        val saveCardCheckBoxErrorMessage = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentPaymentPageSaveCardCheckBoxErrorMessage)
                                                                        if (saveCardCheckBoxErrorMessage != null) {
                                                                            i = R.id.fragmentPaymentPageSaveCardConsentCheckBox
                                                                            // Lookup 18; the consent check box is the fifteenth
                                                                            // argument.
                                                                            val saveCardConsentCheckBox = ViewBindings.findChildViewById<AppCompatCheckBox>(root, R.id.fragmentPaymentPageSaveCardConsentCheckBox)
                                                                            if (saveCardConsentCheckBox != null) {
                                                                                i = R.id.fragmentPaymentPageSaveCardConsentErrorMessage
                                                                                // Lookup 19; the consent error message is the
                                                                                // sixteenth argument.
                                                                                val saveCardConsentErrorMessage = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentPaymentPageSaveCardConsentErrorMessage)
                                                                                if (saveCardConsentErrorMessage != null) {
                                                                                    i = R.id.fragmentPaymentPageSaveCardConsentGroup
                                                                                    // Lookup 20; the consent Group is the seventeenth
                                                                                    // argument.
                                                                                    val saveCardConsentGroup = ViewBindings.findChildViewById<Group>(root, R.id.fragmentPaymentPageSaveCardConsentGroup)
                                                                                    if (saveCardConsentGroup != null) {
                                                                                        i = R.id.fragmentPaymentPageSaveCardConsentLabel
                                                                                        // Lookup 21, the consent label, is checked as a
                                                                                        // TextView and not kept.
                                                                                        if (ViewBindings.findChildViewById<TextView>(root, R.id.fragmentPaymentPageSaveCardConsentLabel) != null) {
                                                                                            i = R.id.fragmentPaymentPageSaveCardGroup
                                                                                            // Lookup 22; the save-card Group is the eighteenth
                                                                                            // argument.
                                                                                            val saveCardGroup = ViewBindings.findChildViewById<Group>(root, R.id.fragmentPaymentPageSaveCardGroup)
                                                                                            if (saveCardGroup != null) {
                                                                                                i = R.id.fragmentPaymentPageSaveCardLabel
                                                                                                // Lookup 23, the save-card label, is a presence
                                                                                                // check only.
                                                                                                if (ViewBindings.findChildViewById<TextView>(root, R.id.fragmentPaymentPageSaveCardLabel) != null) {
                                                                                                    i = R.id.fragmentPaymentPageScroll
                                                                                                    // Lookup 24, the ScrollView, is a presence check
                                                                                                    // only; the binding reaches the page content only
                                                                                                    // through the kept children.
                                                                                                    if (ViewBindings.findChildViewById<ScrollView>(root, R.id.fragmentPaymentPageScroll) != null) {
                                                                                                        i = R.id.fragmentPaymentPageSubmitBt
                                                                                                        // Lookup 25; the submit button is the nineteenth
                                                                                                        // argument. If the layout lacked this id, lookups 1
                                                                                                        // to 24 would succeed, i would hold
                                                                                                        // R.id.fragmentPaymentPageSubmitBt, and lookups 26
                                                                                                        // to 28 would never run.
                                                                                                        val submitBt = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.fragmentPaymentPageSubmitBt)
                                                                                                        if (submitBt != null) {
                                                                                                            i = R.id.fragmentPaymentPageTermsRV
                                                                                                            // Lookup 26; the terms list is the twentieth
                                                                                                            // argument.
                                                                                                            val termsRV = ViewBindings.findChildViewById<RecyclerView>(root, R.id.fragmentPaymentPageTermsRV)
                                                                                                            if (termsRV != null) {
                                                                                                                i = R.id.fragmentPaymentPageVoucherApplier
                                                                                                                // Lookup 27; the voucher applier is the twenty-first
                                                                                                                // argument.
                                                                                                                val voucherApplier = ViewBindings.findChildViewById<InputFormViewApplier>(root, R.id.fragmentPaymentPageVoucherApplier)
                                                                                                                if (voucherApplier != null) {
                                                                                                                    i = R.id.fragmentPaymentPageWarningSeparator
                                                                                                                    // Lookup 28, the last, is a plain View and becomes
                                                                                                                    // the twenty-second and final argument.
                                                                                                                    val warningSeparator = ViewBindings.findChildViewById<View>(root, R.id.fragmentPaymentPageWarningSeparator)
                                                                                                                    if (warningSeparator != null) {
                                                                                                                        // Reached only when all 28 lookups found a view. The
                                                                                                                        // root is cast only now, so a root that is not a
                                                                                                                        // ConstraintLayout throws ClassCastException after
                                                                                                                        // the lookups, not before them. The argument order
                                                                                                                        // here matches the lookup order.
                                                                                                                        return FragmentPaymentPageBinding(
                                                                                                                                root as ConstraintLayout,
                                                                                                                                cardFilledView,
                                                                                                                                cardInputView,
                                                                                                                                group,
                                                                                                                                moreInfo,
                                                                                                                                offerLabel,
                                                                                                                                offerPriceValue,
                                                                                                                                paymentPartnerIcon,
                                                                                                                                preAutorisationMessage,
                                                                                                                                priceBottomSeparator,
                                                                                                                                priceTopSeparator,
                                                                                                                                recapDetailsView,
                                                                                                                                saveCardCheckBox,
                                                                                                                                saveCardCheckBoxErrorMessage,
                                                                                                                                saveCardConsentCheckBox,
                                                                                                                                saveCardConsentErrorMessage,
                                                                                                                                saveCardConsentGroup,
                                                                                                                                saveCardGroup,
                                                                                                                                submitBt,
                                                                                                                                termsRV,
                                                                                                                                voucherApplier,
                                                                                                                                warningSeparator
                                                                                                                        )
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
        // Reached from any failed lookup. i names the first missing id, and getResourceName gives
        // it in package:type/entry form, so only one missing view is reported per call even when
        // several are absent.
        val missingId = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    companion object {
        /**
         * Single shared instance; invoke keeps no state between calls, so one instance serves
         * every inflation.
         */
        @JvmField
        val inflater = PaymentPageBindingFactory(
                3,
                FragmentPaymentPageBinding::class.java,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/draririo/ev/msp/databinding/FragmentPaymentPageBinding;",
                0)
    }
}
