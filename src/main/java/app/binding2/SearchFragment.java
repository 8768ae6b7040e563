/*
 * A cancelable country-picker dialog. Its list comes from a Koin CountriesViewModel scoped to this
 * fragment. Text typed in the search view is routed through SearchQueryListener to the adapter's
 * filter. The view model's state LiveData is observed for the life of the view. Each time the view
 * is created, a refresh coroutine is launched in the view model's scope. The adapter gets this
 * fragment as its CountrySelectionListener.
 */
package app.binding2;

import android.os.Bundle;
import android.view.View;

import app.binding3.DialogCountryPickerBinding;
import androidx.lifecycle.ViewModelKt;
import app.home.state.DelegatingObserver;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import app.listeners.CountrySelectionListener;
import app.ui.adapters.CountryListAdapter;
import app.ui2.BaseDialogFragment;
import kotlinx.coroutines.BuildersKt;
import app.viewmodel.CountriesViewModel;
import app.viewmodel.RefreshCoroutine;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFragment extends BaseDialogFragment<DialogCountryPickerBinding> implements CountrySelectionListener {
    public final Lazy viewModel = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(CountriesViewModel.class), null, () -> this, null, null, null);
    /**
     * Created once per fragment instance and reattached to each new RecyclerView.
     * SearchQueryListener reaches it through this field to filter it.
     */
    public final CountryListAdapter adapter = new CountryListAdapter(this);
    public final CountryPickerBindingInflater viewModelClass = CountryPickerBindingInflater.INSTANCE;

    @Override
    public final Function3 getBindingInflater() {
        return this.viewModelClass;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reapplied on every start, so the dialog can be dismissed by back press or an outside
        // tap.
        setCancelable(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((DialogCountryPickerBinding) getBinding()).searchView.setOnQueryTextListener(new SearchQueryListener(this));
        ((CountriesViewModel) this.viewModel.getValue()).state.observe(getViewLifecycleOwner(), new DelegatingObserver(7, new androidx.compose.foundation.b_2(24, this)));
        ((DialogCountryPickerBinding) getBinding()).recyclerView.setAdapter(this.adapter);
        CountriesViewModel countriesViewModel = (CountriesViewModel) this.viewModel.getValue();
        countriesViewModel.getClass();
        // Launched in viewModelScope, so the refresh is not cancelled when the view goes away,
        // only when the view model is cleared. It runs again on each view creation.
        BuildersKt.launch(ViewModelKt.getViewModelScope(countriesViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshCoroutine(countriesViewModel, null));
    }
}
