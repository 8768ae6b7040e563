// Written for the purchase's card page: the charge point's vendor names its payment provider in the platform configuration
// (PlatformConfigResponse.vendors, Vendor.pspProvider, as PlatformConfigFlow maps it); the pages that open the card page of a
// purchase (the payer page, the anonymous charge information) open the page of that provider.
package app.ui3

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.account.platformConfig
import app.charging.uimodel.PurchaseData
import app.repository.PaymentMeansRepository
import app.result.Success
import com.draririo.ev.msp.domain.models.PSPProvidersType
import com.draririo.ev.msp.domain.models.PlatformConfigResponse
import com.draririo.ev.msp.domain.models.Vendor
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/** Opens the card page of the purchase in [arguments]: the Fiserv page when its vendor pays through Fiserv, else the MangoPay page. */
fun Fragment.navigateToPurchasePayment(arguments: Bundle?) {
    // Chooses which card page a purchase opens. It reads the vendor id from the purchase data in
    // the arguments, looks up that vendor's payment provider in the platform configuration from
    // PaymentMeansRepository, and navigates to one of two destinations with the same arguments.
    // The lookup runs in the view lifecycle scope, so it is cancelled with the view. It waits for
    // the first result of the configuration flow that is not Loading.
    @Suppress("DEPRECATION")
    val vendorId = (arguments?.getSerializable("ARG_PURCHASE_DATA") as? PurchaseData)?.vendorId
    // The controller is looked up before the coroutine starts, while the fragment is surely
    // attached.
    val navController = NavHostFragment.findNavController(this)
    viewLifecycleOwner.lifecycleScope.launch {
        // If there is no purchase data or no vendor id, provider is null and the default page
        // opens without reading the configuration; a vendor id not in the list also gives null.
        val provider = vendorId?.let { id ->
            val config = try { GlobalContext.get().get<PaymentMeansRepository>().platformConfig().first { it !is app.result.Loading } } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
            // Every failure other than cancellation became null just above, so a thrown fetch
            // shows the same message as a failed result; cancellation is rethrown so the coroutine
            // still stops.
            if (config !is Success<*>) {
                // Without the configuration the vendor's provider is unknown: the page says so and stays.
                (this@navigateToPurchasePayment as? app.ui2.BaseFragment<*, *>)?.showMessage(R.string.technical_error_message)
                return@launch
            }
            (config.value as? PlatformConfigResponse)?.vendors?.filterIsInstance<Vendor>()?.firstOrNull { it.id == id }?.pspProvider
        }
        // Only the one provider type tested here leads to the first page; any other provider, or
        // null, opens the other purchase card page.
        val page = if (provider == PSPProvidersType.FISERV) R.id.paymentPageFiservFragmentPurchase else R.id.paymentPageFragmentPurchase
        navController.navigate(page, arguments, null)
    }
}
