/*
 * Mutable state for the bank-card screen: the BankCard being edited, a MutableLiveData for events,
 * the chosen PSP provider and a loading flag.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.domain.BankCard;
import app.ui2.BaseViewModel;
import com.draririo.ev.msp.domain.models.PSPProvidersType;

public final class PaymentMethodsViewModel extends BaseViewModel {

    public BankCard uiState = new BankCard();
    public final MutableLiveData messages = new MutableLiveData();
    /**
     * Starts as MANGOPAY until the screen assigns another provider.
     */
    public PSPProvidersType pspProvider = PSPProvidersType.MANGOPAY;
    public boolean isLoading;
    /** The "default payment mean" switch of the card-bank screen (ToggleCheckListener kind 1). */
    public boolean defaultCardChecked;

    public PaymentMethodsViewModel() {
        super(null, null);
    }
}
