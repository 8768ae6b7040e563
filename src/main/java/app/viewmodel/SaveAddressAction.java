/*
 * Runs as a coroutine body for an AddressSearchViewModel when an address is chosen. With a
 * non-null query, it turns loading on and, if components were picked, merges them into the view
 * model's address. It then posts the field values with the country's index and an update event
 * carrying the new address, and turns loading off. With a null query, it refreshes the field
 * errors and posts a generic error message. The body never suspends, so it always finishes with
 * Unit.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.AddressComponents;
import com.draririo.ev.msp.domain.models.account.Address;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

import app.error.ErrorCode;
import app.main.ErrorMessageMapper;
import app.ui.event.AddressFields;
import app.ui.event.DisplayErrorMessage3;
import app.ui.event.DisplayLoadingFlag3;
import app.ui.event.SendUpdateAddressEvent;

public final class SaveAddressAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddressComponents components;
    public final String countryCode;
    public final String query;
    public final AddressSearchViewModel viewModel;

    public SaveAddressAction(String str, AddressSearchViewModel addressSearchViewModel, AddressComponents addressComponents, String str2, Continuation continuation) {
        // An arity of 2 matches invoke's (scope, continuation) arguments.
        super(2, continuation);
        this.query = str;
        this.viewModel = addressSearchViewModel;
        this.components = addressComponents;
        this.countryCode = str2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy carries the same captured values with the new continuation, so each launch runs
        // its own instance.
        return new SaveAddressAction(this.query, this.viewModel, this.components, this.countryCode, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The continuation is not re-checked in this cast. The body then runs at once on the new
        // instance, and its result is dropped for Unit.
        SaveAddressAction action = (SaveAddressAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here before any state
        // changes.
        ResultKt.throwOnFailure(obj);
        if (this.query != null) {
            this.viewModel.addressState.setValue(new DisplayLoadingFlag3(true));
            // The LiveData reference is taken before the branch, so the loading-off event goes to
            // the same object as the loading-on event.
            MutableLiveData addressState = this.viewModel.addressState;
            AddressComponents addressComponents = this.components;
            // With no components, loading is turned on and then off, and no field events are
            // posted.
            if (addressComponents != null) {
                String str = this.countryCode;
                AddressSearchViewModel addressSearchViewModel = this.viewModel;
                Address address = addressSearchViewModel.address;
                AddressComponents addressComponents2 = this.components;
                // Address lines two and three are kept from the current address. The postal code,
                // locality and country code come from the picked components, and the first field
                // comes from this action's fourth constructor argument.
                Address a = address.copy(str, address.addressLine2, address.addressLine3, addressComponents2.postalCode, addressComponents2.locality, addressComponents2.countryCode);
                // The view model's address is replaced before the events, so
                // SendUpdateAddressEvent carries the merged address.
                addressSearchViewModel.address = a;
                String str2 = a.addressLine1;
                String str3 = a.postalCode;
                String str4 = a.city;
                String str5 = a.addressLine2;
                String str6 = a.country;
                if (str6 != null) {
                    // Using Locale.ROOT makes the result independent of the device locale. For
                    // example, "fr" becomes "FR" everywhere.
                    str6 = str6.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(str6, "toUpperCase(...)");
                }
                // findCountryIndex receives null when the merged address has no country.
                AddressFields addressFields = new AddressFields(str2, str5, str3, str4, addressSearchViewModel.findCountryIndex(str6));
                MutableLiveData addressState2 = addressSearchViewModel.addressState;
                // Field values are posted before the update event.
                addressState2.setValue(addressFields);
                addressState2.setValue(new SendUpdateAddressEvent(addressSearchViewModel.address));
            }
            addressState.setValue(new DisplayLoadingFlag3(false));
        } else {
            // Without a query, the field errors are refreshed first, then ErrorCode's singleton is
            // mapped to a message id and posted.
            this.viewModel.updateFieldErrors();
            MutableLiveData addressState3 = this.viewModel.addressState;
            ErrorCode errorCode = ErrorCode.INSTANCE;
            this.viewModel.handlingErrorsServer.getClass();
            addressState3.setValue(new DisplayErrorMessage3(Integer.valueOf(ErrorMessageMapper.toMessageResId(errorCode))));
        }
        return Unit.INSTANCE;
    }
}
