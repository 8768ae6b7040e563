/*
 * Builds EmployerHostingBinding from the employer hosting layout. It inflates the layout, attaches
 * it to the parent when asked, resolves every required child by id, and passes ten arguments to
 * the binding. The layout root must be a SwipeRefreshLayout, and that same object fills both the
 * root slot and the list-container slot. Each lookup throws a NullPointerException naming the
 * missing resource id, so the order of lookups decides which missing view is reported first.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.EmployerHostingBinding
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.InputFormView

/**
 * Stateless singleton invoked as a three-argument function: inflater, optional parent, and whether
 * to attach to that parent.
 */
@Suppress("FunctionName")
internal object EmployerHostingBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, EmployerHostingBinding> {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): EmployerHostingBinding {

        // attachToRoot is false, so the parent only contributes layout params; attaching happens
        // in the next step when p3 is true.
        val view = p1.inflate(R.layout.fragment_employer_hosting, p2, false)
        if (p3) {
            // A true p3 with a null parent throws at the !! before any view is looked up.
            p2!!.addView(view)
        }

        // EmployerHostingStateHandler hides this email form container while the busy state is on.
        val fragmentEmployerHostingContainerEmailForm = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.fragmentEmployerHostingContainerEmailForm)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentEmployerHostingContainerEmailForm)}")

        // The custom email field; the handlers call its showError and read its binding.errorView
        // visibility to decide whether the input passed.
        val fragmentEmployerHostingEmailAddress = ViewBindings.findChildViewById<InputFormView>(view, R.id.fragmentEmployerHostingEmailAddress)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentEmployerHostingEmailAddress)}")

        val fragmentEmployerHostingLeftGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentEmployerHostingLeftGuideline)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentEmployerHostingLeftGuideline)}")

        /**
         * Offering explanation.
         */
        val fragmentEmployerHostingOfferExplanation = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fragmentEmployerHostingOfferExplanation)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentEmployerHostingOfferExplanation)}")

        val fragmentEmployerHostingOfferExplanationTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fragmentEmployerHostingOfferExplanationTitle)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentEmployerHostingOfferExplanationTitle)}")

        /**
         * Purchase button.
         */
        val fragmentEmployerHostingPurchaseBt = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.fragmentEmployerHostingPurchaseBt)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentEmployerHostingPurchaseBt)}")

        val fragmentEmployerHostingRV = ViewBindings.findChildViewById<RecyclerView>(view, R.id.fragmentEmployerHostingRV)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentEmployerHostingRV)}")

        // The container is not looked up: the root itself is cast. A layout whose root is not a
        // SwipeRefreshLayout therefore fails here with a ClassCastException, only after the
        // lookups above have succeeded.
        val fragmentEmployerHostingRVContainer = view as SwipeRefreshLayout

        val fragmentEmployerHostingRVTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fragmentEmployerHostingRVTitle)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentEmployerHostingRVTitle)}")

        // The state handler shows or hides this group as a whole, depending on whether the loaded
        // list is empty.
        val fragmentEmployerHostingRVTitleGroup = ViewBindings.findChildViewById<Group>(view, R.id.fragmentEmployerHostingRVTitleGroup)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentEmployerHostingRVTitleGroup)}")

        val fragmentEmployerHostingRefreshButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.fragmentEmployerHostingRefreshButton)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentEmployerHostingRefreshButton)}")

        val fragmentEmployerHostingRightGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentEmployerHostingRightGuideline)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentEmployerHostingRightGuideline)}")

        val fragmentEmployerHostingStatusMessage = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fragmentEmployerHostingStatusMessage)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentEmployerHostingStatusMessage)}")

        // Argument order must match the binding's constructor. The root is passed first as the
        // binding root and again as the list container, so both fields refer to the same
        // SwipeRefreshLayout.
        return EmployerHostingBinding(
            fragmentEmployerHostingRVContainer,
            fragmentEmployerHostingContainerEmailForm,
            fragmentEmployerHostingEmailAddress,
            fragmentEmployerHostingOfferExplanation,
            fragmentEmployerHostingPurchaseBt,
            fragmentEmployerHostingRV,
            fragmentEmployerHostingRVContainer,
            fragmentEmployerHostingRVTitleGroup,
            fragmentEmployerHostingRefreshButton,
            fragmentEmployerHostingStatusMessage
        )
    }
}
