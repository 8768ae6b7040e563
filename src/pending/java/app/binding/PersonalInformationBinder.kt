/*
 * Inflates the personal-information profile layout and turns it into a PersonalInformationBinding.
 * The root is inflated unattached and added to the container only when attach is true. Each
 * required child is then fetched by ID in a fixed order; the first missing one stops the build
 * with a NullPointerException naming its resource, so later IDs are never checked. The root must
 * be a NestedScrollView, and the shared INSTANCE lets this binder be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) function is expected.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.binding3.PersonalInformationBinding
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.InputFormView
import com.draririo.ev.msp.views.phoneNumber.PhoneNumberView
import kotlin.jvm.internal.FunctionReferenceImpl

class PersonalInformationBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<LayoutInflater, ViewGroup?, Boolean, PersonalInformationBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): PersonalInformationBinding {
        // Passing container with attachToRoot false lets the inflater take layout params from it
        // while returning the inflated root itself. Attaching is left to the explicit addView
        // below, so it happens only when asked.
        val root = inflater.inflate(
            R.layout.fragment_profile_account_personal_information,
            container,
            false
        )
        if (attach) {
            // The !! makes attach = true with a null container throw before any lookup runs;
            // attach = false accepts a null container.
            container!!.addView(root)
        }

        // findChildViewById searches below root, not root itself, and yields null when the ID is
        // absent; the run block turns that null into the failure.
        val deleteButton = ViewBindings.findChildViewById<AppCompatButton>(
            root,
            R.id.fragmentProfileAccountDeleteBt
        ) ?: run {
            // getResourceName gives the full package:type/entry name, so the message shows which
            // ID the layout lacks rather than a bare integer. getResourceName itself throws if the
            // ID is unknown to these resources.
            val resName = root.resources.getResourceName(R.id.fragmentProfileAccountDeleteBt)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        // This Group is the ConstraintLayout helper that shows or hides its referenced views
        // together. personalBusinessGroup and licenseGroup are the two the binding keeps.
        val personalBusinessGroup = ViewBindings.findChildViewById<Group>(
            root,
            R.id.fragmentProfileAccountPersonalBusinessGroup
        ) ?: run {
            val resName = root.resources.getResourceName(R.id.fragmentProfileAccountPersonalBusinessGroup)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        val confirmButton = ViewBindings.findChildViewById<AppCompatButton>(
            root,
            R.id.fragmentProfileAccountPersonalConfirmBt
        ) ?: run {
            val resName = root.resources.getResourceName(R.id.fragmentProfileAccountPersonalConfirmBt)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        val firstNameInput = ViewBindings.findChildViewById<InputFormView>(
            root,
            R.id.fragmentProfileAccountPersonalFirstNameInput
        ) ?: run {
            val resName = root.resources.getResourceName(R.id.fragmentProfileAccountPersonalFirstNameInput)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        val forgottenPasswordButton = ViewBindings.findChildViewById<AppCompatButton>(
            root,
            R.id.fragmentProfileAccountPersonalForgottenPasswordButton
        ) ?: run {
            val resName = root.resources.getResourceName(R.id.fragmentProfileAccountPersonalForgottenPasswordButton)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        // required in the layout but not kept in the binding
        ViewBindings.findChildViewById<AppCompatTextView>(
            root,
            R.id.fragmentProfileAccountPersonalForgottenPasswordTitle
        ) ?: run {
            val resName = root.resources.getResourceName(R.id.fragmentProfileAccountPersonalForgottenPasswordTitle)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        val lastNameInput = ViewBindings.findChildViewById<InputFormView>(
            root,
            R.id.fragmentProfileAccountPersonalLastNameInput
        ) ?: run {
            val resName = root.resources.getResourceName(R.id.fragmentProfileAccountPersonalLastNameInput)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        // required in the layout but not kept in the binding
        ViewBindings.findChildViewById<Guideline>(
            root,
            R.id.fragmentProfileAccountPersonalLeftGuideline
        ) ?: run {
            val resName = root.resources.getResourceName(R.id.fragmentProfileAccountPersonalLeftGuideline)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        val licenseExpireDateInput = ViewBindings.findChildViewById<InputFormView>(
            root,
            R.id.fragmentProfileAccountPersonalLicenseExpireDateInput
        ) ?: run {
            val resName = root.resources.getResourceName(R.id.fragmentProfileAccountPersonalLicenseExpireDateInput)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        val licenseGroup = ViewBindings.findChildViewById<Group>(
            root,
            R.id.fragmentProfileAccountPersonalLicenseGroup
        ) ?: run {
            val resName = root.resources.getResourceName(R.id.fragmentProfileAccountPersonalLicenseGroup)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        val licenseNumberInput = ViewBindings.findChildViewById<InputFormView>(
            root,
            R.id.fragmentProfileAccountPersonalLicenseNumberInput
        ) ?: run {
            val resName = root.resources.getResourceName(R.id.fragmentProfileAccountPersonalLicenseNumberInput)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        val organisationNameInput = ViewBindings.findChildViewById<InputFormView>(
            root,
            R.id.fragmentProfileAccountPersonalOrganisationNameInput
        ) ?: run {
            val resName = root.resources.getResourceName(R.id.fragmentProfileAccountPersonalOrganisationNameInput)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        val phoneNumberView = ViewBindings.findChildViewById<PhoneNumberView>(
            root,
            R.id.fragmentProfileAccountPersonalPhoneNumberView
        ) ?: run {
            val resName = root.resources.getResourceName(R.id.fragmentProfileAccountPersonalPhoneNumberView)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        // required in the layout but not kept in the binding
        ViewBindings.findChildViewById<Guideline>(
            root,
            R.id.fragmentProfileAccountPersonalRightGuideline
        ) ?: run {
            val resName = root.resources.getResourceName(R.id.fragmentProfileAccountPersonalRightGuideline)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        // This is the last lookup, so reaching the next line means every required ID, kept or not,
        // was found.
        val vatNumberInput = ViewBindings.findChildViewById<InputFormView>(
            root,
            R.id.fragmentProfileAccountPersonalVATNumberInput
        ) ?: run {
            val resName = root.resources.getResourceName(R.id.fragmentProfileAccountPersonalVATNumberInput)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        // The cast throws ClassCastException if the layout's root element is anything but a
        // NestedScrollView.
        val rootView = root as NestedScrollView
        // Arguments are positional and must follow PersonalInformationBinding's parameter order.
        // Three AppCompatButtons, six InputFormViews and two Groups share types, so swapping two
        // of the same kind still compiles but wires the wrong view.
        return PersonalInformationBinding(
            rootView,
            deleteButton,
            personalBusinessGroup,
            confirmButton,
            firstNameInput,
            forgottenPasswordButton,
            lastNameInput,
            licenseExpireDateInput,
            licenseGroup,
            licenseNumberInput,
            organisationNameInput,
            phoneNumberView,
            vatNumberInput
        )
    }

    companion object {
        @JvmField
        val INSTANCE = PersonalInformationBinder(
            3,
            PersonalInformationBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/draririo/ev/msp/databinding/FragmentProfileAccountPersonalInformationBinding;",
            0
        )
    }
}
