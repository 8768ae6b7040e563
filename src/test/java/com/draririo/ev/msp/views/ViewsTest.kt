/*
 * Tests the app's custom views under Robolectric by building each one in code, driving it as its
 * user or owning screen does (typing, clicks, state setters) and checking the child views it shows
 * and the values it hands to listeners. Each test builds its own view, so no state passes between
 * tests; the shared context only carries the theme the layouts need.
 */
package com.draririo.ev.msp.views

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.charging.uimodel.PaymentPage
import app.charging.uimodel.PurchaseData
import app.domain.Mandate
import app.error.ErrorKind
import app.ui.event.ClickEventPrimary
import com.draririo.ev.msp.domain.models.ConnectorCode
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.domain.models.product.Product
import com.draririo.ev.msp.domain.models.product.ProductType
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.cardFormat.CardEditTextView
import com.draririo.ev.msp.views.cardFormat.InputFormCreditCardView
import app.main.CardBrand
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    /**
     * Wrapped in the app theme so the views' layouts resolve their theme attributes.
     */
    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun favoriteButtonShowsLoaderWhileLoadingAndTheSavedStateAfter() {
        val view = FavoriteButtonView(context, null)
        val icon = view.findViewById<AppCompatImageView>(R.id.favoriteButtonViewIcon)
        val loader = view.findViewById<ProgressBar>(R.id.favoriteButtonViewLoader)
        val label = view.findViewById<AppCompatTextView>(R.id.favoriteButtonViewLabel)

        view.updateState(ErrorKind.LOADING)
        assertEquals(View.VISIBLE, loader.visibility)
        assertEquals(View.GONE, icon.visibility)
        // The icon is disabled while loading and enabled again after an error.
        assertFalse(view.binding.icon.isEnabled)

        view.updateState(ErrorKind.ADDED)
        assertEquals(View.GONE, loader.visibility)
        assertEquals(View.VISIBLE, icon.visibility)
        assertEquals(context.getString(R.string.registered), label.text.toString())

        // An error leaves loading but keeps the label of the last known state.
        view.updateState(ErrorKind.LOADING)
        view.updateState(ErrorKind.ERROR)
        assertEquals(View.GONE, loader.visibility)
        assertTrue(view.binding.icon.isEnabled)
        assertEquals(context.getString(R.string.registered), label.text.toString())
    }

    @Test
    fun inputFormShowsItsErrorOnlyOnceTheFieldIsLeftAndPassesValidText() {
        // The card form's security code field: three or four digits (view_card_input.xml).
        val card = CardInputView(context, null)
        // The security-code field is taken from a whole card form, so it carries the rules that
        // form gives it.
        val view = card.findViewById<InputFormView>(R.id.viewCardInputSecretCodeInput)
        val edit = view.findViewById<TextInputEditText>(R.id.inputFormViewEditText)
        val error = view.findViewById<AppCompatTextView>(R.id.inputFormErrorMessage)
        val values = mutableListOf<Any?>()
        // Keeps every value the field reports, as a string, so last() is the latest.
        view.setListener { value: Any? -> values += value?.toString() }

        edit.setText("12a")
        // isValid only checks and leaves the error hidden; validate with these flags is what shows
        // it.
        assertFalse(view.isValid())
        assertEquals(View.GONE, error.visibility)
        assertFalse(view.validate(false, true))
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(context.getString(R.string.view_card_input_secret_code_error), error.text.toString())

        edit.setText("123")
        assertTrue(view.isValid())
        assertEquals(View.GONE, error.visibility)
        // The listener received the valid text.
        assertEquals("123", values.last())
        assertEquals("123", view.getInputValue().toString())

        // Empty text gets the required message instead of the format one, and no value.
        edit.setText("")
        view.showError()
        assertEquals(context.getString(R.string.required_subtitle), error.text.toString())
        assertNull(view.getInputValue())
    }

    @Test
    fun cardNumberFieldDetectsTheBrandAsItIsTyped() {
        val field = CardEditTextView(context, null)
        // With no text the brand is EMPTY; a single digit no brand matches gives UNKNOWN.
        assertEquals(CardBrand.EMPTY, field.getCardTypeUiModel())
        field.setText("9")
        assertEquals(CardBrand.UNKNOWN, field.getCardTypeUiModel())
        field.setText("4")
        assertEquals(CardBrand.VISA, field.getCardTypeUiModel())
        field.setText("37")
        assertEquals(CardBrand.AMEX, field.getCardTypeUiModel())
        // The brand's maximum length caps what can be typed.
        field.setText("3782822463100051234")
        // The 19 typed digits start with 37, so the AMEX limit cuts them to 15.
        assertEquals(15, field.text!!.length)
    }

    @Test
    fun creditCardFormRefusesAmexOnTheRightPage() {
        val form = InputFormCreditCardView(context, null)
        val number = form.findViewById<CardEditTextView>(R.id.inputFormCreditCardViewEditText)
        val error = form.findViewById<AppCompatTextView>(R.id.inputFormErrorMessage)

        number.setText("378282246310005")
        // An AMEX number shows the error at once, with the payment page's message by default.
        assertTrue(form.isAmexOrDiners())
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(context.getString(R.string.fragment_modification_card_not_supported_for_payment), error.text.toString())

        form.paymentPage = PaymentPage.SUBSCRIPTION_PAGE
        // Changing paymentPage alone doesn't redraw the message; updateErrorState does.
        form.updateErrorState(false)
        assertEquals(context.getString(R.string.fragment_modification_card_not_supported_for_subscription), error.text.toString())
    }

    @Test
    fun mandateInputChecksEachFieldAgainstTheRulesOfItsScheme() {
        val view = MandateInputView(context, null)
        val mandates = mutableListOf<Mandate>()
        // Every Mandate the view emits is kept; last() is what it reported for the latest text.
        view.setListener { mandates += it }
        view.setPaymentMeanType(PaymentMeanType.SEPA)
        val iban = view.findViewById<TextInputEditText>(R.id.viewSepaInputEditTextFirstArgument)
        val ibanError = view.findViewById<AppCompatTextView>(R.id.viewSepaInputErrorFirstArgument)

        iban.setText("FR76")
        assertEquals(View.VISIBLE, ibanError.visibility)
        // An invalid IBAN still emits a Mandate, with no first parameter.
        assertNull(mandates.last().firstParameter)

        iban.setText("FR7630006000011234567890189")
        assertEquals(View.GONE, ibanError.visibility)
        assertEquals("FR7630006000011234567890189", mandates.last().firstParameter)

        // A sort code is six digits, so the same text fails once the scheme is GB.
        view.setPaymentMeanType(PaymentMeanType.GB)
        iban.setText("FR7630006000011234567890189")
        assertEquals(View.VISIBLE, ibanError.visibility)
        iban.setText("123456")
        // Six digits pass under GB and are reported as the first parameter.
        assertEquals("123456", mandates.last().firstParameter)
    }

    @Test
    fun passwordFormIsValidOnlyWhenEveryRuleHolds() {
        val view = PasswordInputFormView(context, null)
        val edit = view.findViewById<TextInputEditText>(R.id.passwordInputFormEditText)

        // Lower case only fails, an upper-case letter and a digit without a special character
        // still fail, and all three with eight characters pass.
        edit.setText("abcdefgh")
        assertFalse(view.isValid())
        edit.setText("Abcdefg1")
        assertFalse(view.isValid())
        edit.setText("Abcdef1!")
        assertTrue(view.isValid())
    }

    @Test
    fun emptySectionHidesTheButtonsWithoutTextAndReportsClicks() {
        val view = EmptySectionView(context, null)
        val second = view.findViewById<View>(R.id.emptySectionViewSecondBt)
        val continueButton = view.findViewById<View>(R.id.emptySectionViewContinueBt)

        // One of the labels passed is null, and the second button, left without a text, is hidden
        // while the continue button is shown.
        EmptySectionView.bind(view, null, R.string.register, R.string.required_subtitle, R.string.title_validate, null, 0)
        assertEquals(View.GONE, second.visibility)
        assertEquals(View.VISIBLE, continueButton.visibility)

        continueButton.performClick()
        // The click is reported as ClickEventPrimary through the view's event value.
        assertEquals(ClickEventPrimary.INSTANCE, view.getUiEmptySectionViewEvent().value)
    }

    @Test
    fun cardInputFlagsAnEmptyExpiryDateAndCollectsTheForm() {
        val view = CardInputView(context, null)
        val expiry = view.findViewById<AppCompatEditText>(R.id.viewCardInputExpirationDateInput)
        val expiryError = view.findViewById<AppCompatTextView>(R.id.viewCardInputExpirationErrorMessage)

        expiry.setText("12/30")
        assertEquals(View.GONE, expiryError.visibility)
        // A filled date clears the error and is stored in formState as typed.
        assertEquals("12/30", view.formState.expirationDate)

        expiry.setText("")
        assertEquals(View.VISIBLE, expiryError.visibility)
        // Clearing the date shows the error and empties formState's date.
        assertNull(view.formState.expirationDate)
    }

    @Test
    fun recapDetailsListsThePriceLinesAndOffersTheIdleFeeOnlyWithALink() {
        val view = RecapDetailsView(context, null)
        val details = view.findViewById<AppCompatTextView>(R.id.recapDetailsViewPriceDetails)
        val idleFee = view.findViewById<View>(R.id.recapDetailsViewIdleFeeButton)
        val connector = view.findViewById<AppCompatTextView>(R.id.recapDetailsViewPriceProductValue)
        val links = mutableListOf<String>()
        view.setListener { links += it }

        val reservation = product(ProductType.RESERVATION, null)
        view.showDetails(PurchaseData(reservation, "v1", "EVSE 1", ConnectorCode.CHADEMO, "30"))
        // Price lines are joined by newlines; a reservation adds the duration line built from the
        // "30" in PurchaseData.
        assertEquals("0.30 EUR/kWh\n1.00 EUR/min\n" + context.getString(R.string.fragment_details_evse_reservation_duration, "30"), details.text.toString())
        assertEquals(context.getString(R.string.connector_chademo), connector.text.toString())
        // No idle-fee link, so its button is hidden.
        assertEquals(View.GONE, idleFee.visibility)

        view.showDetails(PurchaseData(product(ProductType.CHARGE, "https://fees.example/idle"), "v1", "EVSE 1", ConnectorCode.T2, null))
        // A charge without a duration gets only the price lines, and its link shows the idle-fee
        // button.
        assertEquals("0.30 EUR/kWh\n1.00 EUR/min", details.text.toString())
        assertEquals(View.VISIBLE, idleFee.visibility)
        idleFee.performClick()
        // The click hands the product's link to the listener.
        assertEquals(listOf("https://fees.example/idle"), links)
    }

    @Test
    fun datePickerShowsThePickedDateDayFirstAndHandsItOn() {
        val view = DatePickerView(context, null)
        val dates = mutableListOf<Any?>()
        view.setDatePickerOnChangeListener { date: Any? -> dates += date }

        // The picker's months count from 0, so month 0 is January.
        view.onDateSet(null, 2030, 0, 5)
        // Day and month are padded to two digits, day first, and the same text goes to the
        // listener.
        assertEquals("05/01/2030", view.text.toString())
        assertEquals(listOf("05/01/2030"), dates)
    }

    /**
     * Only the name, type, price lines and idle-fee link are set; every other constructor argument
     * is null.
     */
    private fun product(type: ProductType, idleFeeLink: String?) = Product(
        null, null, null, "Charge", type, null, null, listOf("0.30 EUR/kWh", "1.00 EUR/min"),
        null, null, null, null, null, null, null, null, idleFeeLink,
    )
}
