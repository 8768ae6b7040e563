// Written from its caller (ProfileAccountPersonalInformationFragment: PersonalInformationBinding::inflate, nameInput,
// emailInput, phoneInput and the three buttons; app/binding/CountrySelectionHandler: the phone input as ...PhoneNumberForm): view binding of fragment_profile_account_personal_information.
package app.binding3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.InputFormView
import com.draririo.ev.msp.views.phoneNumber.PhoneNumberView

class PersonalInformationBinding(
    private val rootView: NestedScrollView,
    @JvmField val nameInput: InputFormView,
    @JvmField val emailInput: InputFormView,
    @JvmField val phoneInput: PhoneNumberView,
    @JvmField val fragmentProfileAccountPersonalConfirmBt: AppCompatButton,
    @JvmField val fragmentProfileAccountPersonalForgottenPasswordButton: AppCompatButton,
    @JvmField val fragmentProfileAccountDeleteBt: AppCompatButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    // The phone input under the name app/binding/CountrySelectionHandler reads.
    @JvmField val fragmentProfileAccountPersonalPhoneNumberForm: PhoneNumberView = phoneInput

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): PersonalInformationBinding {
            // Inflates with attachToRoot false even when attach is true. A non-null parent still
            // supplies the layout params, and attaching is then done by hand on the next line.
            val root = inflater.inflate(R.layout.fragment_profile_account_personal_information, parent, false)
            // When attach is true, parent must not be null, or the !! throws NullPointerException
            // before any view is looked up. When attach is false, parent may be null.
            if (attach) parent!!.addView(root)
            // The cast to NestedScrollView throws ClassCastException if the layout root is another
            // class. Each findViewById is typed by the parameter it fills, so a view of the wrong
            // class also fails here, during inflation, rather than on first use.
            return PersonalInformationBinding(
                root as NestedScrollView,
                root.findViewById(R.id.fragmentProfileAccountPersonalNameInput),
                root.findViewById(R.id.fragmentProfileAccountPersonalEmailInput),
                root.findViewById(R.id.fragmentProfileAccountPersonalPhoneNumberView),
                root.findViewById(R.id.fragmentProfileAccountPersonalConfirmBt),
                root.findViewById(R.id.fragmentProfileAccountPersonalForgottenPasswordButton),
                root.findViewById(R.id.fragmentProfileAccountDeleteBt),
            )
        }
    }
}
