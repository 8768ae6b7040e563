/*
 * Inflates the personal-information menu layout and wraps the view in its generated binding, as a
 * three-argument function suited to binding factories.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.FragmentProfileAccountPersonalInformationMenuBinding
import com.draririo.ev.msp.slms.R

object PersonalInfoMenuBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentProfileAccountPersonalInformationMenuBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentProfileAccountPersonalInformationMenuBinding {
        // Inflation never attaches to the parent. The view is added explicitly below only when
        // asked.
        val view = inflater.inflate(
            R.layout.fragment_profile_account_personal_information_menu,
            parent,
            false
        )
        if (attachToParent) {
            // `attachToParent` true with a null parent throws here.
            parent!!.addView(view)
        }
        return FragmentProfileAccountPersonalInformationMenuBinding.bind(view)
    }
}
