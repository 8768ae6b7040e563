/*
 * Inflates the help view-pager layout and builds its binding after checking eighteen children in a
 * fixed order. Ten of them go into the binding, while the guidelines and labels are only required
 * to exist. Every lookup runs inside one run block: each first stores its id in id, and the first
 * missing child leaves the block early. The throw after the block therefore names exactly that
 * child.
 */
package app.settings.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding3.FragmentHelpViewPagerBinding
import app.binding3.RecentFavoritesRowBinding
import com.draririo.ev.msp.slms.R

object HelpViewPagerBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentHelpViewPagerBinding> {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): FragmentHelpViewPagerBinding {
        // The root is inflated detached and added by hand only when attach is true; attach with a
        // null group throws at the !!.
        val root = inflater.inflate(R.layout.fragment_help_view_pager, group, false)
        if (attach) {
            group!!.addView(root)
        }
        // Id of the view looked up last; it is named in the error when that view is missing.
        var id = R.id.fragmentHelpViewPagerBottomGuideline
        // return@run leaves only this block, not invoke. The single return from invoke hands back
        // the binding, so reaching the line after the block means a view was missing.
        run {
            ViewBindings.findChildViewById<Guideline>(root, id) ?: return@run
            // Each id is assigned before its lookup; if the lookup came first, a failure would
            // name the previous child. For example, with the email label absent, id holds the
            // email label's id when the block is left, and the message names that resource.
            id = R.id.fragmentHelpViewPagerCountryGroup
            val countryGroup = ViewBindings.findChildViewById<Group>(root, id) ?: return@run
            id = R.id.fragmentHelpViewPagerCustomerServiceEmailLabel
            ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
            id = R.id.fragmentHelpViewPagerCustomerServiceEmailValue
            val customerServiceEmailValue = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
            id = R.id.fragmentHelpViewPagerCustomerServiceFormUrlLabel
            ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
            id = R.id.fragmentHelpViewPagerCustomerServiceFormUrlValue
            val customerServiceFormUrlValue = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
            id = R.id.fragmentHelpViewPagerCustomerServicePhoneNumberLabel
            ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
            id = R.id.fragmentHelpViewPagerCustomerServiceTechnicalInformationLabel
            ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
            id = R.id.fragmentHelpViewPagerCustomerServiceTechnicalInformationValue
            val customerServiceTechnicalInformationValue =
                ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
            id = R.id.fragmentHelpViewPagerDropDownMenu
            val dropDownMenu = ViewBindings.findChildViewById<AppCompatSpinner>(root, id) ?: return@run
            id = R.id.fragmentHelpViewPagerEmailGroup
            val emailGroup = ViewBindings.findChildViewById<Group>(root, id) ?: return@run
            id = R.id.fragmentHelpViewPagerFaq
            val faqView = ViewBindings.findChildViewById<View>(root, id) ?: return@run
            // The faq child is passed through RecentFavoritesRowBinding.bind and stored as that
            // binding rather than as a plain view.
            val faq = RecentFavoritesRowBinding.bind(faqView)
            id = R.id.fragmentHelpViewPagerFormUrlGroup
            val formUrlGroup = ViewBindings.findChildViewById<Group>(root, id) ?: return@run
            id = R.id.fragmentHelpViewPagerLanguageLabel
            ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
            id = R.id.fragmentHelpViewPagerLeftGuideline
            ViewBindings.findChildViewById<Guideline>(root, id) ?: return@run
            id = R.id.fragmentHelpViewPagerPhoneBt
            val phoneBt = ViewBindings.findChildViewById<AppCompatButton>(root, id) ?: return@run
            id = R.id.fragmentHelpViewPagerPhoneGroup
            val phoneGroup = ViewBindings.findChildViewById<Group>(root, id) ?: return@run
            id = R.id.fragmentHelpViewPagerRightGuideline
            ViewBindings.findChildViewById<Guideline>(root, id) ?: return@run
            // This is reached only when all eighteen lookups succeed, and the root must be a
            // ConstraintLayout or the cast throws. The argument order must follow the binding
            // constructor: several arguments share the type Group or AppCompatTextView, so a swap
            // would still compile.
            return FragmentHelpViewPagerBinding(
                root as ConstraintLayout,
                countryGroup,
                customerServiceEmailValue,
                customerServiceFormUrlValue,
                customerServiceTechnicalInformationValue,
                dropDownMenu,
                emailGroup,
                faq,
                formUrlGroup,
                phoneBt,
                phoneGroup,
            )
        }
        // getResourceName turns the id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }
}
