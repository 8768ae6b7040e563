/*
 * Lists the user's favourite locations in a RecyclerView fed by FavoritesListAdapter, with
 * FavoritesViewModel from Koin supplying data and UI events through its pending LiveData. Events
 * from pending and from the empty-section view both go to FavoriteUiEventHandler, as kinds 0 and
 * 1. An empty-state observer on the adapter switches between the list and the empty view as the
 * adapter's data changes. Favourites reload on every onResume and on swipe-to-refresh. A tap on an
 * item either opens a bottom-sheet menu or posts a ViewLocationState into pending, so it reaches
 * the same handler.
 */
package com.draririo.ev.msp.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedDispatcher;

import app.ui.adapters.EmptyStateObserver;
import app.ui.adapters.FavoritesListAdapter;

import androidx.activity.OnBackPressedDispatcherKt;

import app.ui2.BaseFragment;
import app.ui2.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.EmptySectionView;

import app.main.DividerDecoration;

import androidx.core.content.ContextCompat;

import app.binding3.FragmentFavoriteBinding;

import androidx.core.os.BundleKt;

import androidx.fragment.app.FragmentKt;

import kotlin.jvm.functions.Function3;

import app.home.state.DelegatingObserver;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import app.charging.uimodel.LocationFavoriteUiModel;
import app.ui.event.ViewLocationState;

import listeners.FavoritesHost;
import listeners.NetworkStateListener;

import androidx.navigation.fragment.NavHostFragment;

import app.layout.ResultListenerWrapper;

import app.ui3.ActionRunnable;
import app.ui3.FavoriteBindingFactory;
import app.ui3.FavoriteUiEventHandler;

import kotlin.Lazy;
import kotlin.Pair;

import app.transition.TransitionType;

import app.charging.uimodel.HeaderMode;

import app.viewmodel.FavoritesViewModel;

public final class FavoriteFragment extends BaseFragment<FragmentFavoriteBinding, FavoritesViewModel> implements FavoritesHost, NetworkStateListener {
    public static final int DEFAULT_VALUE = 0;
    public final Lazy viewModelDelegate = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(FavoritesViewModel.class), null, () -> this, null, null, null);
    public final FavoriteBindingFactory bindingFactory = FavoriteBindingFactory.inflater;
    /**
     * Created once per fragment instance, so it outlives view recreation; that is why the
     * empty-state observer is swapped in onViewBindingReady.
     */
    public final FavoritesListAdapter favoritesAdapter = new FavoritesListAdapter(this);

    /**
     * Kept so the observer from an earlier view can be unregistered before a new one is registered
     * for the current view.
     */
    private EmptyStateObserver emptyStateObserver;
    public HeaderMode headerType = HeaderMode.EmptyHeader;
    public final int titleResId = R.string.fragment_favorite_title;

    @Override
    public final BaseViewModel getViewModel() {
        return (FavoritesViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return bindingFactory;
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        ((FavoritesViewModel) viewModelDelegate.getValue()).pending.observe(getViewLifecycleOwner(), new DelegatingObserver(18, new FavoriteUiEventHandler(this, 0)));
        ((FragmentFavoriteBinding) getViewBinding()).fragmentFavoritesEmptyView.getUiEmptySectionViewEvent().observe(getViewLifecycleOwner(), new DelegatingObserver(18, new FavoriteUiEventHandler(this, 1)));
        ((FragmentFavoriteBinding) getViewBinding()).fragmentFavoritesList.setAdapter(this.favoritesAdapter);
        RecyclerView recyclerView = ((FragmentFavoriteBinding) getViewBinding()).fragmentFavoritesList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "fragmentFavoritesList");
        EmptySectionView emptySectionView = ((FragmentFavoriteBinding) getViewBinding()).fragmentFavoritesEmptyView;
        Intrinsics.checkNotNullExpressionValue(emptySectionView, "fragmentFavoritesEmptyView");
        // Without this step, each rebuilt view would leave an observer holding the old
        // RecyclerView and empty view, so one data change would update views that no longer exist.
        if (this.emptyStateObserver != null) {
            this.favoritesAdapter.unregisterAdapterDataObserver(this.emptyStateObserver);
        }
        EmptyStateObserver emptyStateObserver = new EmptyStateObserver(recyclerView, emptySectionView, null);
        this.emptyStateObserver = emptyStateObserver;
        this.favoritesAdapter.registerAdapterDataObserver(emptyStateObserver);
        ((FragmentFavoriteBinding) getViewBinding()).fragmentFavoritesList.setNestedScrollingEnabled(true);
        DividerDecoration dividerDecoration = null;
        // getDrawable can return null, and in that case the list is shown without dividers.
        Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.recycler_view_divider);
        if (drawable != null) {
            dividerDecoration = new DividerDecoration(drawable);
        }
        if (dividerDecoration != null) {
            ((FragmentFavoriteBinding) getViewBinding()).fragmentFavoritesList.addItemDecoration(dividerDecoration);
        }
        ((FragmentFavoriteBinding) getViewBinding()).fragmentFavoritesSwipeRefresh.setOnRefreshListener(() -> {
            ((FragmentFavoriteBinding) getViewBinding()).fragmentFavoritesSwipeRefresh.setRefreshing(false);
            ((FavoritesViewModel) viewModelDelegate.getValue()).refreshFavorites();
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate with this fragment as lifecycle owner, so it stays in place
        // across view recreation and is registered once per fragment.
        FragmentKt.setFragmentResultListener(this, "ARG_FAVORITE_KEY", (kotlin.jvm.functions.Function2) new ResultListenerWrapper(9, this));
    }

    @Override
    public final HeaderMode getHeaderType() {
        return this.headerType;
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        this.headerType = headerMode;
    }

    @Override
    public final int getEmptyTitleId() {
        return this.titleResId;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
        // Bound to the view lifecycle and enabled from the start, so each view adds one callback,
        // FavoriteUiEventHandler kind 2, and that callback is removed when the view is destroyed.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, new FavoriteUiEventHandler(this, 2));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public final void openFavoriteMenu(String locationId, boolean isFavorite) {
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        // The bottom sheet receives the location id under idLocation and the current favourite
        // state under ARG_IS_FAVORITE, and opens with the slide-in-out transition.
        NavHostFragment.findNavController(this).navigate(R.id.favoriteMenuBottomSheet, BundleKt.bundleOf(new Pair[]{new Pair("idLocation", locationId), new Pair("ARG_IS_FAVORITE", Boolean.valueOf(isFavorite))}), TransitionType.SLIDE_IN_OUT.navOptions);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((FavoritesViewModel) viewModelDelegate.getValue()).refreshFavorites();
    }

    /** Written from its caller (FavoritesListAdapter): the menu button opens the item menu, a tap on the row shows it on the map. */
    @Override
    public final void onFavoriteItemClicked(LocationFavoriteUiModel item, boolean fromButton) {
        // The menu is told item.favorite so it can show the current state. A row tap posts the id
        // into pending, where the kind 0 handler registered in onViewBindingReady picks it up.
        if (fromButton) {
            openFavoriteMenu(item.id, item.favorite);
        } else {
            ((FavoritesViewModel) viewModelDelegate.getValue()).pending.setValue(new ViewLocationState(item.id));
        }
    }

    @Override
    public final void onNetworkStateChanged(boolean z) {
        // Network callbacks may arrive on another thread, so the work is posted to the UI thread;
        // requireActivity throws if the fragment is detached.
        requireActivity().runOnUiThread(new ActionRunnable(0, this));
    }
}
