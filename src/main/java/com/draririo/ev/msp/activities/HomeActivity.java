/*
 * Hosts the main screen: a navigation host switched by a bottom navigation bar, a location bottom
 * sheet over it, two loading indicators and a header toolbar. onPreCreate does the setup in one
 * pass. It configures the toolbar, takes the start destination and start arguments from the
 * intent, and sets the bar's item listener. It also sets up the sheet's behaviour and back
 * handling, and observers on the favourites view model and the sheet's events. The
 * bottomSheetBehavior field is filled there and read later by the back callback. Network changes
 * are pushed down to network-aware fragments, and onPrepareState opens a notification bottom
 * sheet.
 */
package com.draririo.ev.msp.activities;

import android.content.Context;
import androidx.activity.OnBackPressedCallback;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import androidx.appcompat.app.ActionBar;

import app.ui.ClickListener;

import app.ui2.NetworkAwareActivity;


import app.host.DialogCallbacks;
import callbacks.NetworkAwareFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.Navigation;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.draririo.ev.msp.domain.models.Location;
import com.draririo.ev.msp.fragments.map.MapFragment;
import com.draririo.ev.msp.fragments.profile.ProfileAccountFragment;
import com.draririo.ev.msp.fragments.settings.GeneralNavHostFragment;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.LocationBottomSheetView;
import com.draririo.ev.msp.views.ProgressBarView;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import androidx.viewbinding.ViewBindings;

import databinding.FavoriteMenuBinding;
import app.binding3.HomeBinding;

import kotlin.LazyKt;

import app.error.ErrorKind;

import app.main.SingleLiveEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.CoroutineScopeKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lambdas.Waiter;

import extensions.ViewExtensions;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;


import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;


import app.home.state.DelegatingObserver;
import app.home.state.HomeNavigator;
import app.home.state.HomeStateHandler;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import sheets.BottomSheetCallback;

import com.google.android.material.snackbar.Snackbar;

import app.charging.uimodel.UiState;

import androidx.viewbinding.ViewBinding;

import app.viewmodel.FavoriteViewModel;

public final class HomeActivity extends NetworkAwareActivity implements DialogCallbacks, CoroutineScope {
    public static final HomeNavigator Companion = new HomeNavigator();
    /**
     * Backs getCoroutineContext, so coroutines launched on this activity run on the main
     * dispatcher under this scope's job.
     */
    public final CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();
    /**
     * Resolved through Koin on the first getValue, with this activity as owner. NONE means no
     * locking, which relies on the reads in onResume and onPreCreate happening on the main thread.
     */
    public final Lazy<FavoriteViewModel> locationViewModel;
    public boolean isFirstResume = true;
    /**
     * Null until onPreCreate assigns it; the back callback reads it.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public HomeActivity() {
        this.locationViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(FavoriteViewModel.class), null, this, null, null, null).getValue());
    }

    /**
     * Updates the bottom sheet's favourite state first, then shows a long snackbar. The snackbar
     * is parented to the bottom navigation bar and anchored to the sheet so it appears above it.
     * messageResId must be a string resource.
     */
    public static final void showSnackbar(HomeActivity activity, ErrorKind errorKind, int messageResId) {
        ((HomeBinding) activity.getBinding()).mapFragmentBottomSheet.setFavoriteState(errorKind);
        View homeActivityBnv = ((HomeBinding) activity.getBinding()).homeActivityBnv;
        Intrinsics.checkNotNullExpressionValue(homeActivityBnv, "homeActivityBnv");
        String string = activity.getString(messageResId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        LocationBottomSheetView bottomSheet = ((HomeBinding) activity.getBinding()).mapFragmentBottomSheet;
        Snackbar snackbar = Snackbar.make(homeActivityBnv, string, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        Context context = homeActivityBnv.getContext();
        snackbarView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_snackbar));
        snackbar.setTextColor(ContextCompat.getColor(homeActivityBnv.getContext(), R.color.darkBlack));
        snackbar.setAnchorView(bottomSheet);
        snackbar.show();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineScope.getCoroutineContext();
    }

    @Override
    public final ViewBinding createBinding() {
        View inflater = this.getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // missingId is moved to each view's id just before that view is looked up. When any lookup
        // returns null, control falls to the single throw carrying the id of the first missing
        // view. For example, a layout without home_activity_bnv reports that id, and the later
        // views are never checked.
        int missingId = R.id.activityHomeLoading;
        ProgressBarView progressLoading = (ProgressBarView) ViewBindings.findChildViewById(inflater, R.id.activityHomeLoading);
        if (progressLoading != null) {
            missingId = R.id.activityHomeLoadingLocations;
            ProgressBarView progressLoadingLocations = (ProgressBarView) ViewBindings.findChildViewById(inflater, R.id.activityHomeLoadingLocations);
            if (progressLoadingLocations != null) {
                missingId = R.id.container;
                ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(inflater, R.id.container);
                if (container != null) {
                    CoordinatorLayout root = (CoordinatorLayout)inflater;
                    missingId = R.id.home_activity_bnv;
                    BottomNavigationView homeActivityBnv = (BottomNavigationView)ViewBindings.findChildViewById(inflater, R.id.home_activity_bnv);
                    if (homeActivityBnv != null) {
                        missingId = R.id.homeActivityHeaderView;
                        View toolbarView = ViewBindings.findChildViewById(inflater, R.id.homeActivityHeaderView);
                        if (toolbarView != null) {
                            FavoriteMenuBinding homeActivityHeaderBinding = FavoriteMenuBinding.bind(toolbarView);
                            missingId = R.id.mapFragmentBottomSheet;
                            LocationBottomSheetView locationBottomSheetView = (LocationBottomSheetView)ViewBindings.findChildViewById(inflater, R.id.mapFragmentBottomSheet);
                            if (locationBottomSheetView != null) {
                                missingId = R.id.nav_host_fragment;
                                FragmentContainerView navHostFragment = (FragmentContainerView)ViewBindings.findChildViewById(inflater, R.id.nav_host_fragment);
                                if (navHostFragment != null) {
                                    return new HomeBinding(root, progressLoading, progressLoadingLocations, container, homeActivityBnv, homeActivityHeaderBinding, locationBottomSheetView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw (new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(missingId))));
    }

    @Override
    public final void setHeaderTitle(int resId) {
        HomeBinding binding = (HomeBinding) getBinding();
        ((AppCompatTextView) binding.homeActivityHeaderView.headerTitle).setText(getString(resId));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When the view model already holds a location, toggleFavorite is called with it on every
        // resume, not only the first.
        FavoriteViewModel viewModel = (FavoriteViewModel)this.locationViewModel.getValue();
        Location location = viewModel.location;
        if (location != null) {
            viewModel.toggleFavorite(location);
        }
    }

    @Override
    public final void onNetworkChanged(boolean hasInternet) {
        int currentDestinationId = R.id.nav_host_fragment;
        Fragment navHostFragment2 = getSupportFragmentManager().findFragmentById(currentDestinationId);
        Fragment navHostFragment;
        // Anything other than a NavHostFragment at that id is treated as absent, and no fragment
        // is notified.
        if (navHostFragment2 instanceof NavHostFragment) {
            navHostFragment = (NavHostFragment) navHostFragment2;
        } else {
            navHostFragment = null;
        }
        if (navHostFragment != null) {
            FragmentManager childFragmentManagerForNavigation = navHostFragment.getChildFragmentManager();
            if (childFragmentManagerForNavigation != null) {
                List list = childFragmentManagerForNavigation.getFragments();
                if (list != null) {
                    Iterator childIterator = list.iterator();
                    while(childIterator.hasNext()) {
                        Fragment childFragment = (Fragment)childIterator.next();
                        // Only direct children of the nav host, plus one level of MapFragment's
                        // own children, are notified; fragments nested deeper get no call. A
                        // MapFragment that is itself network-aware is notified and also has its
                        // children notified.
                        if (childFragment instanceof NetworkAwareFragment) {
                            ((NetworkAwareFragment)childFragment).onNetworkChanged(hasInternet);
                        }
                        if (childFragment instanceof MapFragment) {
                            List mapChild = ((MapFragment)childFragment).getChildFragmentManager().getFragments();
                            Intrinsics.checkNotNullExpressionValue(mapChild, "getFragments(...)");
                            Iterator mapChildIterator = mapChild.iterator();
                            while(mapChildIterator.hasNext()) {
                                Fragment fragment1 = (Fragment)mapChildIterator.next();
                                if (fragment1 instanceof NetworkAwareFragment) {
                                    ((NetworkAwareFragment)fragment1).onNetworkChanged(hasInternet);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onPrepareState(Bundle extras) {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavDestination currentDestination = navController.getCurrentDestination();
        // Skips navigation when the sheet is already showing, so repeated events do not stack
        // copies; extras become the sheet's arguments.
        if (currentDestination == null || currentDestination.getId() != R.id.notificationBottomSheetHome) {
            navController.navigate(R.id.notificationBottomSheetHome, extras, null);
        }
    }

    @Override
    public final void onPreCreate(Bundle savedInstanceState) {
        ActionBar supportActionBar;
        // 1. Set the toolbar
        Toolbar toolbar = (Toolbar)((HomeBinding)this.getBinding()).homeActivityHeaderView.toolbar;
        this.setSupportActionBar(toolbar);

        // 2. Configure the Action Bar
        supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            // Titles are hidden on both the AppCompat bar and the platform bar. The header text is
            // set through setHeaderTitle on the header view instead.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        android.app.ActionBar actionBar = this.getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // 3. Configure the Navigation
        int currentDestinationId = R.id.nav_host_fragment;
        Fragment fragment = getSupportFragmentManager().findFragmentById(currentDestinationId);
        // Without a fragment at nav_host_fragment, the whole navigation setup is skipped,
        // including the bar's item listener.
        if (fragment != null) {
            NavController navController = NavHostFragment.findNavController(fragment);
            NavInflater navInflater = navController.getNavInflater();
            Intrinsics.checkNotNullExpressionValue(navInflater, "getNavInflater(...)");
            int homeNavGraphId = R.navigation.home_nav_graph;
            NavGraph navGraph = navInflater.inflate(homeNavGraphId);

            int destinationId;
            BaseBundle bundle = this.getIntent().getExtras();
            Integer integer;
            // Start destination by extraFragmentName: GeneralNavHostFragment's class name gives
            // SettingsFragment and checks menu item 3. ProfileAccountFragment's class name gives
            // ProfileFragment and checks item 2. A missing name, an unknown name or missing extras
            // give mapFragment and leave the bar as it is.
            if (bundle != null) {
                String fragmentName = bundle.getString("extraFragmentName");
                if (fragmentName != null) {
                    if (Intrinsics.areEqual(fragmentName, GeneralNavHostFragment.class.getName())) {
                        ((HomeBinding)this.getBinding()).homeActivityBnv.getMenu().getItem(3).setChecked(true);
                        integer = R.id.SettingsFragment;
                    } else {
                        integer = null;
                        if (Intrinsics.areEqual(fragmentName, ProfileAccountFragment.class.getName())) {
                            ((HomeBinding)this.getBinding()).homeActivityBnv.getMenu().getItem(2).setChecked(true);
                            integer = R.id.ProfileFragment;
                        }
                    }
                    if (integer != null) {
                        destinationId = integer;
                    } else {
                        destinationId = R.id.mapFragment;
                    }
                } else {
                    destinationId = R.id.mapFragment;
                }
            } else {
                destinationId = R.id.mapFragment;
            }
            // Must precede setGraph, which opens the start destination with bundle2.
            navGraph.setStartDestination(destinationId);
            Bundle bundle2 = new Bundle();
            Intent intent = this.getIntent();
            UiState userStatus;
            Serializable serializable;
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // On API 33 and later the typed getSerializable is used. Older releases read
                    // the value untyped and keep it only if it is a UiState, so a value of another
                    // type becomes null and is not forwarded.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        userStatus = (UiState)extras.getSerializable("UserStatus", UiState.class);
                    } else {
                        userStatus = null;
                        serializable = extras.getSerializable("UserStatus");
                        if (serializable instanceof UiState) {
                            userStatus = (UiState)serializable;
                        }
                    }
                    if (userStatus != null) {
                        serializable = (Serializable)userStatus;
                        bundle2.putSerializable("UserStatus", serializable);
                    }
                }
            }
            Intent languageIntent = this.getIntent();
            if (languageIntent != null) {
                Bundle extras = languageIntent.getExtras();
                if (extras != null) {
                    // Always written when extras exist, defaulting to false when the key is
                    // absent.
                    boolean refreshLanguage = extras.getBoolean("settingsRefreshLanguage");
                    bundle2.putBoolean("settingsRefreshLanguage", refreshLanguage);
                }
            }
            Intent locationIntent = this.getIntent();
            if (locationIntent != null) {
                bundle = locationIntent.getExtras();
                if (bundle != null) {
                    String idLocation = bundle.getString("idLocation");
                    if (idLocation != null) {
                        bundle2.putString("idLocation", idLocation);
                    }
                }
            }
            navController.setGraph(navGraph, bundle2);
            // idLocation and UserStatus are removed before bundle2 is handed to the item listener,
            // so later selections through that listener do not carry them. settingsRefreshLanguage
            // stays.
            bundle2.remove("idLocation");
            bundle2.remove("UserStatus");
            HomeBinding homeBinding = (HomeBinding)this.getBinding();
            BottomNavigationView homeActivityBnv = homeBinding.homeActivityBnv;
            // The listener is built with this controller and the trimmed bundle.
            homeActivityBnv.setOnItemSelectedListener(new Waiter(this, navController, bundle2, 15));
        }

        // 4. Configure the Bottom Sheet Behavior
        BottomSheetBehavior configureBehavior = BottomSheetBehavior.from(((HomeBinding)this.getBinding()).mapFragmentBottomSheet);
        this.bottomSheetBehavior = configureBehavior;
        BottomSheetBehavior sheetBehavior = this.bottomSheetBehavior;
        if (sheetBehavior != null) {
            // BottomSheetCallback(2, this) is registered on the same behaviour object as the
            // back-handling listener added below.
            BottomSheetCallback handlerCallback = new BottomSheetCallback(2, this);
            sheetBehavior.addBottomSheetCallback(handlerCallback);
        }

        BottomSheetBehavior hiddenBehavior = this.bottomSheetBehavior;
        if (hiddenBehavior != null) {
            // 5 is STATE_HIDDEN, so the sheet starts hidden. This happens before the back listener
            // is added, which is why that callback is created disabled.
            hiddenBehavior.setState(5);
        }
        // Back hides the location sheet while it shows, before it leaves the map.
        OnBackPressedCallback sheetBack = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        };
        // Registered with this activity as lifecycle owner, so the dispatcher drops it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, sheetBack);
        configureBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View sheet, int newState) {
                // Any state other than hidden, including dragging or settling, enables the
                // callback, so back hides the sheet instead of leaving the screen. Once the sheet
                // is hidden, back falls through to the default handling.
                sheetBack.setEnabled(newState != BottomSheetBehavior.STATE_HIDDEN);
            }

            @Override
            public void onSlide(View sheet, float slideOffset) {
            }
        });

        // 5. Observe ViewModel Events
        ((FavoriteViewModel)this.locationViewModel.getValue()).events.observe(this, new DelegatingObserver(0, new HomeStateHandler(this, 0)));

        // Both observers are bound to this activity's lifecycle. Handler 0 receives view-model
        // events and handler 1 receives the sheet's UI events.
        SingleLiveEvent uiLocationBottomSheetEvent = ((HomeBinding)this.getBinding()).mapFragmentBottomSheet.getUiLocationBottomSheetEvent();
        HomeStateHandler bottomSheetHandler = new HomeStateHandler(this, 1);
        uiLocationBottomSheetEvent.observe(this, new DelegatingObserver(0, bottomSheetHandler));

        ConstraintLayout container = ((HomeBinding)this.getBinding()).container;
        Intrinsics.checkNotNullExpressionValue(container, "container");
        ViewExtensions.setClickAction(container, new ClickListener(17, this));

    }

    @Override
    public final void setLoading(boolean isVisible, boolean isCustom) {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden indicator takes no layout space.
        // isCustom picks the locations indicator; otherwise the general one is used.
        int visibility = isVisible ? 0 : 8;
        if (isCustom) {
            ProgressBarView loadingView = ((HomeBinding) getBinding()).activityHomeLoadingLocations;
            loadingView.setVisibility(visibility);
        } else {
            ProgressBarView loadingView = ((HomeBinding) getBinding()).activityHomeLoading;
            loadingView.setVisibility(visibility);
        }
    }
}
