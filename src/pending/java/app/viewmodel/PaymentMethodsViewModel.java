package app.viewmodel;

import androidx.lifecycle.p0_2;
import app.domain.BankCard;
import app.ui2.BaseViewModel;
import com.draririo.ev.msp.domain.models.PSPProvidersType;

/**
 * Starts with an empty BankCard, MANGOPAY as the provider, and not loading.
 */
public final class PaymentMethodsViewModel extends BaseViewModel {

    public BankCard uiState = new BankCard();
    public final p0_2 messages = new p0_2();
    public PSPProvidersType pspProvider = PSPProvidersType.MANGOPAY;
    public boolean isLoading;

    public PaymentMethodsViewModel() {
        super(null, null);
    }
}
