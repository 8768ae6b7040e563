package com.draririo.ev.msp.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapters.FavoriteMenuAdapter;

import b8.h_2;
import b8.i_2;

import databinding.FavoriteMenuBinding;

import listeners.BottomSheetListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import models.FavoriteAction;

import utils.CoroutineLauncher;

/**
 * Bottom sheet listing the actions available for one location, filtered by whether that location
 * is already a favorite.
 */
public final class FavoriteMenuBottomSheet extends i_2 implements BottomSheetListener {

    public FavoriteMenuBinding binding;

    public final FavoriteMenuAdapter adapter  = new FavoriteMenuAdapter(this);
    /**
     * Fixed menu order; the filter in c0 keeps this order and drops exactly one of the add or
     * remove entries.
     */
    public final List<FavoriteAction> favoriteActions = CoroutineLauncher.listOf(new FavoriteAction[]{FavoriteAction.VIEW_FAVORITE,
            FavoriteAction.START_NAVIGATION,
            FavoriteAction.REMOVE_FAVORITE,
            FavoriteAction.ADD_FAVORITE});

    public String idLocation;


    @Override
    public final int u0() {
        return com.draririo.ev.msp.slms.R.style.BottomSheetInvoices;
    }

    /**
     * Inflates the sheet and fails fast with the resource name if the layout lacks the recycler
     * view, so a layout edit shows up as a clear crash instead of a later null.
     */
    @Override
    public final View O(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(com.draririo.ev.msp.slms.R.layout.favorite_menu_bottomsheet, viewGroup, false);
        ConstraintLayout root = (ConstraintLayout) view;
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
    public final void c0(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        boolean isFavorite = false;
        Bundle arguments = this.H;
        if (arguments != null) {
            isFavorite = arguments.getBoolean("ARG_IS_FAVORITE");
        }

        FavoriteMenuBinding binding = this.binding;
        h_2 bottomSheetDialog = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            ((RecyclerView) binding.recyclerView).setAdapter(this.adapter);
            ArrayList filteredActions = new ArrayList();

            // A favorite offers no "add" entry, a non-favorite no "remove" entry
            for (Object element : this.favoriteActions) {
                FavoriteAction action = (FavoriteAction) element;
                // For a favorite the result is view, navigate, remove; for a non-favorite it is
                // view, navigate, add. Either way three entries come out.
                if (isFavorite && action != FavoriteAction.ADD_FAVORITE || !isFavorite && action != FavoriteAction.REMOVE_FAVORITE) {
                    filteredActions.add(element);
                }
            }

            FavoriteMenuAdapter menuAdapter;
            menuAdapter = this.adapter;
            List menuItems = filteredActions;

            // The list is assigned before the adapter is told the new count, so the count passed
            // always matches the items it will bind.
            menuAdapter.menuItems = menuItems;
            menuAdapter.d(menuItems.size());

            Bundle args = this.H;
            if (args != null) {
                // A missing "idLocation" leaves the field unchanged, so it can still be null when
                // an action is picked.
                String idLocation = args.getString("idLocation");
                if (idLocation != null) {
                    this.idLocation = idLocation;
                }
            }

            Dialog dialog = this.J0;
            if (dialog instanceof h_2) {
                bottomSheetDialog = (h_2) dialog;
            }

            if (bottomSheetDialog != null) {
                // Set only when the hosting dialog is the expected sheet type; any other dialog is
                // left as it is.
                bottomSheetDialog.L = true;
            }
        }
    }


}
