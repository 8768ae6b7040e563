/*
 * Builds the view binding for the mandate-modification screen from the
 * fragment_profile_modification_mandate layout. It implements a three-argument function (inflater,
 * parent, attach flag), so an instance can be passed wherever such an inflate function is
 * expected. It inflates the layout and attaches it to the parent if asked. It then looks up every
 * required child by id and fails at once if any is absent. Finally it wraps the root and four of
 * the children in the binding object.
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
import app.binding3.ProfileModificationMandateBinding as FragmentProfileModificationMandateBinding
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.MandateInputView

/**
 * Because it is a function type, an instance can be handed straight to code that takes a
 * (LayoutInflater, ViewGroup?, Boolean) -> binding lambda.
 */
class MandateBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileModificationMandateBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentProfileModificationMandateBinding {
        // Inflating with attach false and adding the view by hand keeps rootView as the inflated
        // layout root. With attach true, inflate returns the parent instead, and the cast to
        // NestedScrollView below would fail. Passing root still lets the parent produce the layout
        // params.
        val rootView = inflater.inflate(R.layout.fragment_profile_modification_mandate, root, false)
        // A null root with attachToRoot true throws NullPointerException here.
        if (attachToRoot) root!!.addView(rootView)
        // Each lookup searches rootView's descendants by id. If the layout lacks that id, the
        // NullPointerException message carries its full resource name, which points straight to
        // the broken layout.
        val view1 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.fragmentModificationSepaSaveAsDefaultLabel) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragmentModificationSepaSaveAsDefaultLabel)}")
        val view2 = ViewBindings.findChildViewById<View>(rootView, R.id.fragmentModificationSeparator) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragmentModificationSeparator)}")
        val view3 = ViewBindings.findChildViewById<Guideline>(rootView, R.id.fragmentProfileModificationMandateBottomGuideline) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragmentProfileModificationMandateBottomGuideline)}")
        val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(rootView, R.id.fragmentProfileModificationMandateCheckBox) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragmentProfileModificationMandateCheckBox)}")
        val view4 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.fragmentProfileModificationMandateCheckBoxExplanationsMessage) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragmentProfileModificationMandateCheckBoxExplanationsMessage)}")
        val mandateInputView = ViewBindings.findChildViewById<MandateInputView>(rootView, R.id.fragmentProfileModificationMandateInput) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragmentProfileModificationMandateInput)}")
        val view5 = ViewBindings.findChildViewById<Guideline>(rootView, R.id.fragmentProfileModificationMandateLeftGuideline) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragmentProfileModificationMandateLeftGuideline)}")
        val view6 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.fragmentProfileModificationMandatePartnerIc) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragmentProfileModificationMandatePartnerIc)}")
        val view7 = ViewBindings.findChildViewById<Guideline>(rootView, R.id.fragmentProfileModificationMandateRightGuideline) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragmentProfileModificationMandateRightGuideline)}")
        val submitBtn = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.fragmentProfileModificationMandateSubmitBt) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragmentProfileModificationMandateSubmitBt)}")
        val view8 = ViewBindings.findChildViewById<Guideline>(rootView, R.id.fragmentProfileModificationMandateTopGuideline) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragmentProfileModificationMandateTopGuideline)}")
        val group = ViewBindings.findChildViewById<Group>(rootView, R.id.fragmentSaveAsDefaultGroup) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragmentSaveAsDefaultGroup)}")
        // The layout's top element must be a NestedScrollView; any other root type throws
        // ClassCastException.
        val constraint = rootView as NestedScrollView
        // The argument order must match the binding constructor: root, check box, mandate input,
        // submit button, then the save-as-default group.
        val binding = FragmentProfileModificationMandateBinding(constraint, checkBox, mandateInputView, submitBtn, group)
        return binding
    }
}
