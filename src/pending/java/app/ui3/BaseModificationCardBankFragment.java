package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import app.domain.BankCard;
import app.charging.uimodel.HeaderMode;
import app.charging.uimodel.PaymentPage;
import m7.CoroutineLauncher;
import app.viewmodel.PaymentMethodsViewModel;
import app.home.state.DelegatingObserver;
import app.home.state.LazyInitLambda;
import app.home.state.ViewModelLambda;
import app.ui.ClickListener;
import app.ui2.BaseFragment;
import app.binding3.FragmentProfileModificationCardBankBinding;

/**
 * Shared base for the bank card modification screens. Subclasses decide how a modified card is
 * saved through updatePaymentMean.
 */
public abstract class BaseModificationCardBankFragment extends BaseFragment<FragmentProfileModificationCardBankBinding, PaymentMethodsViewModel> {
    public static final int STABILITY;
    /**
     * The view model is created lazily with no thread synchronization, on first access through
     * createViewModel.
     */
    public final bg.f_2 viewModelLazy = eb.k_2.j(bg.g_2.NONE, new LazyInitLambda(this, new ViewModelLambda(this, 19), 19));
    public HeaderMode headerStyle = HeaderMode.BackHeader;
    /**
     * Supplies the binding factory that getViewBindingFactory returns for this screen.
     */
    public final ModificationCardBankInflater toolbarTheme = ModificationCardBankInflater.INSTANCE;

    static {
        STABILITY = 0;
    }

    @Override
    public final PaymentMethodsViewModel createViewModel() {
        return (PaymentMethodsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final HeaderMode getHeaderType() {
        return this.headerStyle;
    }

    @Override
    public final mg.f_2 getViewBindingFactory() {
        return this.toolbarTheme;
    }

    @Override
    public final void navigateToAccountPaymentMeans() {
        // Pops the back stack to the account payment means screen. The false argument leaves that
        // destination itself on the stack.
        b7.a_2.n(this).l(com.draririo.ev.msp.slms.R.id.profileAccountPaymentMeansFragment, false);
    }

    @Override
    public void onViewBindingReady(Bundle bundle) {
        ((FragmentProfileModificationCardBankBinding) getViewBinding()).paymentMeanForm.setListener(new ModificationCardBankEventHandler(this, 0));
        AppCompatButton appCompatButton = ((FragmentProfileModificationCardBankBinding) getViewBinding()).fragmentProfileModificationCardBankSubmitBt;
        // The submit button gets its click action here but is disabled just below. It stays
        // disabled until code outside this method enables it again.
        CoroutineLauncher.setClickAction(appCompatButton, new ClickListener(25, this));
        ((FragmentProfileModificationCardBankBinding) getViewBinding()).defaultPaymentSwitch.setOnCheckedChangeListener(new ToggleCheckListener(this, 1));
        // Observes payment means with the owner from F(), so updates stop when that owner is
        // destroyed.
        createViewModel().paymentMeansLiveData.e(F(), new DelegatingObserver(22, new ModificationCardBankEventHandler(this, 1)));
        AppCompatButton appCompatButton2 = ((FragmentProfileModificationCardBankBinding) getViewBinding()).fragmentProfileModificationCardBankSubmitBt;
        CoroutineLauncher.toggle(appCompatButton2, false);
        ((FragmentProfileModificationCardBankBinding) getViewBinding()).paymentMeanForm.configure(true, PaymentPage.MODIFICATION_PAGE);
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        this.headerStyle = headerMode;
    }

    public abstract void updatePaymentMean(BankCard bankCard, boolean z);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Registers the handler before the view is inflated, so it is already in place when the
        // binding becomes ready.
        bd.a_2.c(l0().J, F(), new ModificationCardBankEventHandler(this, 2));
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }
}
