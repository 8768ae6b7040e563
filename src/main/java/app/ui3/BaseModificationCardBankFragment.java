/*
 * Base screen for editing a bank card. It wires the form, submit button, default-payment switch
 * and back press to handlers, and leaves updatePaymentMean, taking a card and a flag, to
 * subclasses. The PaymentMethodsViewModel is created lazily on first use and returned to every
 * caller of createViewModel and getViewModel. onCreateView registers the back-press callback.
 * onViewBindingReady, run once the binding exists, attaches listeners, observes view model
 * messages for the view's lifecycle, disables submit and sets the form hints for the modification
 * page.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import app.domain.BankCard;
import app.charging.uimodel.HeaderMode;
import app.charging.uimodel.PaymentPage;
import extensions.ViewExtensions;
import app.viewmodel.PaymentMethodsViewModel;
import app.home.state.DelegatingObserver;
import app.home.state.LazyInitLambda;
import app.home.state.ViewModelLambda;
import app.ui.ClickListener;
import app.ui2.BaseFragment;
import app.binding3.FragmentProfileModificationCardBankBinding;

public abstract class BaseModificationCardBankFragment extends BaseFragment<FragmentProfileModificationCardBankBinding, PaymentMethodsViewModel> {
    public static final int STABILITY;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first getValue must not race with another
     * thread. After that the view model is built once and cached.
     */
    public final kotlin.Lazy viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new LazyInitLambda(this, new ViewModelLambda(this, 19), 19));
    /**
     * Mutable through setHeaderType; getHeaderType returns whatever was set last, starting from
     * BackHeader.
     */
    public HeaderMode headerStyle = HeaderMode.BackHeader;
    public final ModificationCardBankInflater toolbarTheme = ModificationCardBankInflater.INSTANCE;

    static {
        STABILITY = 0;
    }

    public final PaymentMethodsViewModel createViewModel() {
        return (PaymentMethodsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final HeaderMode getHeaderType() {
        return this.headerStyle;
    }

    @Override
    public final kotlin.jvm.functions.Function3 getViewBindingFactory() {
        return this.toolbarTheme;
    }

    public final void navigateToAccountPaymentMeans() {
        // Pops entries until profileAccountPaymentMeansFragment is on top. The false argument
        // keeps that destination on the stack instead of removing it too.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack(com.draririo.ev.msp.slms.R.id.profileAccountPaymentMeansFragment, false);
    }

    @Override
    public void onViewBindingReady(Bundle bundle) {
        ((FragmentProfileModificationCardBankBinding) getViewBinding()).paymentMeanForm.setListener(new ModificationCardBankEventHandler(this, 0));
        AppCompatButton appCompatButton = ((FragmentProfileModificationCardBankBinding) getViewBinding()).fragmentProfileModificationCardBankSubmitBt;
        ViewExtensions.setClickAction(appCompatButton, new ClickListener(25, this));
        ((FragmentProfileModificationCardBankBinding) getViewBinding()).defaultPaymentSwitch.setOnCheckedChangeListener(new ToggleCheckListener(this, 1));
        createViewModel().messages.observe(getViewLifecycleOwner(), new DelegatingObserver(22, new ModificationCardBankEventHandler(this, 1)));
        AppCompatButton appCompatButton2 = ((FragmentProfileModificationCardBankBinding) getViewBinding()).fragmentProfileModificationCardBankSubmitBt;
        // The submit button starts disabled each time the binding becomes ready.
        ViewExtensions.setEnabled(appCompatButton2, false);
        ((FragmentProfileModificationCardBankBinding) getViewBinding()).paymentMeanForm.updateHint(true, PaymentPage.MODIFICATION_PAGE);
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        this.headerStyle = headerMode;
    }

    public abstract void updatePaymentMean(BankCard bankCard, boolean z);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The callback is tied to the view lifecycle owner and starts enabled (true), so it is
        // removed when that lifecycle is destroyed.
        androidx.activity.OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(), true, new ModificationCardBankEventHandler(this, 2));
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    /** The base fragment's view model: the card-bank screen's PaymentMethodsViewModel. */
    @Override
    public final PaymentMethodsViewModel getViewModel() {
        return createViewModel();
    }

    /** The screen's binding, as the Kotlin handlers read it (binding). */
    public final FragmentProfileModificationCardBankBinding getBinding() {
        return (FragmentProfileModificationCardBankBinding) getViewBinding();
    }
}
