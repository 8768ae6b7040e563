/*
 * Routes the result of an activity launched for a payment, card or mandate step back to the
 * fragment that launched it. The constructor fixes a host fragment and an integer code,
 * onActivityResult hands each ActivityResult to handleResult, and handleResult uses the code to
 * pick the host's concrete fragment type and the payload that type expects. On a result code of -1
 * it checks the payload, then either starts a coroutine in the matching view model or posts an
 * error state or message. On any other result code it clears the host's loading state through
 * BaseFragment.setLoadingState. Codes 1 to 7 cast the host without checking, so the code must
 * match the host's real class.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;
// held with its kind until the class is in the build: import androidx.lifecycle.p0_2;

import app.charging.uimodel.AuthorisationPayment;
// (app.contract.AutocompleteHelper exists nowhere; the handler is the ActivityResultCallback it registers.)
import app.domain.UpdateOrder;
import app.main.SingleLiveEvent;
import app.ui.event.CardErrorState;
import app.ui.event.ErrorMessageIdState;
import app.ui.event.LoadingFlag;
import app.ui.event.MandateLoadingState;
// held with its kind until the class is in the build: import app.ui.event.OrderErrorEvent;
import app.ui.event.PaymentMeansLoadingState;
import app.ui.event.ShowLoadingState;
// held with its kind until the class is in the build: import app.ui.event.ShowProgressState;
import app.ui3.FragmentArgs;
// held with its kind until the class is in the build: import app.ui3.PaymentMeanSubscriptionSelectionFragment2;
import app.ui3.PaymentPageSuspendLambda;
import app.ui3.ProfileModificationBaseFragment;
// held with its kind until the class is in the build: import app.ui3.ThreeDsPaymentSuspend;
// held with its kind until the class is in the build: import app.viewmodel.BadgeOrderViewModel;
// held with its kind until the class is in the build: import app.viewmodel.ConfirmBadgeOrderCoroutine;
import app.viewmodel.ConfirmFiservCardCoroutine;
import app.viewmodel.CreateCardCoroutine;
import app.viewmodel.CreateMandateCoroutine;
import app.viewmodel.FiservPaymentViewModel;
import app.viewmodel.MandateViewModel;
import app.viewmodel.ModifyCardCoroutine;
import app.viewmodel.ModifyMandateCoroutine;
import app.viewmodel.PayAsYouGoViewModel;
import app.viewmodel.PaymentCardViewModel;
import app.viewmodel.PaymentMeansViewModel2;
// held with its kind until the class is in the build: import app.viewmodel.PaymentProcessSuspend;
// held with its kind until the class is in the build: import app.viewmodel.RegisterCardCoroutine;

import com.draririo.ev.msp.fragments.BadgeSelectionFragment;
import app.viewmodel.ConfirmBadgeOrderCoroutine;
import app.viewmodel.SubscriptionViewModel;
import events.LoadingEvent;
import events.ReservationFailed;
import com.draririo.ev.msp.fragments.ModificationCardBankFiservFragment;
import com.draririo.ev.msp.fragments.ModificationCardBankMangoPayFragment;
// held with its kind until the class is in the build: import com.draririo.ev.msp.fragments.PaymentPageFiservFragment;
import com.draririo.ev.msp.fragments.PaymentPageMangopayFragment;
// held with its kind until the class is in the build: import com.draririo.ev.msp.fragments.profile.ProfileAccountPaymentMeansFragment;
import com.draririo.ev.msp.slms.R;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// held with its kind until the class is in the build: import m7.s_2;

// held with its kind until the class is in the build: import xg.e0_2;

public final class PaymentResultHandler implements ActivityResultCallback {
    /**
     * Launching fragment. Codes 1 to 7 cast it to one concrete fragment class each, so pairing a
     * code with a fragment of another class ends in a ClassCastException when the result arrives.
     */
    public final BaseFragment host;
    /**
     * Chooses the branch in handleResult. Codes 0 to 7 each name one flow, and any other value
     * reaches the default branch.
     */
    public final int requestCode;

    /**
     * Neither argument is checked here. The pairing of host and code is only tested by the casts
     * in handleResult.
     */
    public PaymentResultHandler(BaseFragment host, int requestCode) {
        this.requestCode = requestCode;
        this.host = host;
    }

    // requestCode selects which fragment receives the result; a result code of -1 means RESULT_OK.
    public void handleResult(ActivityResult result) {
        // Used as a success flag in codes 2, 3 and 4. It stays Unit.INSTANCE while the payload is
        // usable and is set to null when a required value is missing, so the single check after
        // the nested ifs shows the 3DS error message once.
        Unit unit = Unit.INSTANCE;
        int requestCode = this.requestCode;
        BaseFragment host = this.host;
        switch (requestCode) {
            // URI flow on the base fragment type. An OK result carrying a URI goes to
            // onUriReceived. An OK result without an intent or URI changes nothing, leaving any
            // loading state as it was.
            case 0:
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            host.onUriReceived(data);
                        }
                    }
                } else {
                    // Cancelled or failed activity: the spinner started before launch is turned
                    // off.
                    BaseFragment.setLoadingState(host, false);
                }
                return;
            // Badge order confirmation. The authorisation payload is turned into a confirm call on
            // the fragment's SubscriptionViewModel.
            case 1:
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    AuthorisationPayment payment;
                    if (intent != null) {
                        Serializable serializable;
                        // From API 33 the payload is read through the FragmentArgs helper. Older
                        // versions use the untyped getSerializableExtra and drop anything that is
                        // not an AuthorisationPayment, so a wrong type becomes null rather than a
                        // cast failure.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            serializable = FragmentArgs.getPaymentAuthorization(intent);
                        } else {
                            Serializable serializableExtra = intent.getSerializableExtra("ConfirmPaymentAuthorizationArg");
                            serializable = (AuthorisationPayment) (!(serializableExtra instanceof AuthorisationPayment) ? null : serializableExtra);
                        }
                        payment = (AuthorisationPayment) serializable;
                    } else {
                        payment = null;
                    }
                    // The view model comes from the fragment before any payload check, so it is
                    // fetched even when the order fails.
                    SubscriptionViewModel viewModel = ((BadgeSelectionFragment) host).createViewModel();
                    String transactionId;
                    if (payment != null) {
                        transactionId = payment.orderId;
                    } else {
                        transactionId = null;
                    }
                    String resultCode;
                    if (payment != null) {
                        resultCode = payment.verificationCode;
                    } else {
                        resultCode = null;
                    }
                    String authorizationId = payment != null ? payment.preAuthorization : null;
                    SingleLiveEvent orderEvents = viewModel.stateEvent;
                    // All three fields are needed. For example, a payment with orderId and
                    // verificationCode but a null preAuthorization posts ReservationFailed and
                    // starts no coroutine.
                    if (transactionId != null && resultCode != null && authorizationId != null) {
                        // Re-reads the same field as authorizationId; the null check just above
                        // covers it.
                        String id = payment.preAuthorization;
                        // The loading event with the order-in-progress text is posted before the
                        // launch, so the UI shows progress for the whole confirm call. The
                        // coroutine runs in the view model's scope and is cancelled with it.
                        orderEvents.setValue(new LoadingEvent(true, Integer.valueOf(R.string.order_in_progress)));
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new ConfirmBadgeOrderCoroutine(viewModel, transactionId, resultCode, id).run(c));
                    } else {
                        orderEvents.setValue(ReservationFailed.INSTANCE);
                    }
                } else {
                    BaseFragment.setLoadingState((BadgeSelectionFragment) host, false);
                }
                return;
            // Fiserv card modification. The payload is an UpdateOrder, the answer of the card
            // form, rather than an AuthorisationPayment.
            case 2:
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        Serializable serializable;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            serializable = FragmentArgs.getPaymentAuthorizationState(intent);
                        } else {
                            Serializable serializableExtra = intent.getSerializableExtra("ConfirmPaymentAuthorizationArg");
                            serializable = (UpdateOrder) (!(serializableExtra instanceof UpdateOrder) ? null : serializableExtra);
                        }
                        // A null here, from a missing extra or one of another type on older APIs,
                        // leads to the error message below.
                        UpdateOrder order = (UpdateOrder) serializable;
                        if (order != null) {
                            ModificationCardBankFiservFragment fragment = (ModificationCardBankFiservFragment) host;
                            int i = ModificationCardBankFiservFragment.DEFAULT_MODE;
                            FiservPaymentViewModel value = fragment.getFiservViewModel();
                            // Only the form's "success" answer with a transaction id confirms the
                            // card; every other answer shows the 3DS error.
                            boolean approved = Intrinsics.areEqual(order.transactionStatus, "success");
                            androidx.lifecycle.MutableLiveData cardState = value.state;
                            String transactionId;
                            // An approved answer without an ipgTransactionId takes the else
                            // branch. That posts CardErrorState to the view model instead of
                            // calling showMessage.
                            if (approved && (transactionId = order.ipgTransactionId) != null) {
                                // Loading is shown before ConfirmFiservCardCoroutine starts; the
                                // coroutine receives both the transaction id and the full order.
                                cardState.setValue(new ShowLoadingState(true));
                                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(value), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConfirmFiservCardCoroutine(value, transactionId, order, null));
                            } else {
                                cardState.setValue(new CardErrorState(R.string.payment_3ds_error_message));
                            }
                        } else {
                            unit = null;
                        }
                    } else {
                        unit = null;
                    }
                    // Reached with unit null only when the intent or the order was missing. A
                    // declined order was already reported through cardState.
                    if (unit == null) {
                        ((ModificationCardBankFiservFragment) host).showMessage(R.string.payment_3ds_error_message);
                    }
                } else {
                    BaseFragment.setLoadingState((ModificationCardBankFiservFragment) host, false);
                }
                return;
            // MangoPay card flow. The view model's isUpdate flag decides whether the authorised
            // payment modifies the existing card or creates a new one.
            case 3:
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    AuthorisationPayment payment;
                    if (intent != null) {
                        Serializable serializable;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            serializable = FragmentArgs.getPaymentAuthorization(intent);
                        } else {
                            Serializable serializableExtra = intent.getSerializableExtra("ConfirmPaymentAuthorizationArg");
                            serializable = (AuthorisationPayment) (!(serializableExtra instanceof AuthorisationPayment) ? null : serializableExtra);
                        }
                        payment = (AuthorisationPayment) serializable;
                    } else {
                        payment = null;
                    }
                    ModificationCardBankMangoPayFragment fragment = (ModificationCardBankMangoPayFragment) host;
                    int i = ModificationCardBankMangoPayFragment.DEFAULT_MODE;
                    if (payment != null) {
                        PaymentCardViewModel value = fragment.getCardViewModel();
                        boolean isModification = value.isUpdate;
                        androidx.lifecycle.MutableLiveData cardState = value.events;
                        // Both branches post LoadingFlag(true) on the events LiveData before
                        // launching. They differ only in the coroutine class, ModifyCardCoroutine
                        // or CreateCardCoroutine.
                        if (isModification) {
                            cardState.setValue(new LoadingFlag(true));
                            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(value), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ModifyCardCoroutine(payment, value, null));
                        } else {
                            cardState.setValue(new LoadingFlag(true));
                            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(value), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CreateCardCoroutine(payment, value, null));
                        }
                    } else {
                        unit = null;
                    }
                    // Only a null payment gets here, from a missing intent or a payload of another
                    // type.
                    if (unit == null) {
                        fragment.showMessage(R.string.payment_3ds_error_message);
                    }
                } else {
                    BaseFragment.setLoadingState((ModificationCardBankMangoPayFragment) host, false);
                }
                return;
            // IBAN mandate flow. The result is a plain string extra rather than a serialised
            // object, and isModification chooses between updating and creating the mandate.
            case 4:
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    String mandateId;
                    if (intent != null) {
                        mandateId = intent.getStringExtra("ConfirmIbanMandateArg");
                    } else {
                        mandateId = null;
                    }
                    ProfileModificationBaseFragment fragment = (ProfileModificationBaseFragment) host;
                    int i = ProfileModificationBaseFragment.DEFAULT_FLAGS;
                    // A missing intent or extra leaves mandateId null. The flag is then cleared
                    // and the 3DS error message is shown instead of a mandate call.
                    if (mandateId != null) {
                        MandateViewModel viewModel = fragment.createViewModel();
                        boolean isModification = viewModel.isModification;
                        androidx.lifecycle.MutableLiveData mandateState = viewModel.mandateState;
                        if (isModification) {
                            // Each branch posts MandateLoadingState(true) before its coroutine, so
                            // progress shows whichever way the flag points.
                            mandateState.setValue(new MandateLoadingState(true));
                            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ModifyMandateCoroutine(viewModel, mandateId, null));
                        } else {
                            mandateState.setValue(new MandateLoadingState(true));
                            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CreateMandateCoroutine(viewModel, mandateId, null));
                        }
                    } else {
                        unit = null;
                    }
                    if (unit == null) {
                        fragment.showMessage(R.string.payment_3ds_error_message);
                    }
                } else {
                    BaseFragment.setLoadingState((ProfileModificationBaseFragment) host, false);
                }
                return;
            // Mandate-backed subscription payment. The result is handed to the fragment's own
            // ThreeDsPaymentSuspend instead of a view model.
            case 5:
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    // Null when the intent or the extra is absent; no check follows before the
                    // value reaches ThreeDsPaymentSuspend.
                    String mandateId = intent != null ? intent.getStringExtra("ConfirmIbanMandateArg") : null;
                    app.ui3.PaymentMeanSubscriptionSelectionFragment2 fragment = (app.ui3.PaymentMeanSubscriptionSelectionFragment2) host;
                    int i = app.ui3.PaymentMeanSubscriptionSelectionFragment2.DEFAULT_FLAG2;
                    kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
                    // A new CoroutineScope on the main dispatcher is created for each result. The
                    // coroutine is therefore not tied to a view-model or fragment lifecycle, and
                    // UI work inside it runs on the main thread.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.ui3.ThreeDsPaymentSuspend(mandateId, fragment, null));
                } else {
                    BaseFragment.setLoadingState((app.ui3.PaymentMeanSubscriptionSelectionFragment2) host, false);
                }
                return;
            // Pay-as-you-go payment page with Fiserv. Both the UpdateOrder payload and a separate
            // "orderId" string extra must come back in the result intent.
            case 6:
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    UpdateOrder order;
                    if (intent != null) {
                        Serializable serializable;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            serializable = FragmentArgs.getPaymentAuthorizationState(intent);
                        } else {
                            Serializable serializableExtra = intent.getSerializableExtra("ConfirmPaymentAuthorizationArg");
                            serializable = (UpdateOrder) (!(serializableExtra instanceof UpdateOrder) ? null : serializableExtra);
                        }
                        order = (UpdateOrder) serializable;
                    } else {
                        order = null;
                    }
                    String orderId;
                    if (intent != null) {
                        orderId = intent.getStringExtra("orderId");
                    } else {
                        orderId = null;
                    }
                    com.draririo.ev.msp.fragments.PaymentPageFiservFragment fragment = (com.draririo.ev.msp.fragments.PaymentPageFiservFragment) host;
                    // The view model is taken from the fragment's lazy delegate, which creates it
                    // on first access if needed.
                    PayAsYouGoViewModel value = (PayAsYouGoViewModel) fragment.viewModelLazy$delegate$1.getValue();
                    // Both values are required. An intent that has the order but lacks "orderId"
                    // posts FiservPaymentError on the pending LiveData and starts no payment.
                    if (orderId != null && order != null) {
                        // Unlike the other launches, no loading state is posted here before
                        // PaymentProcessSuspend starts.
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(value), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.viewmodel.PaymentProcessSuspend(value, orderId, order, null));
                    } else {
                        value.pending.setValue(new app.ui3.FiservPaymentError(R.string.payment_3ds_error_message));
                    }
                } else {
                    BaseFragment.setLoadingState((com.draririo.ev.msp.fragments.PaymentPageFiservFragment) host, false);
                }
                return;
            // MangoPay payment page flow. The authorisation payload is read the same way as for
            // codes 1 and 3.
            case 7:
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    AuthorisationPayment payment;
                    if (intent != null) {
                        Serializable serializable;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            serializable = FragmentArgs.getPaymentAuthorization(intent);
                        } else {
                            Serializable serializableExtra = intent.getSerializableExtra("ConfirmPaymentAuthorizationArg");
                            serializable = (AuthorisationPayment) (!(serializableExtra instanceof AuthorisationPayment) ? null : serializableExtra);
                        }
                        payment = (AuthorisationPayment) serializable;
                    } else {
                        payment = null;
                    }
                    PaymentPageMangopayFragment fragment = (PaymentPageMangopayFragment) host;
                    int i = PaymentPageMangopayFragment.initialValue;
                    // (the main dispatcher)
                    // The payment may be null here; the coroutine receives it unchecked and runs
                    // outside any view-model scope.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PaymentPageSuspendLambda(payment, fragment, null));
                } else {
                    // Cancelled or failed result: only the loading state is reset, and no payment
                    // coroutine starts.
                    BaseFragment.setLoadingState((PaymentPageMangopayFragment) host, false);
                }
                return;
            default:
                throw new UnsupportedOperationException("PaymentResultHandler kind default: ProfileAccountPaymentMeansFragment is not in the build yet");
                /*
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    AuthorisationPayment payment;
                    if (intent != null) {
                        Serializable serializable;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            serializable = FragmentArgs.getPaymentAuthorization(intent);
                        } else {
                            Serializable serializableExtra = intent.getSerializableExtra("ConfirmPaymentAuthorizationArg");
                            serializable = (AuthorisationPayment) (!(serializableExtra instanceof AuthorisationPayment) ? null : serializableExtra);
                        }
                        payment = (AuthorisationPayment) serializable;
                    } else {
                        payment = null;
                    }
                    ProfileAccountPaymentMeansFragment fragment = (ProfileAccountPaymentMeansFragment) host;
                    int i = ProfileAccountPaymentMeansFragment.defaultValue;
                    String cardId;
                    // Without a card id the card cannot be registered, so the 3DS error is shown.
                    if (payment != null && (cardId = payment.cardId) != null) {
                        PaymentMeansViewModel2 viewModel = fragment.createViewModel();
                        PaymentMeansLoadingState loadingState = new PaymentMeansLoadingState(true);
                        viewModel.paymentMeansState.h(loadingState);
                        s_2.w(ViewModelKt.getViewModelScope(viewModel), null, 0, new RegisterCardCoroutine(viewModel, cardId, null), 3);
                    } else {
                        unit = null;
                    }
                    if (unit == null) {
                        fragment.showMessage(R.string.payment_3ds_error_message);
                    }
                } else {
                    BaseFragment.setLoadingState((ProfileAccountPaymentMeansFragment) host, false);
                }
                return;
                */
        }
    }

    /**
     * Called by the Activity Result API with the launcher's output, cast to ActivityResult, so the
     * launcher must use a contract that produces one. Every value of requestCode, the default
     * included, forwards to handleResult, where the per-code dispatch is done.
     */
    @Override
    public void onActivityResult(Object obj) {
        switch (this.requestCode) {
            case 0:
                handleResult((ActivityResult) obj);
                break;
            case 1:
                handleResult((ActivityResult) obj);
                break;
            case 2:
                handleResult((ActivityResult) obj);
                break;
            case 3:
                handleResult((ActivityResult) obj);
                break;
            case 4:
                handleResult((ActivityResult) obj);
                break;
            case 5:
                handleResult((ActivityResult) obj);
                break;
            case 6:
                handleResult((ActivityResult) obj);
                break;
            case 7:
                handleResult((ActivityResult) obj);
                break;
            default:
                handleResult((ActivityResult) obj);
                break;
        }
    }
}
