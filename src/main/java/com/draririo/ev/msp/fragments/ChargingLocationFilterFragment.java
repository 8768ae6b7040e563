/*
 * Builds the charging-location filter screen. onCreateView inflates the layout, confirms that
 * every required child view exists and keeps the interactive ones in a
 * ChargingLocationFilterBinding; onViewCreated then wires them. The connector grid is fed by
 * ConnectorSelectorAdapter, the five switches and the power slider report to listener objects
 * holding this fragment, and the cancel and apply buttons go to ChargingLocationFilterAction. The
 * ChargingLocationViewModel's pending data is observed for the view's lifetime, its filter is
 * seeded from the arguments or from its emptyFilter, and an AccountUpdateSuspend coroutine is then
 * started. onCreateView must finish before onViewCreated, because every step there reads the
 * binding field.
 */
package com.draririo.ev.msp.fragments;

import androidx.activity.OnBackPressedDispatcher;

import app.ui.adapters.ConnectorSelectorAdapter;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedDispatcherKt;

import app.binding3.ChargingLocationFilterBinding;

import listeners.ConnectorSelectionListener;

import kotlin.collections.CollectionsKt;
import java.util.List;

import com.draririo.ev.msp.domain.models.ChargingLocationFilter;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.ValuePowerSlider;

import app.home.state.DelegatingObserver;

import fragment.FilterBaseFragment;

import app.ui3.ChargingLocationFilterAction;
import app.ui3.ChargingLocationFilterCallback;
import app.ui3.ChargingLocationFilterCheckListener;
import app.ui3.ChargingLocationFilterStateHandler;
import app.ui3.FragmentArgs;

import app.maintenance.ComponentResolver;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.LazyKt;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.viewbinding.ViewBindings;

import app.viewmodel.AccountUpdateSuspend;
import app.viewmodel.ChargingLocationViewModel;

import extensions.ViewExtensions;

public final class ChargingLocationFilterFragment extends FilterBaseFragment implements ConnectorSelectionListener {

    /**
     * ComponentResolver resolves this on first access. SYNCHRONIZED means concurrent first reads
     * still build a single view model, which getFilterViewModel hands out.
     */
    public final Lazy filterViewModelLazy;
    /**
     * Created once with the fragment, so the same adapter instance is attached to each new
     * RecyclerView after a view rebuild.
     */
    public final ConnectorSelectorAdapter filterAdapter;
    /**
     * Set only at the end of a successful onCreateView. Until then it is null, and every read in
     * onViewCreated throws UninitializedPropertyAccessException naming binding.
     */
    public ChargingLocationFilterBinding binding;

    public ChargingLocationFilterFragment() {
        this.filterViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 8));

        // One read-only Kotlin empty list backs both adapter fields, so the adapter starts with no
        // connectors and nothing selected. New contents must be set by replacing the lists,
        // because mutating this one throws UnsupportedOperationException.
        List empty = CollectionsKt.emptyList();

        ConnectorSelectorAdapter adapter = new ConnectorSelectorAdapter();
        adapter.connectors = empty;
        adapter.selectedCodes = empty;
        // The adapter keeps this fragment, which implements ConnectorSelectionListener.
        adapter.fragment = this;

        this.filterAdapter = adapter;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The back-press callback is tied to the view's lifecycle owner, so it is removed when the
        // view is destroyed and a rebuilt view adds a fresh one. Passing true registers it
        // enabled, and it takes precedence over callbacks added earlier.
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");

        OnBackPressedDispatcherKt.addCallback(dispatcher, getViewLifecycleOwner(), true, new ChargingLocationFilterStateHandler(this, 1));

        // attachToRoot is false because the container only supplies layout params; the fragment
        // manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_charging_location_filter, container, false);

        // id always holds the view being checked. Each level sets it before its lookup, so when a
        // lookup returns null the chain falls through to the throw at the end with id naming that
        // view. If the loading bar were absent, every check before it would pass and the message
        // would name fragmentChargingLocationFilterLoadingBar.
        int id = R.id.fragmentChargingLocationAvailableSwitchLabel;
        // Labels and titles are only checked for presence; they are not kept in the binding.
        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationAvailableSwitchLabel)) != null) {
            id = R.id.fragmentChargingLocationAvailableSwitchPicker;
            // Each switch is kept, since onViewCreated gives every one of them a check listener.
            SwitchCompat availableSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationAvailableSwitchPicker);
            if (availableSwitch != null) {
                id = R.id.fragmentChargingLocationExternalGroup;
                // Both Groups, this one and the private-location one, also go into the binding.
                Group externalGroup = (Group) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationExternalGroup);
                if (externalGroup != null) {
                    id = R.id.fragmentChargingLocationExternalSwitchLabel;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationExternalSwitchLabel)) != null) {
                        id = R.id.fragmentChargingLocationExternalSwitchPicker;
                        SwitchCompat externalSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationExternalSwitchPicker);
                        if (externalSwitch != null) {
                            id = R.id.fragmentChargingLocationFilterAccessibilityTitle;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterAccessibilityTitle)) != null) {
                                id = R.id.fragmentChargingLocationFilterApplyBt;
                                // The apply and cancel buttons are kept and get their click
                                // handlers in onViewCreated.
                                AppCompatButton applyButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterApplyBt);
                                if (applyButton != null) {
                                    id = R.id.fragmentChargingLocationFilterAvailabilitySeparator;
                                    // Separators are fetched as plain Views and, like the labels,
                                    // are only checked.
                                    if (ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterAvailabilitySeparator) != null) {
                                        id = R.id.fragmentChargingLocationFilterAvailabilityTitle;
                                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterAvailabilityTitle)) != null) {
                                            id = R.id.fragmentChargingLocationFilterBottomGuideline;
                                            // Guidelines are also only checked; they serve to
                                            // position other views in the ConstraintLayout.
                                            if (((Guideline) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterBottomGuideline)) != null) {
                                                id = R.id.fragmentChargingLocationFilterCancelBt;
                                                AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterCancelBt);
                                                if (cancelButton != null) {
                                                    id = R.id.fragmentChargingLocationFilterConnectorSeparator;
                                                    if (ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterConnectorSeparator) != null) {
                                                        id = R.id.fragmentChargingLocationFilterConnectorTitle;
                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterConnectorTitle)) != null) {
                                                            id = R.id.fragmentChargingLocationFilterConnectors;
                                                            // The connector RecyclerView later receives the
                                                            // adapter and a three-column grid.
                                                            RecyclerView connectorsView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterConnectors);
                                                            if (connectorsView != null) {
                                                                id = R.id.fragmentChargingLocationFilterContainer;
                                                                // The inner ConstraintLayout is required but not
                                                                // kept; the root itself is the NestedScrollView cast
                                                                // below.
                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterContainer)) != null) {
                                                                    id = R.id.fragmentChargingLocationFilterDisabledSwitchLabel;
                                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterDisabledSwitchLabel)) != null) {
                                                                        id = R.id.fragmentChargingLocationFilterDisabledSwitchPicker;
                                                                        SwitchCompat disabledSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterDisabledSwitchPicker);
                                                                        if (disabledSwitch != null) {
                                                                            id = R.id.fragmentChargingLocationFilterLeftGuideline;
                                                                            if (((Guideline) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterLeftGuideline)) != null) {
                                                                                id = R.id.fragmentChargingLocationFilterLoadingBar;
                                                                                // The progress bar is kept in the binding alongside
                                                                                // the interactive views.
                                                                                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterLoadingBar);
                                                                                if (loadingBar != null) {
                                                                                    id = R.id.fragmentChargingLocationFilterMaxPowerSeparator;
                                                                                    if (ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterMaxPowerSeparator) != null) {
                                                                                        id = R.id.fragmentChargingLocationFilterMotorcycleSwitchLabel;
                                                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterMotorcycleSwitchLabel)) != null) {
                                                                                            id = R.id.fragmentChargingLocationFilterMotorcycleSwitchPicker;
                                                                                            SwitchCompat motorcycleSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterMotorcycleSwitchPicker);
                                                                                            if (motorcycleSwitch != null) {
                                                                                                id = R.id.fragmentChargingLocationFilterPowerMinimalSubtitle;
                                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterPowerMinimalSubtitle)) != null) {
                                                                                                    id = R.id.fragmentChargingLocationFilterPrivateLocationSwitchLabel;
                                                                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterPrivateLocationSwitchLabel)) != null) {
                                                                                                        id = R.id.fragmentChargingLocationFilterPrivateLocationSwitchPicker;
                                                                                                        SwitchCompat privateLocationSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterPrivateLocationSwitchPicker);
                                                                                                        if (privateLocationSwitch != null) {
                                                                                                            id = R.id.fragmentChargingLocationFilterRightGuideline;
                                                                                                            if (((Guideline) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterRightGuideline)) != null) {
                                                                                                                id = R.id.fragmentChargingLocationFilterTopGuideline;
                                                                                                                if (((Guideline) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterTopGuideline)) != null) {
                                                                                                                    id = R.id.fragmentChargingLocationFilterValuePowerSlider;
                                                                                                                    // The ValuePowerSlider is given a
                                                                                                                    // ChargingLocationFilterCallback in onViewCreated.
                                                                                                                    ValuePowerSlider powerSlider = (ValuePowerSlider) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationFilterValuePowerSlider);
                                                                                                                    if (powerSlider != null) {
                                                                                                                        id = R.id.fragmentChargingLocationPrivateLocationGroup;
                                                                                                                        Group privateLocationGroup = (Group) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationPrivateLocationGroup);
                                                                                                                        if (privateLocationGroup != null) {
                                                                                                                            id = R.id.fragmentChargingLocationTitle;
                                                                                                                            // The screen title is the last presence check;
                                                                                                                            // passing it is what allows the binding to be built.
                                                                                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentChargingLocationTitle)) != null) {
                                                                                                                                // The root and twelve found views are passed in the
                                                                                                                                // constructor's parameter order. The root must be a
                                                                                                                                // NestedScrollView, or the cast throws
                                                                                                                                // ClassCastException.
                                                                                                                                binding = new ChargingLocationFilterBinding((NestedScrollView) view, availableSwitch, externalGroup, externalSwitch, applyButton, cancelButton, connectorsView, disabledSwitch, loadingBar, motorcycleSwitch, privateLocationSwitch, powerSlider, privateLocationGroup);
                                                                                                                                if (view == null) {
                                                                                                                                    throw new IllegalArgumentException("Required value was null.".toString());
                                                                                                                                }
                                                                                                                                // This is the only returning path; it hands the
                                                                                                                                // inflated root back as the fragment's view.
                                                                                                                                return view;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup came back null. getResourceName turns id into the
        // package:id/name form, so the message names the exact view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Each step below re-reads the field; a null here means onCreateView never assigned it,
        // and the helper raises UninitializedPropertyAccessException.
        ChargingLocationFilterBinding adapterBinding = this.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The adapter is set before the layout manager; the list lays out nothing until both are
        // present.
        adapterBinding.connectorsView.setAdapter(this.filterAdapter);
        ChargingLocationFilterBinding layoutBinding = this.binding;
        if (layoutBinding != null) {
            getContext();

            // Uses three columns; seven connectors, for example, fill rows of 3, 3 and 1.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            layoutBinding.connectorsView.setLayoutManager(layoutManager);

            ChargingLocationFilterBinding cancelBinding = this.binding;
            if (cancelBinding != null) {
                AppCompatButton cancelButton = cancelBinding.cancelButton;
                Intrinsics.checkNotNullExpressionValue(cancelButton, "fragmentChargingLocationFilterCancelBt");

                // Cancel and apply both use ChargingLocationFilterAction, built with 0 for cancel
                // and 1 for apply.
                ViewExtensions.onClick(cancelButton, new ChargingLocationFilterAction(this, 0));

                ChargingLocationFilterBinding sliderBinding = this.binding;
                if (sliderBinding != null) {
                   // Power picks from the slider reach a ChargingLocationFilterCallback holding
                   // this fragment.
                   sliderBinding.powerSlider.setOnValuePowerPickerListener(new ChargingLocationFilterCallback(this));

                   ChargingLocationFilterBinding disabledBinding = this.binding;
                   if (disabledBinding != null) {
                       // Each switch gets its own ChargingLocationFilterCheckListener, told apart
                       // by the integer: 0 disabled, 1 motorcycle, 2 private location, 3
                       // available, 4 external.
                       disabledBinding.disabledSwitch.setOnCheckedChangeListener(new ChargingLocationFilterCheckListener(this, 0));

                       ChargingLocationFilterBinding motorcycleBinding = this.binding;
                       if (motorcycleBinding != null) {
                           motorcycleBinding.motorcycleSwitch.setOnCheckedChangeListener(new ChargingLocationFilterCheckListener(this, 1));

                           ChargingLocationFilterBinding privateBinding = this.binding;
                           if (privateBinding != null) {
                               privateBinding.privateLocationSwitch.setOnCheckedChangeListener(new ChargingLocationFilterCheckListener(this, 2));

                               ChargingLocationFilterBinding availableBinding = this.binding;
                               if (availableBinding != null) {
                                   availableBinding.availableSwitch.setOnCheckedChangeListener(new ChargingLocationFilterCheckListener(this, 3));

                                   ChargingLocationFilterBinding externalBinding = this.binding;
                                   if (externalBinding != null) {
                                       externalBinding.externalSwitch.setOnCheckedChangeListener(new ChargingLocationFilterCheckListener(this, 4));

                                       ChargingLocationFilterBinding applyBinding = this.binding;
                                       if (applyBinding != null) {
                                           AppCompatButton applyButton = applyBinding.applyButton;
                                           Intrinsics.checkNotNullExpressionValue(applyButton, "fragmentChargingLocationFilterApplyBt");

                                           // Apply is wired last, after every switch and the
                                           // slider already have listeners.
                                           ViewExtensions.onClick(applyButton, new ChargingLocationFilterAction(this, 1));
                                       } else {
                                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                                           throw null;
                                       }
                                   } else {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                   }
                               } else {
                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                   throw null;
                               }
                           } else {
                               Intrinsics.throwUninitializedPropertyAccessException("binding");
                               throw null;
                           }
                       } else {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                       }
                   } else {
                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                       throw null;
                   }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Observing with the view's owner stops updates after onDestroyView. LiveData also
            // hands an active observer its latest value, so a value set before this point still
            // reaches the screen.
            getFilterViewModel().pending.observe(getViewLifecycleOwner(), new DelegatingObserver(14, new ChargingLocationFilterStateHandler(this, 0)));
            ChargingLocationViewModel viewModel = getFilterViewModel();

            // The filter is read the same way as purchase data on the other screens: a typed
            // getter on API 33+, and otherwise getSerializable under ChargingLocationFilterArg
            // with an instanceof check.
            Bundle args = getArguments();
            ChargingLocationFilter filterArg = null;
            if (args != null) {
                Serializable obj;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    obj = FragmentArgs.getChargingLocationFilter(args);
                } else {
                    Serializable s = args.getSerializable("ChargingLocationFilterArg");
                    obj = s instanceof ChargingLocationFilter ? (ChargingLocationFilter) s : null;
                }
                filterArg = (ChargingLocationFilter) obj;
            }

            ChargingLocationFilter filter = filterArg;
            // No arguments, a missing key or a value of another type all lead to the view model's
            // emptyFilter.
            if (filter == null) {
                filter = viewModel.emptyFilter;
            }

            // The filter is assigned before the launch, so the AccountUpdateSuspend coroutine
            // started next finds it already in place.
            viewModel.filter = filter;
            // viewModelScope keeps this work going across view rebuilds until the view model is
            // cleared, and each onViewCreated call starts one more.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new AccountUpdateSuspend(viewModel).run(c));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Every call returns the same lazily built instance; the first call constructs it.
     */
    public final ChargingLocationViewModel getFilterViewModel() {
        return (ChargingLocationViewModel) this.filterViewModelLazy.getValue();
    }
}
