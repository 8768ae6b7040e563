// Written from its caller (FragmentEventHandler kind 0: `SpinnerSelectionListener(3, fragment)` on the badge delivery page's
// borough spinner, whose first entry is a hint): choosing a borough selects that sub-eMSP in the offer being bought.
package app.listeners

import android.view.View
import android.widget.AdapterView
import com.draririo.ev.msp.domain.models.SubEmsp
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import com.draririo.ev.msp.fragments.DeliveryBadgeFragment

/**
 * Rewrites the badge offer on each spinner choice: position 0, the hint, clears the sub-eMSP, and
 * position n picks subEmspList[n-1]. kind is stored but not read.
 */
class SpinnerSelectionListener(private val kind: Int, private val target: Any) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val viewModel = (target as DeliveryBadgeFragment).createViewModel()
        // While no offer is loaded, a selection changes nothing.
        val product = viewModel.serviceProduct ?: return
        // For example, position 3 reads index 2; an out-of-range index or a non-SubEmsp entry also
        // gives a null code.
        val code = (product.subEmspList.getOrNull(position - 1) as? SubEmsp)?.code
        // Every field kept but the selected sub-eMSP (bit 1024 of ServiceProduct.copy's mask).
        viewModel.serviceProduct = ServiceProduct.copy(product, null, code, null, 8191 and 1024.inv())
        // Observers of selectedSubEmsp get the same code, null included.
        viewModel.selectedSubEmsp.value = code
    }

    /**
     * The offer keeps its last sub-eMSP.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
