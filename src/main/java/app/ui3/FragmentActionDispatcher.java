// Written from its callers: R8 merged the click and factory lambdas of several views and screens into this one class, picked by kind; the kinds of the views in the build are here, the screens' kinds come with them.
package app.ui3;

import com.draririo.ev.msp.views.FabView;
import com.draririo.ev.msp.views.FavoriteButtonView;
import com.draririo.ev.msp.views.InteractiveTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Function0 that runs one of several view and screen actions on owner, chosen by kind. Each case
 * casts owner to the type it expects, so kind and owner must be paired as the constructing code
 * pairs them, or the cast throws ClassCastException. Most cases return Unit; kind 0 returns a new
 * adapter and kind 8 returns a Boolean. A kind without a case throws IllegalArgumentException.
 */
public final class FragmentActionDispatcher implements Function0<Object> {
    /**
     * Fixed at construction, it picks the case that every invoke runs.
     */
    public final int kind;
    /**
     * Untyped so that one class can serve every owner; each case decides the owner's real type.
     */
    public final Object owner;

    public FragmentActionDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Kinds 3, 4 and 7 have no case and fall to default, as does any value below 0 or above
        // 11.
        switch (kind) {
            // Returns the adapter itself rather than Unit, and each call constructs a new adapter.
            case 0:
                // ProfilePaymentMeanAddFragment: its list adapter, built on first use.
                return new app.ui.adapters.PaymentMeanTypeAdapter((com.draririo.ev.msp.fragments.ProfilePaymentMeanAddFragment) owner);
            case 1: {
                // ResetPasswordFragment: submit sends the new password with the code of the e-mail link.
                app.viewmodel.UserCacheViewModel viewModel = ((com.draririo.ev.msp.fragments.ResetPasswordFragment) owner).createViewModel();
                // The loading indicator is set before the launch, so it shows even before the
                // request begins.
                viewModel.state.setValue(new app.ui.event.DisplayLoadingIndicator4(true));
                // Launched in the view model's scope with the default start, so the request is
                // cancelled when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new app.viewmodel.FetchCollector2(viewModel.token, new app.domain.PasswordPayload(viewModel.password), viewModel).run(k));
                // Returns without waiting for the request, which carries on in the coroutine.
                return Unit.INSTANCE;
            }
            case 2:
                // ScanBarCodeFragment: the back button leaves the scanner.
                ((com.draririo.ev.msp.fragments.map.ScanBarCodeFragment) owner).navigateBack();
                return Unit.INSTANCE;
            case 5: {
                // ProfileBadgeActivationFragment: "validate" activates the typed badge number for the screen's subscription.
                com.draririo.ev.msp.fragments.profile.ProfileBadgeActivationFragment fragment = (com.draririo.ev.msp.fragments.profile.ProfileBadgeActivationFragment) owner;
                android.text.Editable text = fragment.getBinding().dialogBadgeActivationBadgeNumberInput.getText();
                // A null Editable becomes an empty string, so activateBadge always gets non-null
                // text; the view-model cast throws if it is not a UseCaseViewModel.
                app.viewmodel.BadgeActivationKt.activateBadge((app.viewmodel.UseCaseViewModel) fragment.getViewModel(), text == null ? "" : text.toString());
                return Unit.INSTANCE;
            }
            case 6:
                // ProfileInvoicesBottomSheet: "download" hands the shown invoice to the invoices page, which saves it.
                app.viewmodel.InvoiceDownloadKt.downloadDocument((com.draririo.ev.msp.fragments.profile.ProfileInvoicesBottomSheet) owner);
                return Unit.INSTANCE;
            case 8: {
                // CustomerServicesHolder: phoneState (the help screen's phoneState.value), whether the device has telephony.
                android.content.Context context = ((app.main.CustomerServicesHolder) owner).context;
                // A null context gives false without checking the device. The Boolean is boxed
                // because invoke returns Object.
                return context != null && context.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY);
            }
            case 9: {
                // FabView: the refresh button was tapped.
                Function0 listener = ((FabView) owner).listener;
                // With no listener set the tap is ignored, and Unit is returned either way.
                if (listener != null) {
                    listener.invoke();
                }
                return Unit.INSTANCE;
            }
            case 10:
                // FavoriteButtonView: the row was tapped; the host toggles the favorite.
                ((FavoriteButtonView) owner).uiFavoriteButtonViewEvent.setValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11: {
                // InteractiveTextView: the button was tapped.
                Function0 listener = ((InteractiveTextView) owner).listener;
                // Same null guard as the refresh button: without a listener the tap does nothing.
                if (listener != null) {
                    listener.invoke();
                }
                return Unit.INSTANCE;
            }
            default:
                // The message includes the kind value, so an unmatched kind can be identified from
                // the exception.
                throw new IllegalArgumentException("FragmentActionDispatcher kind " + kind + " belongs to a screen not in the build");
        }
    }
}
