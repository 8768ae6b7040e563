/*
 * Dialog button listener shared by several screens. The kind chosen at construction decides how
 * target is cast and what a click does, from opening the Play Store listing to retrying a purchase
 * charge. Each branch checks target for null before using it. Target must have the type its kind
 * expects, or the cast throws ClassCastException. Kinds 0 to 3 each have their own branch, and
 * every other kind takes the purchase retry path.
 */
package app.home.state;

import android.content.DialogInterface;

import app.ui.event.GoToPlayStore;

import app.ui2.BaseFragment;

import app.ui3.PurchaseReservationFragment;

import androidx.lifecycle.ViewModelKt;

import app.viewmodel.MainViewModel;
import app.viewmodel.PurchaseChargeRetrySuspend;
import app.viewmodel.PurchaseViewModel;

import com.draririo.ev.msp.activities.SplashActivity;
import com.draririo.ev.msp.fragments.OfferSelectionFragment;
import com.draririo.ev.msp.fragments.PaymentMeanSubscriptionSelectionFragment;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandler(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                SplashActivity this$0 = (SplashActivity) this.target;
                int i = SplashActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MainViewModel mainViewModel = this$0.getViewModel();
                String packageName = this$0.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                mainViewModel.getClass();
                // Emits a GoToPlayStore state whose URL ends in the package name, so package a.b
                // gives details?id=a.b; this branch does not dismiss the dialog.
                mainViewModel.state.setValue(new GoToPlayStore("https://play.google.com/store/apps/details?id=".concat(packageName)));
                return;
            case 1:
                BaseFragment baseFragment = (BaseFragment) this.target;
                int i2 = BaseFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // The fragment is signalled before the dialog is dismissed, and kind 3 keeps the
                // same order. Kind 2 does the reverse: it dismisses first and then calls
                // createViewModel.
                baseFragment.onContentReady();
                dialog.dismiss();
                return;
            case 2:
                OfferSelectionFragment offerSelectionFragment = (OfferSelectionFragment) this.target;
                Intrinsics.checkNotNullParameter(offerSelectionFragment, "this$0");
                dialog.dismiss();
                offerSelectionFragment.createViewModel();
                return;
            case 3:
                PaymentMeanSubscriptionSelectionFragment paymentMeanSubscriptionSelectionFragment = (PaymentMeanSubscriptionSelectionFragment) this.target;
                Intrinsics.checkNotNullParameter(paymentMeanSubscriptionSelectionFragment, "this$0");
                // postMeanState is called on the view model that createViewModel returns, and only
                // then does the dialog close.
                paymentMeanSubscriptionSelectionFragment.createViewModel().postMeanState();
                dialog.dismiss();
                return;
            default:
                PurchaseReservationFragment this$02 = (PurchaseReservationFragment) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                PurchaseViewModel purchaseViewModel2 = this$02.getViewModel2();
                purchaseViewModel2.getClass();
                // The charge retry runs in the view model's scope, so it is cancelled with the
                // view model rather than the fragment; this branch leaves the dialog open.
                BuildersKt.launch(ViewModelKt.getViewModelScope(purchaseViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, k) -> new PurchaseChargeRetrySuspend(purchaseViewModel2).execute(k));
                return;
        }
    }
}
