/*
 * Drives the charge-monitoring search form that asks for a holder name and a card number. The
 * event handler maps the same four events as the anonymous form to a message, the charge button,
 * the loading state or navigation. Each text callback writes its field into the view model and
 * then asks the view model to recheck the whole form. The back callback navigates up.
 */
package app.fragments

import android.text.Editable
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.ui.event.DisplayLoadingStatus
import app.ui.event.EnableButton
import app.ui.event.InformationIncorrectEvent
import app.ui.event.ToggleEvent as SearchEvent
import app.ui.event.UserStatusEvent
import app.ui2.BaseFragment
import extensions.setEnabled
import com.draririo.ev.msp.fragments.map.SearchChargeMonitoringFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage

class SearchChargeMonitoringHandler(val fragment: SearchChargeMonitoringFragment) : kotlin.jvm.functions.Function1<SearchEvent, Unit> {
    override fun invoke(p1: SearchEvent): Unit {
        when (p1) {

            is InformationIncorrectEvent -> fragment.showMessage(R.string.charge_monitoring_information_incorrect)

            is EnableButton -> setEnabled(fragment.getViewBinding().chargeButton, p1.enable)

            is DisplayLoadingStatus -> BaseFragment.setLoadingState(fragment, p1.loading)

            is UserStatusEvent ->{
                // The destination receives the user status together with SEARCH_TRANSACTION as the
                // previous page.
                var bundle = bundleOf("UserStatus" to p1.status, "previousPage" to PreviousPage.SEARCH_TRANSACTION)
                fragment.findNavController().navigate(R.id.chargeMonitoringFragment, bundle)
            }
        }
    }
}

class SearchChargeMonitoringNameTextAfterChanged(val fragment: SearchChargeMonitoringFragment) : kotlin.jvm.functions.Function1<Editable?, Unit> {
    override fun invoke(p1: Editable?): Unit {
        // The name is stored before updateFormValidity runs, so the check sees the new value; a
        // null Editable stores null.
        fragment.createViewModel().holderName = p1?.toString()
        fragment.createViewModel().updateFormValidity()
    }

}

class SearchChargeMonitoringCardTextAfterChanged(val fragment: SearchChargeMonitoringFragment) : kotlin.jvm.functions.Function1<Editable?, Unit> {
    override fun invoke(p1: Editable?): Unit {
        // The same order applies to the card number: store it first, then recheck validity.
        fragment.createViewModel().cardNumber = p1?.toString()
        fragment.createViewModel().updateFormValidity()
    }

}

class SearchChargeMonitoringBack(val fragment: SearchChargeMonitoringFragment) : kotlin.jvm.functions.Function1<OnBackPressedCallback, Unit> {
    override fun invoke(p1: OnBackPressedCallback): Unit {
        // Back navigates up and does not pop the whole back stack.
        fragment.findNavController().navigateUp()
    }
}
