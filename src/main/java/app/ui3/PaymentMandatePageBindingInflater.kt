/*
 * Inflates fragment_payment_mandate_page and builds a FragmentPaymentMandatePageBinding, in the
 * same (inflater, parent, attachToParent) factory shape as the other inflaters. Every required
 * view is looked up by ID, and a NullPointerException naming the missing resource stops inflation.
 * The saved-mandate area is an included layout whose children are looked up inside that sub-view
 * and wrapped in their own RecentFavoritesRowBinding, which then becomes one argument of the page
 * binding. The root must be a ScrollView and the included view a ConstraintLayout.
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
import app.binding3.FragmentPaymentMandatePageBinding
import app.binding3.RecentFavoritesRowBinding
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.InputFormView
import com.draririo.ev.msp.views.InputFormViewApplier
import com.draririo.ev.msp.views.MandateInputView
import kotlin.jvm.functions.Function3

/**
 * Stateless singleton, so one instance can serve every inflation.
 */
object PaymentMandatePageBindingInflater :
    Function3<LayoutInflater, ViewGroup, Boolean, FragmentPaymentMandatePageBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): FragmentPaymentMandatePageBinding {
        // attachToRoot false makes inflate return this layout's root, which the binding wraps,
        // while the parent still supplies layout params.
        val root = inflater.inflate(R.layout.fragment_payment_mandate_page, parent, false)
        // Adding after inflating has the same effect as attaching during inflate but keeps the
        // root reference.
        if (attachToParent) {
            parent.addView(root)
        }

        // Each lookup throws with a message such as "Missing required view with ID:
        // ...:id/fragmentPaymentMandatePageInput", where the resource name comes from
        // getResourceName.
        val fragmentPaymentMandatePageInput =
            root.findViewById<MandateInputView>(R.id.fragmentPaymentMandatePageInput)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePageInput)
                )

        val fragmentPaymentMandatePageInvalidCardMessage =
            root.findViewById<AppCompatTextView>(R.id.fragmentPaymentMandatePageInvalidCardMessage)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePageInvalidCardMessage)
                )

        // A ConstraintLayout Group, so toggling its visibility affects all views it references at
        // once.
        val fragmentPaymentMandatePageInvalidGroup =
            root.findViewById<Group>(R.id.fragmentPaymentMandatePageInvalidGroup)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePageInvalidGroup)
                )

        // Looked up as a plain View because the binding only needs it as a view, not as a specific
        // widget type.
        val fragmentPaymentMandatePageInvalidSeparator =
            root.findViewById<View>(R.id.fragmentPaymentMandatePageInvalidSeparator)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePageInvalidSeparator)
                )

        val fragmentPaymentMandatePageLeftGuideline =
            root.findViewById<Guideline>(R.id.fragmentPaymentMandatePageLeftGuideline)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePageLeftGuideline)
                )

        // The more-information text and the offer price value are both handed to the binding.
        val fragmentPaymentMandatePageMoreInformation =
            root.findViewById<AppCompatTextView>(R.id.fragmentPaymentMandatePageMoreInformation)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePageMoreInformation)
                )

        val fragmentPaymentMandatePageOfferLabel =
            root.findViewById<AppCompatTextView>(R.id.fragmentPaymentMandatePageOfferLabel)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePageOfferLabel)
                )

        // The price text is taken from this view, and the separators around it are checked only
        // for presence.
        val fragmentPaymentMandatePageOfferPriceValue =
            root.findViewById<AppCompatTextView>(R.id.fragmentPaymentMandatePageOfferPriceValue)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePageOfferPriceValue)
                )

        val fragmentPaymentMandatePagePaymentPartnerIc =
            root.findViewById<AppCompatImageView>(R.id.fragmentPaymentMandatePagePaymentPartnerIc)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePagePaymentPartnerIc)
                )

        // The returned view is discarded, so this separator and the next only need to exist for
        // inflation to succeed.
        root.findViewById<View>(R.id.fragmentPaymentMandatePagePriceBottomSeparator)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root
                            .resources.getResourceName(R.id.fragmentPaymentMandatePagePriceBottomSeparator)
            )

        root.findViewById<View>(R.id.fragmentPaymentMandatePagePriceTopSeparator)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root
                            .resources.getResourceName(R.id.fragmentPaymentMandatePagePriceTopSeparator)
            )

        // Root of the included saved-mandate layout. The lookups below search inside it only, so
        // its child IDs must live in that subtree.
        val fragmentPaymentMandatePageRegistredSepaView =
            root.findViewById<View>(R.id.fragmentPaymentMandatePageRegistredSepaView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePageRegistredSepaView)
                )

        // The error message here takes its resources from the included view rather than from the
        // page root, though the message format is the same.
        val savedSepaViewLogo =
            fragmentPaymentMandatePageRegistredSepaView.findViewById<AppCompatImageView>(R.id.savedSepaViewLogo)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            fragmentPaymentMandatePageRegistredSepaView
                                .resources.getResourceName(R.id.savedSepaViewLogo)
                )

        // InputFormView is a custom view from the app's views package, so the inflated XML must
        // declare exactly that class or a subclass for this typed lookup to hold.
        val savedSepaViewNumberLabel =
            fragmentPaymentMandatePageRegistredSepaView.findViewById<InputFormView>(R.id.savedSepaViewNumberLabel)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            fragmentPaymentMandatePageRegistredSepaView
                                .resources.getResourceName(R.id.savedSepaViewNumberLabel)
                )

        // The title label and updated label complete the four children that
        // RecentFavoritesRowBinding requires.
        val savedSepaViewNumberTitleLabel =
            fragmentPaymentMandatePageRegistredSepaView.findViewById<AppCompatTextView>(R.id.savedSepaViewNumberTitleLabel)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            fragmentPaymentMandatePageRegistredSepaView
                                .resources.getResourceName(R.id.savedSepaViewNumberTitleLabel)
                )

        val savedSepaViewUpdatedLabel =
            fragmentPaymentMandatePageRegistredSepaView.findViewById<AppCompatTextView>(R.id.savedSepaViewUpdatedLabel)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            fragmentPaymentMandatePageRegistredSepaView
                                .resources.getResourceName(R.id.savedSepaViewUpdatedLabel)
                )

        // Throws ClassCastException if the included layout's root is not a ConstraintLayout. This
        // nested binding is passed whole to the page binding.
        val recentFavoritesRowBinding = RecentFavoritesRowBinding(
            fragmentPaymentMandatePageRegistredSepaView as ConstraintLayout,
            savedSepaViewLogo,
            savedSepaViewNumberLabel,
            savedSepaViewNumberTitleLabel,
            savedSepaViewUpdatedLabel
        )

        val fragmentPaymentMandatePageRightGuideline =
            root.findViewById<Guideline>(R.id.fragmentPaymentMandatePageRightGuideline)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePageRightGuideline)
                )

        // The consent checkbox, its error message and its Group are all kept, so the fragment can
        // show or hide the consent block and flag it as missing.
        val fragmentPaymentMandatePageSaveCardConsentCheckBox =
            root.findViewById<AppCompatCheckBox>(R.id.fragmentPaymentMandatePageSaveCardConsentCheckBox)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePageSaveCardConsentCheckBox)
                )

        val fragmentPaymentMandatePageSaveCardConsentErrorMessage =
            root.findViewById<AppCompatTextView>(R.id.fragmentPaymentMandatePageSaveCardConsentErrorMessage)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePageSaveCardConsentErrorMessage)
                )

        val fragmentPaymentMandatePageSaveCardConsentGroup =
            root.findViewById<Group>(R.id.fragmentPaymentMandatePageSaveCardConsentGroup)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePageSaveCardConsentGroup)
                )

        // The consent label is only checked for presence. It is typed as a plain TextView, so any
        // TextView subclass satisfies it.
        root.findViewById<TextView>(R.id.fragmentPaymentMandatePageSaveCardConsentLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root
                            .resources.getResourceName(R.id.fragmentPaymentMandatePageSaveCardConsentLabel)
            )

        // Submit button exposed to the fragment through the binding.
        val fragmentPaymentMandatePageSubmitBt =
            root.findViewById<AppCompatButton>(R.id.fragmentPaymentMandatePageSubmitBt)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePageSubmitBt)
                )

        // RecyclerView for the terms list. Its adapter is not set here.
        val fragmentPaymentMandatePageTermsRV =
            root.findViewById<RecyclerView>(R.id.fragmentPaymentMandatePageTermsRV)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePageTermsRV)
                )

        // InputFormViewApplier is another custom view from the app's views package, used for the
        // voucher entry.
        val fragmentPaymentMandatePageVoucherApplier =
            root.findViewById<InputFormViewApplier>(R.id.fragmentPaymentMandatePageVoucherApplier)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentPaymentMandatePageVoucherApplier)
                )

        // The information icon is checked for presence only, and its ID uses the
        // fragmentPaymentPage prefix rather than fragmentPaymentMandatePage.
        root.findViewById<AppCompatImageView>(R.id.fragmentPaymentPageInformationIcon)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root
                            .resources.getResourceName(R.id.fragmentPaymentPageInformationIcon)
            )


        // Throws ClassCastException if the layout root is not a ScrollView. Arguments are
        // positional, so their order must match the binding's constructor.
        return FragmentPaymentMandatePageBinding(
            root as ScrollView,
            fragmentPaymentMandatePageInput,
            fragmentPaymentMandatePageInvalidGroup,
            fragmentPaymentMandatePageInvalidSeparator,
            fragmentPaymentMandatePageMoreInformation,
            fragmentPaymentMandatePageOfferPriceValue,
            recentFavoritesRowBinding,
            fragmentPaymentMandatePageSaveCardConsentCheckBox,
            fragmentPaymentMandatePageSaveCardConsentErrorMessage,
            fragmentPaymentMandatePageSaveCardConsentGroup,
            fragmentPaymentMandatePageSubmitBt,
            fragmentPaymentMandatePageTermsRV,
            fragmentPaymentMandatePageVoucherApplier,

            )
    }
}
