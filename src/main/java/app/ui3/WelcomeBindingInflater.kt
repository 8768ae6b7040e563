/*
 * Builds the welcome screen's binding by inflating its layout detached, attaching it by hand when
 * asked, and checking every required child view by id in a fixed order. The id variable is updated
 * just before each lookup. A failed lookup therefore leaves the run block with id naming the
 * missing view, which the last lines report in an exception. Logos, guidelines, the no-network
 * image and the not-connected title are only checked for presence. The remaining nine views and
 * the root make up the binding.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding3.FragmentWelcomeBinding
import com.google.android.material.tabs.TabLayout
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.tutorial.TutorialViewPager

// Inflates the welcome layout and binds its required views; throws when one is missing
object WelcomeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelcomeBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentWelcomeBinding {
        // attachToRoot stays false, so the returned view is always the layout root, with layout
        // params taken from parent when one is given.
        val view = inflater.inflate(R.layout.fragment_welcome, parent, false)
        // A true flag with a null parent throws before any lookup.
        if (attachToParent) parent!!.addView(view)
        // Starts at the app logo's id so that a missing first view is still reported by name.
        var id = R.id.fragmentWelcomeAppLogo
        // return@run exits only this block; falling out of it always leads to the exception below.
        run {
            // Looked up only to confirm it exists; the reference is not kept.
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.fragmentWelcomeAppLogo) ?: return@run
            id = R.id.fragmentWelcomeAppLogoCity
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.fragmentWelcomeAppLogoCity) ?: return@run
            id = R.id.fragmentWelcomeAppNameBottomGuideline
            ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentWelcomeAppNameBottomGuideline) ?: return@run
            id = R.id.fragmentWelcomeBottomGuideline
            ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentWelcomeBottomGuideline) ?: return@run
            id = R.id.fragmentWelcomeContainerNotNetworkConnection
            // The no-network and tutorial groups are kept for the binding.
            val fragmentWelcomeContainerNotNetworkConnection =
                ViewBindings.findChildViewById<Group>(view, R.id.fragmentWelcomeContainerNotNetworkConnection) ?: return@run
            id = R.id.fragmentWelcomeContainerTutorialPages
            val fragmentWelcomeContainerTutorialPages =
                ViewBindings.findChildViewById<Group>(view, R.id.fragmentWelcomeContainerTutorialPages) ?: return@run
            id = R.id.fragmentWelcomeContinueWithoutAccountBt
            val fragmentWelcomeContinueWithoutAccountBt =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fragmentWelcomeContinueWithoutAccountBt) ?: return@run
            id = R.id.fragmentWelcomeContinueWithoutConnexionBt
            val fragmentWelcomeContinueWithoutConnexionBt =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fragmentWelcomeContinueWithoutConnexionBt) ?: return@run
            id = R.id.fragmentWelcomeCreateAccountBt
            val fragmentWelcomeCreateAccountBt =
                ViewBindings.findChildViewById<AppCompatButton>(view, R.id.fragmentWelcomeCreateAccountBt) ?: return@run
            id = R.id.fragmentWelcomeImgNoNetwork
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.fragmentWelcomeImgNoNetwork) ?: return@run
            id = R.id.fragmentWelcomeLeftGuideline
            ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentWelcomeLeftGuideline) ?: return@run
            id = R.id.fragmentWelcomeLogMeBt
            val fragmentWelcomeLogMeBt =
                ViewBindings.findChildViewById<AppCompatButton>(view, R.id.fragmentWelcomeLogMeBt) ?: return@run
            id = R.id.fragmentWelcomeNavTopGuideline
            ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentWelcomeNavTopGuideline) ?: return@run
            id = R.id.fragmentWelcomeRightGuideline
            ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentWelcomeRightGuideline) ?: return@run
            id = R.id.fragmentWelcomeSeparatorORText
            val fragmentWelcomeSeparatorORText =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fragmentWelcomeSeparatorORText) ?: return@run
            id = R.id.fragmentWelcomeTitleUserNotConnected
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fragmentWelcomeTitleUserNotConnected) ?: return@run
            // The pager and its tab dots are the last two views checked; passing both means every
            // lookup succeeded.
            id = R.id.fragmentWelcomeTutorialPages
            val fragmentWelcomeTutorialPages =
                ViewBindings.findChildViewById<TutorialViewPager>(view, R.id.fragmentWelcomeTutorialPages) ?: return@run
            id = R.id.fragmentWelcomeTutorialPagesTabDot
            val fragmentWelcomeTutorialPagesTabDot =
                ViewBindings.findChildViewById<TabLayout>(view, R.id.fragmentWelcomeTutorialPagesTabDot) ?: return@run
            // The root cast throws unless the layout's top element is a ConstraintLayout; the nine
            // views follow in lookup order.
            return FragmentWelcomeBinding(
                view as ConstraintLayout,
                fragmentWelcomeContainerNotNetworkConnection,
                fragmentWelcomeContainerTutorialPages,
                fragmentWelcomeContinueWithoutAccountBt,
                fragmentWelcomeContinueWithoutConnexionBt,
                fragmentWelcomeCreateAccountBt,
                fragmentWelcomeLogMeBt,
                fragmentWelcomeSeparatorORText,
                fragmentWelcomeTutorialPages,
                fragmentWelcomeTutorialPagesTabDot
            )
        }
        // For example, if the create account button is missing, id holds
        // fragmentWelcomeCreateAccountBt and the message carries its full package:type/entry
        // resource name.
        val resourceName = view.resources.getResourceName(id)
        // A missing view is reported as a NullPointerException; invoke never returns null.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
