/*
 * Drives the anonymous charge-monitoring search form. The event handler turns each form event into
 * a message, into the enabled state of the charge button, into the loading state, or into
 * navigation to charge monitoring with the user status. The text callback stores the expiry date
 * in the view model and posts an EnableButton event that reflects whether the field is empty. The
 * back callback navigates up.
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
import com.draririo.ev.msp.fragments.map.SearchChargeMonitoringAnonymousFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage

class SearchChargeMonitoringAnonymousHandler(val fragment: SearchChargeMonitoringAnonymousFragment) : kotlin.jvm.functions.Function1<SearchEvent, Unit> {
    override fun invoke(p1: SearchEvent): Unit {
        // Event types not matched here are silently ignored.
        when (p1) {

            is InformationIncorrectEvent -> fragment.showMessage(R.string.charge_monitoring_information_incorrect)

            is EnableButton -> setEnabled(fragment.getViewBinding().chargeButton, p1.enable)

            is DisplayLoadingStatus -> BaseFragment.setLoadingState(fragment, p1.loading)

            is UserStatusEvent ->{
                // previousPage is always SEARCH_TRANSACTION, so the destination can tell that it
                // was reached from a search.
                var bundle = bundleOf("UserStatus" to p1.status, "previousPage" to PreviousPage.SEARCH_TRANSACTION)
                fragment.findNavController().navigate(R.id.chargeMonitoringFragment, bundle)
            }
        }
    }
}

class SearchChargeMonitoringAnonymousTextAfterChanged(val fragment: SearchChargeMonitoringAnonymousFragment) : kotlin.jvm.functions.Function1<Editable?, Unit> {
    override fun invoke(p1: Editable?): Unit {
        // A null Editable stores null, and an empty one stores "".
        fragment.createViewModel().expiryDate = p1?.toString()
        // Both null and "" disable the button, while any text, for example "1", enables it; the
        // expiry date's format is not checked here.
        fragment.createViewModel().formLiveData.value = EnableButton(!p1?.toString().isNullOrEmpty())
    }

}

class SearchChargeMonitoringAnonymousBack(val fragment: SearchChargeMonitoringAnonymousFragment) : kotlin.jvm.functions.Function1<OnBackPressedCallback, Unit> {
    override fun invoke(p1: OnBackPressedCallback): Unit {
        fragment.findNavController().navigateUp()
    }
}
