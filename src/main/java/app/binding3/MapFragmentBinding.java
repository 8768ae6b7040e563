/*
 * Inflates the map fragment layout and checks that every required child is present before exposing
 * the views through final fields. inflate walks a fixed chain of id lookups, stops at the first
 * absent one and throws a NullPointerException naming it. The map view inside map_container is
 * checked separately against the map library's own id. The constructor stores each view under its
 * layout-derived name and again under an alias, so both field sets refer to the same objects, and
 * getRoot returns the ConstraintLayout at the top of the inflated layout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.maps.MapView;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.FabView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapFragmentBinding implements ViewBinding {
    /**
     * The inflated layout's own top view; it stays the binding's root even when inflate attaches
     * it to a parent.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageButton fragmentMapBackBt;
    /**
     * Kept as plain View because its lookup applies no cast, so any widget class with this id is
     * accepted. The same holds for the check-network container, the custom search view and the
     * scan-filter divider.
     */
    public final View mapFragmentBottom;
    public final FloatingActionButton mapFragmentChargeMonitoring;
    /**
     * A ConstraintLayout Group, so setting its visibility changes every view it references at
     * once; the two recent-list groups below work the same way.
     */
    public final Group mapFragmentCheckNetwork;
    public final View mapFragmentCheckNetworkContainer;
    public final View mapFragmentCustomViewSearch;
    public final View mapFragmentDividerScanFilter;
    public final AppCompatImageButton mapFragmentFilterBt;
    public final FloatingActionButton mapFragmentGeoFab;
    public final FabView mapFragmentGeoRefresh;
    public final AppCompatImageButton mapFragmentQrScan;
    public final Group mapFragmentRecentFavoriteGroup;
    /**
     * This class sets no adapter or layout manager on its three RecyclerViews; it only holds them.
     */
    public final RecyclerView mapFragmentRecentFavoritesRv;
    public final Group mapFragmentRecentSearchGroup;
    public final RecyclerView mapFragmentRecentSearchRv;
    public final AppCompatImageButton mapFragmentResetSearch;
    /**
     * mapFragmentSearch and searchEditText are the same AppCompatEditText, so a text listener
     * added through either name fires for edits made through the other.
     */
    public final AppCompatEditText mapFragmentSearch;
    public final RecyclerView mapFragmentSearchResultRV;
    // The same views under the names MapFragment and MapUiEventHandler read them by.
    public final FabView geoRefreshFab;
    public final FloatingActionButton chargeMonitoringFab;
    public final AppCompatEditText searchEditText;
    public final View customSearchView;
    public final View scanFilterDivider;
    public final RecyclerView recentSearchRecycler;
    public final RecyclerView recentFavoritesRecycler;
    public final Group checkNetworkGroup;
    public final View checkNetworkContainer;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton filterButton;
    public final AppCompatImageButton qrScanButton;

    /**
     * Stores the arguments without checking them, so a caller other than inflate can pass null for
     * any view. inflate itself calls this only after every lookup has succeeded.
     */
    public MapFragmentBinding(ConstraintLayout rootView, AppCompatImageButton fragmentMapBackBt, View mapFragmentBottom,
            FloatingActionButton mapFragmentChargeMonitoring, Group mapFragmentCheckNetwork,
            View mapFragmentCheckNetworkContainer, View mapFragmentCustomViewSearch, View mapFragmentDividerScanFilter,
            AppCompatImageButton mapFragmentFilterBt, FloatingActionButton mapFragmentGeoFab,
            FabView mapFragmentGeoRefresh, AppCompatImageButton mapFragmentQrScan,
            Group mapFragmentRecentFavoriteGroup, RecyclerView mapFragmentRecentFavoritesRv,
            Group mapFragmentRecentSearchGroup, RecyclerView mapFragmentRecentSearchRv,
            AppCompatImageButton mapFragmentResetSearch, AppCompatEditText mapFragmentSearch,
            RecyclerView mapFragmentSearchResultRV) {
        this.rootView = rootView;
        this.fragmentMapBackBt = fragmentMapBackBt;
        this.mapFragmentBottom = mapFragmentBottom;
        this.mapFragmentChargeMonitoring = mapFragmentChargeMonitoring;
        this.mapFragmentCheckNetwork = mapFragmentCheckNetwork;
        this.mapFragmentCheckNetworkContainer = mapFragmentCheckNetworkContainer;
        this.mapFragmentCustomViewSearch = mapFragmentCustomViewSearch;
        this.mapFragmentDividerScanFilter = mapFragmentDividerScanFilter;
        this.mapFragmentFilterBt = mapFragmentFilterBt;
        this.mapFragmentGeoFab = mapFragmentGeoFab;
        this.mapFragmentGeoRefresh = mapFragmentGeoRefresh;
        this.mapFragmentQrScan = mapFragmentQrScan;
        this.mapFragmentRecentFavoriteGroup = mapFragmentRecentFavoriteGroup;
        this.mapFragmentRecentFavoritesRv = mapFragmentRecentFavoritesRv;
        this.mapFragmentRecentSearchGroup = mapFragmentRecentSearchGroup;
        this.mapFragmentRecentSearchRv = mapFragmentRecentSearchRv;
        this.mapFragmentResetSearch = mapFragmentResetSearch;
        this.mapFragmentSearch = mapFragmentSearch;
        this.mapFragmentSearchResultRV = mapFragmentSearchResultRV;
        // Each alias gets the reference stored just above it, and since every field is final and
        // set only here, the two names can never point at different views. The bottom view, the
        // geo FAB, both recent-list groups, the reset-search button and the search-result list
        // have no alias.
        this.geoRefreshFab = mapFragmentGeoRefresh;
        this.chargeMonitoringFab = mapFragmentChargeMonitoring;
        this.searchEditText = mapFragmentSearch;
        this.customSearchView = mapFragmentCustomViewSearch;
        this.scanFilterDivider = mapFragmentDividerScanFilter;
        this.recentSearchRecycler = mapFragmentRecentSearchRv;
        this.recentFavoritesRecycler = mapFragmentRecentFavoritesRv;
        this.checkNetworkGroup = mapFragmentCheckNetwork;
        this.checkNetworkContainer = mapFragmentCheckNetworkContainer;
        this.backButton = fragmentMapBackBt;
        this.filterButton = mapFragmentFilterBt;
        this.qrScanButton = mapFragmentQrScan;
    }

    /**
     * parent may be null only when attachToParent is false; the inflater then builds no
     * parent-specific layout params for the root.
     */
    public static MapFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent so the root's layout params are made for it, but not attached
        // by the inflater. With attachToRoot true, LayoutInflater returns the parent instead of
        // the new view, and the lookups below need the new view.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        // Attaching here, before any lookup, means a missing view throws after the root is already
        // a child of parent. attachToParent true with a null parent throws NullPointerException at
        // addView.
        if (attachToParent) {
            // addView keeps the layout params the inflater made for parent, so the root keeps the
            // sizes declared in the layout.
            parent.addView(root);
        }
        // missingId is set to the id about to be searched before each lookup, so the final throw
        // names the first absent view. For example, if map_fragment_qr_scan is absent, every
        // earlier lookup succeeded and missingId holds R.id.map_fragment_qr_scan. That lookup
        // returns null, each enclosing if is skipped, and the later ids are never searched.
        int missingId = R.id.fragment_map_back_bt;
        // findChildViewById searches below root for the id and returns null when nothing matches.
        // The cast then throws ClassCastException if the match is some other widget class.
        AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.fragment_map_back_bt);
        // A null here skips the whole nested chain and goes straight to the throw, with missingId
        // still R.id.fragment_map_back_bt.
        if (backButton != null) {
            missingId = R.id.fragment_map_back_search_bar;
            // Checked for presence only and not stored, yet the layout must still contain it.
            // mapFragmentCheckNetworkText, both side guidelines, both recent-list titles, the
            // search bar barrier and both list separators are handled the same way.
            if (ViewBindings.findChildViewById(root, R.id.fragment_map_back_search_bar) != null) {
                missingId = R.id.map_container;
                View mapContainer = ViewBindings.findChildViewById(root, R.id.map_container);
                if (mapContainer != null) {
                    // The map view is searched inside mapContainer, not root, and under the map
                    // library's resource id. It has its own throw because missingId still holds
                    // R.id.map_container at this point and would name the wrong view.
                    if ((MapView) ViewBindings.findChildViewById(mapContainer, com.mapbox.maps.R.id.mapView) == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(mapContainer.getResources().getResourceName(com.mapbox.maps.R.id.mapView)));
                    }
                    ConstraintLayout mapContainerLayout = (ConstraintLayout) mapContainer;
                    missingId = R.id.map_fragment_bottom;
                    View bottomView = ViewBindings.findChildViewById(root, R.id.map_fragment_bottom);
                    if (bottomView != null) {
                        missingId = R.id.map_fragment_charge_monitoring;
                        FloatingActionButton chargeMonitoringButton = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.map_fragment_charge_monitoring);
                        if (chargeMonitoringButton != null) {
                            missingId = R.id.mapFragmentCheckNetwork;
                            Group checkNetworkGroup = (Group) ViewBindings.findChildViewById(root, R.id.mapFragmentCheckNetwork);
                            if (checkNetworkGroup != null) {
                                missingId = R.id.mapFragmentCheckNetworkContainer;
                                View checkNetworkContainer = ViewBindings.findChildViewById(root, R.id.mapFragmentCheckNetworkContainer);
                                if (checkNetworkContainer != null) {
                                    missingId = R.id.mapFragmentCheckNetworkText;
                                    if ((TextView) ViewBindings.findChildViewById(root, R.id.mapFragmentCheckNetworkText) != null) {
                                        missingId = R.id.mapFragmentCustomViewSearch;
                                        View customViewSearch = ViewBindings.findChildViewById(root, R.id.mapFragmentCustomViewSearch);
                                        if (customViewSearch != null) {
                                            missingId = R.id.map_fragment_divider_scan_filter;
                                            View dividerScanFilter = ViewBindings.findChildViewById(root, R.id.map_fragment_divider_scan_filter);
                                            if (dividerScanFilter != null) {
                                                missingId = R.id.map_fragment_filter_bt;
                                                AppCompatImageButton filterButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.map_fragment_filter_bt);
                                                if (filterButton != null) {
                                                    // The cast sits mid-chain, so a root that is not a
                                                    // ConstraintLayout throws ClassCastException only
                                                    // once all the lookups before this point have
                                                    // succeeded.
                                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                    missingId = R.id.map_fragment_geo_fab;
                                                    FloatingActionButton geoFab = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.map_fragment_geo_fab);
                                                    if (geoFab != null) {
                                                        missingId = R.id.map_fragment_geo_refresh;
                                                        FabView geoRefresh = (FabView) ViewBindings.findChildViewById(root, R.id.map_fragment_geo_refresh);
                                                        if (geoRefresh != null) {
                                                            missingId = R.id.mapFragmentLeftGuideline;
                                                            if ((Guideline) ViewBindings.findChildViewById(root, R.id.mapFragmentLeftGuideline) != null) {
                                                                missingId = R.id.map_fragment_qr_scan;
                                                                AppCompatImageButton qrScanButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.map_fragment_qr_scan);
                                                                if (qrScanButton != null) {
                                                                    missingId = R.id.mapFragmentRecentFavoriteGroup;
                                                                    Group recentFavoriteGroup = (Group) ViewBindings.findChildViewById(root, R.id.mapFragmentRecentFavoriteGroup);
                                                                    if (recentFavoriteGroup != null) {
                                                                        missingId = R.id.mapFragmentRecentFavoritesRv;
                                                                        RecyclerView recentFavoritesRv = (RecyclerView) ViewBindings.findChildViewById(root, R.id.mapFragmentRecentFavoritesRv);
                                                                        if (recentFavoritesRv != null) {
                                                                            missingId = R.id.mapFragmentRecentFavoritesTxt;
                                                                            if ((TextView) ViewBindings.findChildViewById(root, R.id.mapFragmentRecentFavoritesTxt) != null) {
                                                                                missingId = R.id.mapFragmentRecentSearchGroup;
                                                                                Group recentSearchGroup = (Group) ViewBindings.findChildViewById(root, R.id.mapFragmentRecentSearchGroup);
                                                                                if (recentSearchGroup != null) {
                                                                                    missingId = R.id.mapFragmentRecentSearchRv;
                                                                                    RecyclerView recentSearchRv = (RecyclerView) ViewBindings.findChildViewById(root, R.id.mapFragmentRecentSearchRv);
                                                                                    if (recentSearchRv != null) {
                                                                                        missingId = R.id.mapFragmentRecentSearchesTxt;
                                                                                        if ((TextView) ViewBindings.findChildViewById(root, R.id.mapFragmentRecentSearchesTxt) != null) {
                                                                                            missingId = R.id.mapFragmentResetSearch;
                                                                                            AppCompatImageButton resetSearchButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.mapFragmentResetSearch);
                                                                                            if (resetSearchButton != null) {
                                                                                                missingId = R.id.mapFragmentRightGuideline;
                                                                                                if ((Guideline) ViewBindings.findChildViewById(root, R.id.mapFragmentRightGuideline) != null) {
                                                                                                    missingId = R.id.map_fragment_search;
                                                                                                    AppCompatEditText searchText = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.map_fragment_search);
                                                                                                    if (searchText != null) {
                                                                                                        missingId = R.id.map_fragment_search_bar_barrier;
                                                                                                        if ((Barrier) ViewBindings.findChildViewById(root, R.id.map_fragment_search_bar_barrier) != null) {
                                                                                                            missingId = R.id.mapFragmentSearchResultRV;
                                                                                                            RecyclerView searchResultRv = (RecyclerView) ViewBindings.findChildViewById(root, R.id.mapFragmentSearchResultRV);
                                                                                                            if (searchResultRv != null) {
                                                                                                                missingId = R.id.mapFragmentSeparatorFavoritesList;
                                                                                                                if (ViewBindings.findChildViewById(root, R.id.mapFragmentSeparatorFavoritesList) != null) {
                                                                                                                    missingId = R.id.mapFragmentSeparatorRecentSearchList;
                                                                                                                    if (ViewBindings.findChildViewById(root, R.id.mapFragmentSeparatorRecentSearchList) != null) {
                                                                                                                        // Reached only when every lookup above returned a
                                                                                                                        // view. The argument order matches the lookup order
                                                                                                                        // with the presence-only views left out. Swapping
                                                                                                                        // two same-typed arguments, such as the
                                                                                                                        // AppCompatImageButtons or the RecyclerViews, would
                                                                                                                        // still compile but would bind the wrong views.
                                                                                                                        return new MapFragmentBinding(rootLayout, backButton, bottomView, chargeMonitoringButton, checkNetworkGroup, checkNetworkContainer, customViewSearch, dividerScanFilter, filterButton, geoFab, geoRefresh, qrScanButton, recentFavoriteGroup, recentFavoritesRv, recentSearchGroup, recentSearchRv, resetSearchButton, searchText, searchResultRv);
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
        // Reached whenever a lookup in the chain returned null. missingId then holds the absent
        // view's id, and getResourceName expands it to its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        // Returns the stored ConstraintLayout, which is the inflated view itself and never the
        // parent passed to inflate.
        return this.rootView;
    }
}
