/*
 * Shows a bottom-sheet menu of favourite actions for one location and picks which actions appear
 * from the launch arguments. onCreateView inflates the layout and wraps it and its list view in a
 * binding. onViewCreated needs that binding: it attaches the adapter, fills it with the filtered
 * actions, stores the location id and turns on animated dismissal. The fragment hands itself to
 * the adapter as its FavoriteMenuListener.
 */
package com.draririo.ev.msp.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.adapters.FavoriteMenuAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import databinding.FavoriteMenuBinding;

import app.listeners.FavoriteMenuListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.charging.uimodel.FavoriteMenuItem;

import kotlin.collections.CollectionsKt;

public final class FavoriteMenuBottomSheet extends BottomSheetDialogFragment implements FavoriteMenuListener {

    /**
     * Set in onCreateView; onViewCreated throws the Kotlin uninitialized-property exception if it
     * is still unset.
     */
    public FavoriteMenuBinding binding;

    public final FavoriteMenuAdapter adapter  = new FavoriteMenuAdapter(this);
    /**
     * Master list in display order; onViewCreated drops either the add or the remove entry, so the
     * sheet shows three of these four.
     */
    public final List<FavoriteMenuItem> favoriteActions = CollectionsKt.listOf(new FavoriteMenuItem[]{FavoriteMenuItem.VIEW_FAVORITE,
            FavoriteMenuItem.START_NAVIGATION,
            FavoriteMenuItem.REMOVE_FAVORITE,
            FavoriteMenuItem.ADD_FAVORITE});

    /**
     * Taken from the "idLocation" argument; stays null when that argument is absent.
     */
    public String idLocation;


    @Override
    public final int getTheme() {
        // Same sheet style as NotificationBottomSheet uses.
        return com.draririo.ev.msp.slms.R.style.BottomSheetInvoices;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(com.draririo.ev.msp.slms.R.layout.favorite_menu_bottomsheet, viewGroup, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // If the list view is missing from the layout, this fails at once with an exception that
        // names the missing resource.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                com.draririo.ev.msp.slms.R.id.fragmentLocationDetailsPageRV);
        if (recyclerView == null) {
            String resourceName = view.getResources()
                    .getResourceName(com.draririo.ev.msp.slms.R.id.fragmentLocationDetailsPageRV);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new FavoriteMenuBinding(root, root, recyclerView, 1);
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // With no arguments, or no such key, the location counts as not a favourite.
        boolean isFavorite = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            isFavorite = arguments.getBoolean("ARG_IS_FAVORITE");
        }

        FavoriteMenuBinding binding = this.binding;
        BottomSheetDialog bottomSheetDialog = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            ((RecyclerView) binding.recyclerView).setAdapter(this.adapter);
            ArrayList filteredActions = new ArrayList();

            // A favorite offers no "add" entry, a non-favorite no "remove" entry
            for (Object element : this.favoriteActions) {
                FavoriteMenuItem action = (FavoriteMenuItem) element;
                // Worked example: isFavorite true keeps VIEW_FAVORITE, START_NAVIGATION,
                // REMOVE_FAVORITE; false keeps VIEW_FAVORITE, START_NAVIGATION, ADD_FAVORITE, in
                // the master order either way.
                if (isFavorite && action != FavoriteMenuItem.ADD_FAVORITE || !isFavorite && action != FavoriteMenuItem.REMOVE_FAVORITE) {
                    filteredActions.add(element);
                }
            }

            FavoriteMenuAdapter menuAdapter;
            menuAdapter = this.adapter;
            List menuItems = filteredActions;

            // The adapter's list is replaced outright and reported as an insertion at position 0,
            // for example 3 items gives notifyItemRangeInserted(0, 3), which matches an adapter
            // that held no rows before.
            menuAdapter.menuItems = menuItems;
            menuAdapter.notifyItemRangeInserted(0, menuItems.size());

            Bundle args = getArguments();
            if (args != null) {
                String idLocation = args.getString("idLocation");
                if (idLocation != null) {
                    this.idLocation = idLocation;
                }
            }

            Dialog dialog = getDialog();
            // getDialog can return null or a plain Dialog; animated dismissal is set only on a
            // BottomSheetDialog.
            if (dialog instanceof BottomSheetDialog) {
                bottomSheetDialog = (BottomSheetDialog) dialog;
            }

            if (bottomSheetDialog != null) {
                bottomSheetDialog.setDismissWithAnimation(true);
            }
        }
    }


}
