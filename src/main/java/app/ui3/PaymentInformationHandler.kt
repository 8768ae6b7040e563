/*
 * Drives the payment information form, chosen by branch. Branches 0 to 2 take Editable text for
 * the fallback email, first name and last name; any other branch applies a UiEvent to the
 * fragment. A name edit that changes the stored value calls markSubmitted, then replaces identity
 * with a copy holding the new name. The event branch is one chain of type checks that sets
 * checkbox and field states, shows errors and messages, builds the anonymous-path link or
 * navigates onward. The destination depends on the fragment's previousPage and its serviceProduct
 * argument. Four event types at the end are turned into earlier ones by calling invoke again on
 * this same instance.
 */
package app.ui3

import android.view.View
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.ui.event.AnonymousPathEvent
import app.ui.event.BacsPageEvent
import app.ui.event.CardFormEvent
import app.ui.event.CertifiedEvent
import app.ui.event.CertifiedGroupVisibleEvent
import app.ui.event.ClearErrorMessageState
import app.ui.event.ClearErrorState
import app.ui.event.Dismiss
import app.ui.event.DisplayLoadingIndicator3
import app.ui.event.FieldEnabledEvent
import app.ui.event.FirstFieldEvent
import app.ui.event.GoToPaymentPageWithPurchasePayAsYouGo
import app.ui.event.HideNumberEvent
import app.ui.event.NotCertifiedEvent
import app.ui.event.PaymentEventNone
import app.ui.event.PaymentRetryEvent
import app.ui.event.PaymentStateEvent
import app.ui.event.PhoneNumberEvent
import app.ui.event.ResetErrorState
import app.ui.event.Retry
import app.ui.event.SecondFieldEvent
import app.ui.event.ShowNumberEvent
import app.ui.event.ToastEvent
import app.ui.event.UiEvent
import app.ui.event.UncertifiedEvent
import app.ui2.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import com.draririo.ev.msp.fragments.PaymentInformationFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import extensions.setVisibleOrGone
import androidx.navigation.fragment.NavHostFragment
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import app.viewmodel.flow.copy

class PaymentInformationHandler(val fragment: PaymentInformationFragment, val branch: Int): Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 ->  { Unit.also{val editable: Editable? = p1 as Editable?
    val viewModel = fragment.createViewModel()
    val value = editable?.toString()
    // Empty or null text leaves the previous fallbackEmail in place, so clearing the field does
    // not clear it.
    if (value != null && value.length != 0) {
      viewModel.fallbackEmail = value
    }
}as Unit }
    
    1 ->  { Unit.also{val value = p1 as Editable?
    val viewModel = fragment.createViewModel()
    val text = value?.toString()
    // The comparison happens before the copy. For example, typing "Ann" over "Anna" calls
    // markSubmitted, while entering "Anna" again does not; a null Editable compares as null.
    if (text != viewModel.identity.firstName) {
      viewModel.markSubmitted()
    }
    viewModel.identity = viewModel.identity.copy(firstName = text)
}as Unit }
    
    2 ->  { Unit.also{val value = p1 as Editable?
    val viewModel = fragment.createViewModel()
    val text = value?.toString()
    // Same rule as the first name, applied to lastName.
    if (text != viewModel.identity.lastName) {
      viewModel.markSubmitted()
    }
    viewModel.identity = viewModel.identity.copy(lastName = text)
}as Unit }
    
    else ->  { Unit.also{val event = p1 as UiEvent
    // Any p1 that is not a UiEvent makes the cast above throw before any check. Event types that
    // match none of the checks below do nothing.
    if (event is CertifiedEvent) {

      fragment.getViewBinding().fragmentPaymentInformationCertifiedCheckbox.isChecked = true
      val addressFragment = fragment.addressFragment
      // The checkbox is set first, then the certified data goes to the address fragment's
      // onCertified.
      addressFragment.onCertified(event.certifiedData)
    } else if (event is NotCertifiedEvent) {
      fragment.getViewBinding().fragmentPaymentInformationCertifiedCheckbox.isChecked = false
    } else if (event is UncertifiedEvent) {
      fragment.getViewBinding().fragmentPaymentInformationCertifiedCheckbox.isChecked = false
    } else if (event is PaymentEventNone) {
      // PaymentEventNone and ClearErrorState both only hand over to navigateFromPreviousPage.
      fragment.navigateFromPreviousPage()
    } else if (event is ClearErrorState) {
      fragment.navigateFromPreviousPage()
    } else if (event is Retry) {
      // Retry, BacsPageEvent and Dismiss share one shape. With no previous page, nothing happens.
      // INSCRIPTION_PAGE navigates with generated directions built from the service product in the
      // fragment arguments. Any other page navigates to a fixed destination, and only if a
      // serviceProduct can be read from the arguments.
      val previousPage = fragment.previousPage
      if (previousPage == null) {
      } else if (previousPage == PreviousPage.INSCRIPTION_PAGE) {

        // requireArguments throws when the fragment has no arguments, unlike the other arm, which
        // checks arguments for null first.
        val inscriptionProduct = PaymentInformationFragmentArgs.fromBundle(fragment.requireArguments()).getServiceProduct()
        val navController = NavHostFragment.findNavController(fragment)
        val directions = SepaInscriptionDirections(inscriptionProduct)
        navController.navigate(directions)
      } else {

        val arguments = fragment.arguments
        if (arguments == null) {
        } else {
          val serviceProduct: Serializable?
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the typed read goes through FragmentArgs. Below it, the value is
            // read by key, and anything that is not a ServiceProduct becomes null, so navigation
            // is skipped.
            serviceProduct = FragmentArgs.getServiceProduct(arguments)
          } else {

            val serializable = arguments.getSerializable("serviceProduct")
            serviceProduct = serializable as? ServiceProduct
          }
          if (serviceProduct != null) {

            val navController = NavHostFragment.findNavController(fragment)
            val navArguments = fragment.arguments
            // The product is only checked, not passed on by itself: the destination receives the
            // fragment's whole arguments bundle.
            navController.navigate(R.id.paymentSepaPageFragment, navArguments, null)
          }
        }
      }
    } else if (event is BacsPageEvent) {

      // Same three-way choice as Retry, leading to the BACS welcome directions or
      // paymentBacsPageFragment.
      val previousPage2 = fragment.previousPage
      if (previousPage2 == null) {
      } else if (previousPage2 == PreviousPage.INSCRIPTION_PAGE) {

        val inscriptionProduct2 = PaymentInformationFragmentArgs.fromBundle(fragment.requireArguments()).getServiceProduct()
        val navController = NavHostFragment.findNavController(fragment)
        val directions = ActionPaymentInformationToBacsWelcome(inscriptionProduct2)
        navController.navigate(directions)
      } else {

        val arguments = fragment.arguments
        if (arguments == null) {
        } else {
          val serviceProduct: Serializable?
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            serviceProduct = FragmentArgs.getServiceProduct(arguments)
          } else {

            val serializable = arguments.getSerializable("serviceProduct")
            serviceProduct = serializable as? ServiceProduct
          }
          if (serviceProduct != null) {

            val navController = NavHostFragment.findNavController(fragment)
            val navArguments = fragment.arguments
            navController.navigate(R.id.paymentBacsPageFragment, navArguments, null)
          }
        }
      }
    } else if (event is Dismiss) {

      // Same three-way choice again, leading to the subscription inscription directions or the
      // payment mean subscription selection destination.
      val previousPage3 = fragment.previousPage
      if (previousPage3 == null) {
      } else if (previousPage3 == PreviousPage.INSCRIPTION_PAGE) {

        val inscriptionProduct3 = PaymentInformationFragmentArgs.fromBundle(fragment.requireArguments()).getServiceProduct()
        val navController = NavHostFragment.findNavController(fragment)
        val directions = SubscriptionInscriptionDirections(inscriptionProduct3)
        navController.navigate(directions)
      } else {

        val arguments = fragment.arguments
        if (arguments == null) {
        } else {
          val serviceProduct: Serializable?
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            serviceProduct = FragmentArgs.getServiceProduct(arguments)
          } else {

            val serializable = arguments.getSerializable("serviceProduct")
            serviceProduct = serializable as? ServiceProduct
          }
          if (serviceProduct != null) {

            val navController = NavHostFragment.findNavController(fragment)
            val navArguments = fragment.arguments
            navController.navigate(R.id.paymentMeanSubscriptionSelectionFragmentTransaction, navArguments, null)
          }
        }
      }
    } else if (event is FirstFieldEvent) {

      fragment.getViewBinding().fragmentPaymentInformationFirstName.showError()
    } else if (event is SecondFieldEvent) {

      fragment.getViewBinding().fragmentPaymentInformationLastName.showError()
    } else if (event is PhoneNumberEvent) {

      val phoneNumberView = fragment.getViewBinding().fragmentPaymentInformationPhoneNumber
      // The error text passed in is the phone view's own errorMessage.
      phoneNumberView.showError(phoneNumberView.errorMessage)
    } else if (event is DisplayLoadingIndicator3) {

      val loadingEvent = event as DisplayLoadingIndicator3
      BaseFragment.setLoadingState(fragment, loadingEvent.loading)
    } else if (event is PaymentRetryEvent) {

      // The retry goes to the address fragment's view model, not this fragment's.
      fragment.addressFragment.createViewModel().retry()
    } else if (event is CardFormEvent) {

      // CardFormEvent marks the email field as being in error.
      fragment.getViewBinding().fragmentPaymentInformationEmail.showError()
    } else if (event is GoToPaymentPageWithPurchasePayAsYouGo) {

      val purchaseEvent = event as GoToPaymentPageWithPurchasePayAsYouGo
      val argument = fragment.arguments
      if (argument != null) {
        // The customer is added to the existing arguments bundle, so navigateToPurchasePayment
        // receives it inside those same arguments. With no arguments, nothing is stored and null
        // is passed.
        argument.putSerializable("customer", purchaseEvent.customer)
      }
      fragment.navigateToPurchasePayment(fragment.arguments)
    } else if (event is ToastEvent) {

      val message = event as ToastEvent
      val messageRes = message.messageRes
      // A null messageRes shows nothing; otherwise it is converted with toInt before showMessage.
      if (messageRes != null) {
        fragment.showMessage(messageRes.toInt())
      }
    } else if (event is HideNumberEvent) {

      // HideNumberEvent clears the checkbox error state, and ShowNumberEvent below sets it.
      fragment.setCheckboxErrorState(false)
    } else if (event is ShowNumberEvent) {

      fragment.setCheckboxErrorState(true)
    } else if (event is PaymentStateEvent) {

      val paymentStateEvent = event as PaymentStateEvent
      val countryPrefix = paymentStateEvent.countryPrefix
      val countryCode = paymentStateEvent.countryCode
      // Identity fields are filled before visibility is decided, whatever the previous page is.
      fragment.populateIdentity(paymentStateEvent.firstName, paymentStateEvent.lastName, countryPrefix, countryCode)
      val previousPage = fragment.previousPage
      // Position of the previous page in the when-mapping table, -1 when there is none
      val previousPageCase = if (previousPage == null) -1 else PreviousPageSwitchMap2.`$SwitchMap$com$total$ev$msp$uiModel$PreviousPage`[previousPage.ordinal]
      // The cases follow the mapping table. Case 1 hides the checkbox, its label and the info
      // text, and shows the info group. Case 2 hides the checkbox and label, and shows the text
      // and group only when not certified. Any other value, including -1 for no previous page,
      // keeps the checkbox, sets it from isChecked, hides the text and shows the group only when
      // not certified.
      if (previousPageCase == 1) {

        fragment.getViewBinding().fragmentPaymentInformationCertifiedCheckbox.setVisibility(View.GONE)
        fragment.getViewBinding().fragmentPaymentInformationCertifiedCheckboxLabel.setVisibility(View.GONE)
        fragment.getViewBinding().fragmentPaymentInformationCertifiedInfoText.setVisibility(View.GONE)
        fragment.getViewBinding().fragmentPaymentInformationCertifiedInfoGroup.setVisibility(View.VISIBLE)
      } else if (previousPageCase != 2) {

        fragment.getViewBinding().fragmentPaymentInformationCertifiedCheckbox.setChecked(paymentStateEvent.isChecked)
        fragment.getViewBinding().fragmentPaymentInformationCertifiedInfoText.setVisibility(View.GONE)
        val certifiedInfoGroup = fragment.getViewBinding().fragmentPaymentInformationCertifiedInfoGroup
        // For example, isCertified true hides the group and false shows it.
        setVisibleOrGone(certifiedInfoGroup, !paymentStateEvent.isCertified)
      } else {

        fragment.getViewBinding().fragmentPaymentInformationCertifiedCheckbox.setVisibility(View.GONE)
        fragment.getViewBinding().fragmentPaymentInformationCertifiedCheckboxLabel.setVisibility(View.GONE)
        if (paymentStateEvent.isCertified) {

          fragment.getViewBinding().fragmentPaymentInformationCertifiedInfoText.setVisibility(View.GONE)
          fragment.getViewBinding().fragmentPaymentInformationCertifiedInfoGroup.setVisibility(View.GONE)
        } else {

          fragment.getViewBinding().fragmentPaymentInformationCertifiedInfoText.setVisibility(View.VISIBLE)
          fragment.getViewBinding().fragmentPaymentInformationCertifiedInfoGroup.setVisibility(View.VISIBLE)
        }
      }
    } else if (event is AnonymousPathEvent) {

      val anonymousPathEvent = event as AnonymousPathEvent
      val anonymousPath = fragment.getViewBinding().fragmentPaymentInformationAnonymousPath
      // The anonymous path view's visibility follows the event, but its text, the email field and
      // the hidden checkbox are set either way.
      setVisibleOrGone(anonymousPath, anonymousPathEvent.isAnonymousPathVisible)
      val spannableStringBuilder = SpannableStringBuilder()
      val spannedString = SpannedString(fragment.getString(R.string.anonymous_path_link))
      val spannableString = SpannableString(fragment.getString(R.string.click_here_lowercase))
      spannableStringBuilder.append(spannedString as CharSequence)
      val clickSpan = AnonymousInformationSpan(fragment)
      spannableStringBuilder.append(spannableString as CharSequence)
      // The link covers only the appended "click here" text
      spannableStringBuilder.setSpan(clickSpan as Any, fragment.getString(R.string.anonymous_path_link).length, fragment.getString(R.string.anonymous_path_link).length + fragment.getString(R.string.click_here_lowercase).length, 33)
      fragment.getViewBinding().fragmentPaymentInformationAnonymousPath.setText(spannableStringBuilder as CharSequence, TextView.BufferType.SPANNABLE)
      // LinkMovementMethod lets the TextView pass taps to clickable spans in its text.
      fragment.getViewBinding().fragmentPaymentInformationAnonymousPath.setMovementMethod(LinkMovementMethod.getInstance())
      fragment.getViewBinding().fragmentPaymentInformationEmail.setVisibility(View.VISIBLE)
      fragment.getViewBinding().fragmentPaymentInformationCertifiedCheckbox.setVisibility(View.GONE)
      fragment.getViewBinding().fragmentPaymentInformationCertifiedCheckboxLabel.setVisibility(View.GONE)
      // The country prefix is passed as null here, unlike the PaymentStateEvent path, which passes
      // the event's prefix.
      fragment.populateIdentity(anonymousPathEvent.firstName, anonymousPathEvent.lastName, null as String?, anonymousPathEvent.countryCode)
      val emailField = fragment.getViewBinding().fragmentPaymentInformationEmail
      // The email is filled last, after populateIdentity.
      emailField.setInputValue(anonymousPathEvent.email)
    } else if (event is CertifiedGroupVisibleEvent) {

      fragment.getViewBinding().fragmentPaymentInformationCertifiedInfoGroup.setVisibility(View.VISIBLE)
    } else if (event is ClearErrorMessageState) {

      // Both card destinations get the same bundle: defaultPayment false, the add-payment-mean
      // title, and previousPage, which falls back to PROFILE_PAGE when the fragment has none.
      val cbPayBackContainer = Bundle()
      cbPayBackContainer.putBoolean("defaultPayment", false)
      cbPayBackContainer.putInt("titleHeader", R.string.fragment_profile_payment_mean_add_title)
      val previousPage = fragment.previousPage
      cbPayBackContainer.putSerializable("previousPage", previousPage ?: PreviousPage.PROFILE_PAGE)
      NavHostFragment.findNavController(fragment).navigate(R.id.modificationCardBankMangoPayFragment, cbPayBackContainer, null)
    } else if (event is ResetErrorState) {

      val cbPayBackContainer = Bundle()
      cbPayBackContainer.putBoolean("defaultPayment", false)
      cbPayBackContainer.putInt("titleHeader", R.string.fragment_profile_payment_mean_add_title)
      val previousPage = fragment.previousPage
      cbPayBackContainer.putSerializable("previousPage", previousPage ?: PreviousPage.PROFILE_PAGE)
      // This differs from the ClearErrorMessageState arm only in the destination id.
      NavHostFragment.findNavController(fragment).navigate(R.id.modificationCardBankFiservFragment, cbPayBackContainer, null)
    } else if (event is FieldEnabledEvent) {

      val fieldEnabledEvent = event as FieldEnabledEvent
      val firstNameField = fragment.getViewBinding().fragmentPaymentInformationFirstName
      // Both the field's inputEnabled flag and its inner TextInputEditText are set from the same
      // event value; the last name follows the same steps.
      firstNameField.inputEnabled = fieldEnabledEvent.firstNameEnabled
      (firstNameField.binding.editText as TextInputEditText).setEnabled(fieldEnabledEvent.firstNameEnabled)
      val lastNameField = fragment.getViewBinding().fragmentPaymentInformationLastName
      lastNameField.inputEnabled = fieldEnabledEvent.lastNameEnabled
      (lastNameField.binding.editText as TextInputEditText).setEnabled(fieldEnabledEvent.lastNameEnabled)
    } else if (event is app.event.ReturnToPreviousPage) {
      // (written) The events UserLoadedCollector posts once the saved user comes back, handed to their branches above:
      // the purchase page goes on as after PaymentEventNone, the card pages open as for the MangoPay/Fiserv events. The card
      // page pays for the signed-in payer as for one without account (GoToPaymentPageWithPurchasePayAsYouGo above).
      fragment.arguments?.putSerializable("customer", app.viewmodel.UserProfileViewModel.buildUserProfile(fragment.viewModel, fragment.viewModel.identity, null))
      // The customer is stored only if arguments exist, since the ?. call skips it otherwise;
      // navigateFromPreviousPage then runs either way.
      fragment.navigateFromPreviousPage()
    } else if (event is app.event.OpenPspPayment) {
      // Each of these four calls re-enters invoke on this same instance. Since branch is
      // unchanged, the call lands back in this event chain and runs the matching arm above; e.g.
      // OpenPspPayment becomes the ResetErrorState navigation.
      invoke(ResetErrorState.INSTANCE)
    } else if (event is app.event.OpenDefaultPayment) {
      invoke(ClearErrorMessageState.INSTANCE)
    } else if (event is app.event.DisplayUserError) {
      // Wrapping the message id in a ToastEvent means its null check above applies.
      invoke(ToastEvent(event.messageResId))
    } else if (event is app.event.DisplayUserLoading) {
      invoke(DisplayLoadingIndicator3(event.isLoading))
    }
}as Unit }
 
        }
 
    }
}
