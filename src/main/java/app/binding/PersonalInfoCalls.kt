// Written from its caller (app/binding/CountrySelectionHandler, the personal-information page's phone input and picker result): what it calls on the
// screen (ProfileAccountPersonalInformationFragment) and its view model (app.viewmodel.ProfileViewModel).
package app.binding

import app.binding3.PersonalInformationBinding
import app.viewmodel.ProfileViewModel
import com.draririo.ev.msp.fragments.profile.ProfileAccountPersonalInformationFragment

/**
 * This is the screen's existing viewBinding under the name the handler uses.
 */
val ProfileAccountPersonalInformationFragment.binding: PersonalInformationBinding get() = viewBinding

/**
 * This returns the screen's existing viewModel and creates nothing.
 */
fun ProfileAccountPersonalInformationFragment.createViewModel(): ProfileViewModel = viewModel

/**
 * This only delegates to checkChanges.
 */
fun ProfileViewModel.refreshState() = checkChanges()
