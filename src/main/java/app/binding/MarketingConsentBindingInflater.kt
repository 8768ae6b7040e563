/*
 * Builds a ScrollRecyclerBinding from the marketing consent layout. It inflates the layout,
 * attaches it to the parent when asked, checks that every required child id is present, and then
 * wraps the NestedScrollView root and the items RecyclerView. The guidelines and the title are
 * looked up but not passed to the binding; a missing one still throws a NullPointerException
 * naming it.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ScrollRecyclerBinding
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R

/**
 * Stateless singleton usable as an (inflater, parent, attach) function.
 */
@Suppress("FunctionName")
internal object MarketingConsentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ScrollRecyclerBinding> {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ScrollRecyclerBinding {

        // attachToRoot is false, so the parent is only used for layout params; any attaching
        // happens in the next step.
        val view = p1.inflate(R.layout.fragment_marketing_consent, p2, false)
        if (p3) {
            // A true p3 requires a parent; a null one throws here.
            p2!!.addView(view)
        }

        val fragmentMarketingConsentBottomGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentMarketingConsentBottomGuideline)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentMarketingConsentBottomGuideline)}")

        val fragmentMarketingConsentItems = ViewBindings.findChildViewById<RecyclerView>(view, R.id.fragmentMarketingConsentItems)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentMarketingConsentItems)}")

        val fragmentMarketingConsentLeftGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentMarketingConsentLeftGuideline)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentMarketingConsentLeftGuideline)}")

        val fragmentMarketingConsentRightGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentMarketingConsentRightGuideline)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentMarketingConsentRightGuideline)}")

        val fragmentMarketingConsentTopGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentMarketingConsentTopGuideline)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentMarketingConsentTopGuideline)}")

        // This title id is looked up in the marketing consent layout, so that layout must define
        // it.
        val fragmentUserTypeSelectionTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fragmentUserTypeSelectionTitle)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentUserTypeSelectionTitle)}")

        // A root that is not a NestedScrollView throws ClassCastException here.
        return ScrollRecyclerBinding(
            view as NestedScrollView,
            fragmentMarketingConsentItems
        )
    }
}
