/*
 * Builds the offers proposals screen's binding the same way. It inflates detached, optionally
 * attaches, and then checks the required children in order while id tracks the one being checked,
 * so a failure can be named. The result type is TwoButtonBinding under a local alias, and only its
 * two buttons are kept.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding3.TwoButtonBinding as FragmentOffersProposalsBinding
import com.draririo.ev.msp.slms.R

// Inflates the offers proposals layout and binds its required views; throws when one is missing
object OffersProposalsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOffersProposalsBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOffersProposalsBinding {
        val view = inflater.inflate(R.layout.fragment_offers_proposals, parent, false)
        // A true flag with a null parent throws here.
        if (attachToParent) parent!!.addView(view)
        // The guidelines in this layout carry fragmentAccountTypeSelection ids, and the first of
        // them is the first view checked.
        var id = R.id.fragmentAccountTypeSelectionBottomGuideline
        run {
            // Guidelines, the image and the text are checked for presence only and then dropped.
            ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentAccountTypeSelectionBottomGuideline) ?: return@run
            id = R.id.fragmentAccountTypeSelectionTopGuideline
            ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentAccountTypeSelectionTopGuideline) ?: return@run
            id = R.id.fragmentOffersProposalsGoodIdea
            val fragmentOffersProposalsGoodIdea =
                ViewBindings.findChildViewById<AppCompatButton>(view, R.id.fragmentOffersProposalsGoodIdea) ?: return@run
            id = R.id.fragmentOffersProposalsImg
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.fragmentOffersProposalsImg) ?: return@run
            id = R.id.fragmentOffersProposalsLeftGuideline
            ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentOffersProposalsLeftGuideline) ?: return@run
            id = R.id.fragmentOffersProposalsRightGuideline
            ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentOffersProposalsRightGuideline) ?: return@run
            id = R.id.fragmentOffersProposalsText
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fragmentOffersProposalsText) ?: return@run
            id = R.id.fragmentOffersProposalsThanksBtn
            val fragmentOffersProposalsThanksBtn =
                ViewBindings.findChildViewById<AppCompatButton>(view, R.id.fragmentOffersProposalsThanksBtn) ?: return@run
            // The root cast throws unless the layout's top element is a ConstraintLayout; the good
            // idea button is passed before the thanks button.
            return FragmentOffersProposalsBinding(
                view as ConstraintLayout,
                fragmentOffersProposalsGoodIdea,
                fragmentOffersProposalsThanksBtn
            )
        }
        // id names the last view attempted, which is the missing one, and its full resource name
        // goes into the NullPointerException.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
