/*
 * Builds the card edit screen's view binding by hand. It inflates
 * fragment_profile_modification_card_bank, attaches the root to the parent only on request, looks
 * up each required child by id and returns a ModificationCardBankBinding. Every lookup is a hard
 * requirement, so a layout missing any listed id fails at inflation with a NullPointerException
 * naming that id, not later when a view is used. The binding keeps the root plus the card input,
 * partner icon, submit button, checkbox and save-as-default group; the other lookups only confirm
 * that the layout contains those views.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.CardInputView
import databinding.ModificationCardBankBinding

object ModificationCardBankInflater  :
    Function3<LayoutInflater, ViewGroup?, Boolean, ModificationCardBankBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ModificationCardBankBinding {
        // Inflating with attachToRoot false lets the parent supply layout params, while the step
        // below decides whether to add the root.
        val root = inflater.inflate(R.layout.fragment_profile_modification_card_bank, parent, false)

        // When attachToParent is true the parent must be non-null, because the cast throws on
        // null.
        if (attachToParent) {
            (parent as ViewGroup).addView(root)
        }

        // Every lookup follows one pattern. findChildViewById searches under root, and on a miss
        // getResourceName turns the id into its full package:type/entry name for the message, so
        // the error points at the exact view.
        val fragmentModificationSepaSaveAsDefaultLabel = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentModificationSepaSaveAsDefaultLabel) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.getResources().getResourceName(R.id.fragmentModificationSepaSaveAsDefaultLabel)
            )
        )
        val fragmentModificationSeparator = ViewBindings.findChildViewById<View>(root, R.id.fragmentModificationSeparator) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.getResources().getResourceName(R.id.fragmentModificationSeparator)
            )
        )
        val fragmentProfileModificationCardBankBottomGuideline = ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentProfileModificationCardBankBottomGuideline) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.getResources().getResourceName(R.id.fragmentProfileModificationCardBankBottomGuideline)
            )
        )
        // The declared type is cast at assignment, so a different view class under this id throws
        // ClassCastException rather than the NullPointerException above.
        val fragmentProfileModificationCardBankCardInput = ViewBindings.findChildViewById<CardInputView>(root, R.id.fragmentProfileModificationCardBankCardInput) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.getResources().getResourceName(R.id.fragmentProfileModificationCardBankCardInput)
            )
        )
        val fragmentProfileModificationCardBankLeftGuideline = ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentProfileModificationCardBankLeftGuideline) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.getResources().getResourceName(R.id.fragmentProfileModificationCardBankLeftGuideline)
            )
        )
        val fragmentProfileModificationCardBankPartnerIc = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.fragmentProfileModificationCardBankPartnerIc) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.getResources().getResourceName(R.id.fragmentProfileModificationCardBankPartnerIc)
            )
        )
        val fragmentProfileModificationCardBankRightGuideline = ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentProfileModificationCardBankRightGuideline) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.getResources().getResourceName(R.id.fragmentProfileModificationCardBankRightGuideline)
            )
        )
        // ModificationCardBankEventHandler enables or disables this submit button when it receives
        // EnableSubmitBt.
        val fragmentProfileModificationCardBankSubmitBt = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.fragmentProfileModificationCardBankSubmitBt) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.getResources().getResourceName(R.id.fragmentProfileModificationCardBankSubmitBt)
            )
        )
        val fragmentProfileModificationCardBankTopGuideline = ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentProfileModificationCardBankTopGuideline) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.getResources().getResourceName(R.id.fragmentProfileModificationCardBankTopGuideline)
            )
        )
        // This checkbox is passed to the binding, while its explanation message below is only
        // checked for presence.
        val fragmentProfileModificationCardCheckBox = ViewBindings.findChildViewById<AppCompatCheckBox>(root, R.id.fragmentProfileModificationCardCheckBox) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.getResources().getResourceName(R.id.fragmentProfileModificationCardCheckBox)
            )
        )
        val fragmentProfileModificationCardCheckBoxExplanationsMessage = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentProfileModificationCardCheckBoxExplanationsMessage) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.getResources().getResourceName(R.id.fragmentProfileModificationCardCheckBoxExplanationsMessage)
            )
        )
        // ModificationCardBankEventHandler shows or hides this Group when it receives
        // SaveAsDefaultVisibility.
        val fragmentSaveAsDefaultGroup = ViewBindings.findChildViewById<Group>(root, R.id.fragmentSaveAsDefaultGroup) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.getResources().getResourceName(R.id.fragmentSaveAsDefaultGroup)
            )
        )
        // The arguments are positional, so their order must match the binding's constructor: root,
        // card input, partner icon, submit button, checkbox, group.
        return ModificationCardBankBinding(
            root as NestedScrollView,
            fragmentProfileModificationCardBankCardInput,
            fragmentProfileModificationCardBankPartnerIc,
            fragmentProfileModificationCardBankSubmitBt,
            fragmentProfileModificationCardCheckBox,
            fragmentSaveAsDefaultGroup
        )
    }
}
