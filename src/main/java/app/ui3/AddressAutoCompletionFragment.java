/*
 * Fragment that collects a postal address: an address line with place predictions, an
 * additional-information line, postal code, city and a country spinner, all backed by one
 * AddressSearchViewModel. When the view is ready, it starts the view model's stream coroutine and
 * location updates, sets the optional title, and attaches one AddressFieldWatcher per text field;
 * each watcher copies edits into the view model's address. The view model's addressState is
 * observed for the life of the view. fillAddressFields writes a given address into the view model
 * and posts an AddressFields value to that state, and location fixes are stored in the view model
 * as a LocationMap.
 */
package app.ui3;

import android.location.Location;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.ui.adapters.PlacesAutoCompleteAdapter;
import app.binding3.FragmentAddressAutoCompletionBinding;
import com.draririo.ev.msp.domain.models.account.Address;
import com.draririo.ev.msp.slms.R;
import androidx.lifecycle.ViewModelKt;
import app.ui.event.AddressFields;
import java.util.List;
import java.util.Locale;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import listeners.CountrySpinnerListener;
import app.main.LocationTracker;
import app.main.LocationUpdateListener;
import app.main.ProviderChangeListener;
import places.AutocompleteHelper;
import app.home.state.DelegatingObserver;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;
import app.ui2.BaseFragment;
import app.charging.uimodel.HeaderMode;
import app.charging.uimodel.LocationMap;
import extensions.ViewExtensions;
import app.viewmodel.AddressSearchViewModel;
import app.viewmodel.ObserveStreamCoroutine;

public final class AddressAutoCompletionFragment extends BaseFragment<FragmentAddressAutoCompletionBinding, AddressSearchViewModel> implements LocationUpdateListener, ProviderChangeListener {
    public static final AddressAutoCompletionCompanion Companion = new AddressAutoCompletionCompanion();

    /**
     * Created in onViewBindingReady and set as the address input's adapter, starting with an empty
     * prediction list.
     */
    public PlacesAutoCompleteAdapter autocompleteHelper;
    public AutocompleteHelper placesHelper;
    /**
     * Resolved through Koin on the first getValue. The owner lambda returns this fragment, so the
     * view model is scoped to the fragment's ViewModelStore rather than to its view.
     */
    public final Lazy viewModelLazy12;
    public HeaderMode headerMode = HeaderMode.KeepHeader;
    /**
     * Returned from getViewBindingFactory as a Function3 from inflater, parent and a Boolean to
     * the binding.
     */
    public final AddressAutoCompletionBindingInflater stateHolder = AddressAutoCompletionBindingInflater.INSTANCE;
    /**
     * The value -1 means no title. onViewBindingReady replaces it with the
     * ADDRESS_AUTO_COMPLETION_TITLE argument, which is also -1 when the arguments or the key are
     * absent.
     */
    public int titleResId;
    // Written from its caller (ProfileAccountAddressInformationFragment): hears each edit of the form's address.
    public kotlin.jvm.functions.Function1<Address, kotlin.Unit> addressListener;

    public AddressAutoCompletionFragment() {
        this.viewModelLazy12 = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(AddressSearchViewModel.class), null, () -> this, null, null, null);
        this.titleResId = -1;
    }

    @Override
    public final app.ui2.BaseViewModel getViewModel() {
        // Returns the same lazily created instance as createViewModel, seen through the base type.
        return createViewModel();
    }

    public final AddressSearchViewModel createViewModel() {
        return (AddressSearchViewModel) this.viewModelLazy12.getValue();
    }

    /**
     * A null address is ignored. The view model's address is replaced before the event is posted,
     * so later watcher callbacks compare new text against this address and stay silent for equal
     * values.
     */
    public final void fillAddressFields(Address address) {
        if (address != null) {
            AddressSearchViewModel viewModel = createViewModel();
            viewModel.getClass();
            viewModel.address = address;
            androidx.lifecycle.MutableLiveData addressState = viewModel.addressState;
            String addressLine = address.addressLine1;
            String additionalInformation = address.addressLine2;
            String postalCode = address.postalCode;
            String city = address.city;
            String countryCode = address.country;
            String upperCountryCode;
            // The country is upper-cased in Locale.ROOT so the lookup does not depend on the
            // device language. For example, "gb" becomes "GB" before findCountryIndex maps it to a
            // spinner position, and a null country is passed on as null.
            if (countryCode != null) {
                upperCountryCode = countryCode.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCountryCode, "toUpperCase(...)");
            } else {
                upperCountryCode = null;
            }
            int countryIndex = viewModel.findCountryIndex(upperCountryCode);
            // Posts the fields to addressState with setValue, which LiveData requires on the main
            // thread. The observer attached in onViewBindingReady receives the value while the
            // view is alive.
            addressState.setValue(new AddressFields(addressLine, additionalInformation, postalCode, city, countryIndex));
        }
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentAddressAutoCompletionBinding> getViewBindingFactory() {
        return this.stateHolder;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return this.headerMode;
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        AddressSearchViewModel viewModel = createViewModel();
        viewModel.getClass();
        // Each call launches a new ObserveStreamCoroutine in the view model's scope, which
        // outlives this view.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveStreamCoroutine(viewModel, null));
        // This fragment is passed to the tracker both as the location listener and as the provider
        // listener, tied to the view lifecycle owner.
        new LocationTracker(requireActivity(), this, getViewLifecycleOwner(), this).startLocationUpdates(requireActivity(), this);
        BaseBundle arguments = getArguments();
        int i;
        if (arguments != null) {
            i = arguments.getInt("ADDRESS_AUTO_COMPLETION_TITLE", -1);
        } else {
            i = -1;
        }
        this.titleResId = i;
        // With a title resource the title text is set; with -1 the whole title group is hidden
        // instead.
        if (i != -1) {
            ((FragmentAddressAutoCompletionBinding) getViewBinding()).fragmentAddressAutoCompletionTitle.setText(this.titleResId);
        } else {
            Group fragmentAddressAutoCompletionTitleGroup = ((FragmentAddressAutoCompletionBinding) getViewBinding()).fragmentAddressAutoCompletionTitleGroup;
            Intrinsics.checkNotNullExpressionValue(fragmentAddressAutoCompletionTitleGroup, "fragmentAddressAutoCompletionTitleGroup");
            ViewExtensions.setVisible(fragmentAddressAutoCompletionTitleGroup, false);
        }
        ((FragmentAddressAutoCompletionBinding) getViewBinding()).fragmentAddressAutoCompletionAddressInput.setThreshold(3);
        // The threshold of 3 set just above offers predictions from the third typed character,
        // matching the watcher, which searches only when the address line is longer than two
        // characters.
        List emptyPredictions;
        // The same empty list is passed to the constructor and also assigned to the adapter's
        // predictions field.
        PlacesAutoCompleteAdapter placesAdapter = new PlacesAutoCompleteAdapter(requireContext(), R.layout.layout_item_places, emptyPredictions = CollectionsKt.emptyList());
        placesAdapter.predictions = emptyPredictions;
        this.autocompleteHelper = placesAdapter;
        ((FragmentAddressAutoCompletionBinding) getViewBinding()).fragmentAddressAutoCompletionAddressInput.setAdapter(this.autocompleteHelper);
        TextView addressInput = ((FragmentAddressAutoCompletionBinding) getViewBinding()).fragmentAddressAutoCompletionAddressInput;
        Intrinsics.checkNotNullExpressionValue(addressInput, "fragmentAddressAutoCompletionAddressInput");
        // Indices 0 to 3 choose the Address field each AddressFieldWatcher updates: address line,
        // additional information, postal code and city.
        addressInput.addTextChangedListener(new AddressFieldWatcher(this, 0));
        FragmentAddressAutoCompletionBinding binding = (FragmentAddressAutoCompletionBinding) getViewBinding();
        PredictionClickListener predictionClickListener = new PredictionClickListener(this);
        // Picking a prediction in the dropdown is handled by PredictionClickListener, which
        // receives this fragment.
        binding.fragmentAddressAutoCompletionAddressInput.setOnItemClickListener(predictionClickListener);
        TextView additionalInformationInput = ((FragmentAddressAutoCompletionBinding) getViewBinding()).fragmentAddressAutoCompletionAdditionalInformationInput;
        Intrinsics.checkNotNullExpressionValue(additionalInformationInput, "fragmentAddressAutoCompl\u2026dditionalInformationInput");
        additionalInformationInput.addTextChangedListener(new AddressFieldWatcher(this, 1));
        TextView postalCodeInput = ((FragmentAddressAutoCompletionBinding) getViewBinding()).fragmentAddressAutoCompletionPostalCodeInput;
        Intrinsics.checkNotNullExpressionValue(postalCodeInput, "fragmentAddressAutoCompletionPostalCodeInput");
        postalCodeInput.addTextChangedListener(new AddressFieldWatcher(this, 2));
        TextView cityInput = ((FragmentAddressAutoCompletionBinding) getViewBinding()).fragmentAddressAutoCompletionCityInput;
        Intrinsics.checkNotNullExpressionValue(cityInput, "fragmentAddressAutoCompletionCityInput");
        cityInput.addTextChangedListener(new AddressFieldWatcher(this, 3));
        FragmentAddressAutoCompletionBinding spinnerBinding = (FragmentAddressAutoCompletionBinding) getViewBinding();
        CountrySpinnerListener countrySpinnerListener = new CountrySpinnerListener(2, this);
        spinnerBinding.fragmentAddressAutoCompletionCountrySpinner.setOnItemSelectedListener(countrySpinnerListener);
        androidx.lifecycle.MutableLiveData addressState = createViewModel().addressState;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        androidx.compose.foundation.b_2 eventHandler = new androidx.compose.foundation.b_2(26, this);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view registers a fresh observer.
        addressState.observe(viewLifecycleOwner, new DelegatingObserver(12, eventHandler));
    }

    @Override
    public final void onLocationAvailable(Location location) {
        // Rejects a null location before the view model is touched.
        Intrinsics.checkNotNullParameter(location, "location");
        AddressSearchViewModel viewModel = createViewModel();
        LocationMap locationMap = ViewExtensions.toLocationMap(location);
        viewModel.getClass();
        // Replaces the stored location with this fix; nothing else is triggered here.
        viewModel.location = locationMap;
    }

    /**
     * Later location changes are ignored; only onLocationAvailable updates the view model.
     */
    @Override
    public final void onLocationChanged(Location location) {
    }

    /**
     * Provider state changes are ignored.
     */
    @Override
    public final void onProviderStateChanged(boolean enabled) {
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        // Overrides the KeepHeader default returned by getHeaderType.
        this.headerMode = headerMode;
    }
}
