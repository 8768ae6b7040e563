/*
 * Hosts a navigation graph of transaction screens whose start destination and arguments come from
 * the launching intent. initViews sets up the toolbar and reads previousPage from the extras. For
 * the profile, offer-selection, employer-hosting or purchase pages, it calls
 * navigateToTransaction, which inflates the graph, sets the start destination to the given
 * fragment ID and installs the graph with a bundle built from the arguments. The header title,
 * loading indicator and notification bottom sheet are driven through overridden callbacks, all
 * working on the binding made in createBinding.
 */
package com.draririo.ev.msp.activities;

import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.FavoriteMenuBinding;
import app.binding3.TransactionBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleCompat;
import app.domain.BaseModel;
import app.home.state.TransactionLauncher;
import app.ui2.BaseActivity;


import androidx.navigation.Navigation;
import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.domain.models.product.Product;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;
import com.draririo.ev.msp.views.ProgressBarView;

import androidx.viewbinding.ViewBindings;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;

import app.host.DialogCallbacks;

import androidx.viewbinding.ViewBinding;

public final class TransactionActivity extends BaseActivity implements DialogCallbacks {
    public static final TransactionLauncher Companion = new TransactionLauncher();

    // Each set bit of defaultsMask resets the matching argument to its default value.
    public static void navigateToTransaction(TransactionActivity activity, int fragmentId, Product product, boolean isLocationExternal, PreviousPage previousPage, BaseModel infraType, AccountType accountType, String vendorId, String professionalId, int defaultsMask) {
        // For example, the mask 86 has bits 2, 4 and 16 set, so product becomes null,
        // isLocationExternal false and infraType null. previousPage, accountType, vendorId and
        // professionalId stay as passed.
        if ((defaultsMask & 2) != 0) {
            product = null;
        }
        if ((defaultsMask & 4) != 0) {
            isLocationExternal = false;
        }
        if ((defaultsMask & 8) != 0) {
            previousPage = null;
        }
        if ((defaultsMask & 16) != 0) {
            infraType = null;
        }
        if ((defaultsMask & 32) != 0) {
            accountType = null;
        }
        // The mask 320 has bit 256 set but not bit 128, so professionalId is cleared and vendorId
        // is kept.
        if ((defaultsMask & 128) != 0) {
            vendorId = null;
        }
        if ((defaultsMask & 256) != 0) {
            professionalId = null;
        }
        activity.getClass();
        // The activity's layout must contain the nav_transactions_fragment host. The graph is
        // inflated anew on each call, and setGraph replaces any graph already set.
        NavController navControllerFindNavController = Navigation.findNavController(activity, R.id.nav_transactions_fragment);
        NavInflater navInflater = navControllerFindNavController.getNavInflater();
        Intrinsics.checkNotNullExpressionValue(navInflater, "getNavInflater(...)");
        NavGraph navGraphInflate = navInflater.inflate(R.navigation.transaction_nav_graph);
        navGraphInflate.setStartDestination(fragmentId);
        // setGraph hands this bundle to the start destination as its arguments. Null values are
        // left out rather than stored, but isLocationExternal is always written.
        Bundle bundle = new Bundle();
        if (previousPage != null) {
            bundle.putSerializable("previousPage", previousPage);
        }
        if (product != null) {
            bundle.putSerializable("product", product);
        }
        bundle.putBoolean("isLocationExternal", isLocationExternal);
        if (infraType != null) {
            bundle.putSerializable("infraType", infraType);
        }
        if (accountType != null) {
            bundle.putSerializable("accountType", accountType);
        }
        if (vendorId != null) {
            bundle.putString("vendorId", vendorId);
        }
        if (professionalId != null) {
            bundle.putString("professionalId", professionalId);
        }
        navControllerFindNavController.setGraph(navGraphInflate, bundle);
    }

    @Override
    public final void initViews(Bundle bundle) {
        // The header's toolbar must become the support action bar before getSupportActionBar can
        // return it.
        setSupportActionBar((Toolbar) ((TransactionBinding)getBinding()).header.toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // The page's title shows in the header; the toolbar's own title (the app's name) stays off, as on home.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // The framework action bar, when one exists alongside the support bar, also hides its
        // title.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Without extras, navigateToTransaction is never called.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // On Android 13 and up the typed BundleCompat lookup is used, and older versions use
            // the untyped call. In both cases the instanceof check turns a value of the wrong type
            // into null.
            Object serializable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? BundleCompat.getSerializable(extras, "previousPage", PreviousPage.class) : extras.getSerializable("previousPage");

            PreviousPage previousPage = serializable instanceof PreviousPage ? (PreviousPage) serializable : null;
            if (previousPage != null) {
                // Any other page, or no page at all, leads to no navigateToTransaction call.
                if (previousPage == PreviousPage.PROFILE_PAGE || previousPage == PreviousPage.SELECTION_OFFER_PAGE || previousPage == PreviousPage.EMPLOYER_HOSTING) {
                    // getInt returns 0 when fragmentId is absent, and that 0 then becomes the
                    // start destination.
                    int i = extras.getInt("fragmentId");
                    Object serializable2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? BundleCompat.getSerializable(extras, "accountType", AccountType.class) : extras.getSerializable("accountType");

                    AccountType accountType = serializable2 instanceof AccountType ? (AccountType) serializable2 : null;
                    String string = extras.getString("vendorId");
                    String string2 = extras.getString("professionalId");
                    // Mask 86 clears exactly the three arguments that are passed here as null or
                    // false.
                    navigateToTransaction(this, i, null, false, previousPage, null, accountType, string, string2, 86);
                } else if (previousPage == PreviousPage.PURCHASE_PAGE) {
                    // Only the purchase page passes a product, infraType and isLocationExternal,
                    // and it passes no professionalId.
                    int i2 = extras.getInt("fragmentId");
                    Object serializable3 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? BundleCompat.getSerializable(extras, "product", Product.class) : extras.getSerializable("product");

                    Product product = serializable3 instanceof Product ? (Product) serializable3 : null;
                    Object serializable4 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? BundleCompat.getSerializable(extras, "accountType", AccountType.class) : extras.getSerializable("accountType");

                    AccountType accountType2 = serializable4 instanceof AccountType ? (AccountType) serializable4 : null;
                    boolean isLocationExternal = extras.getBoolean("isLocationExternal");
                    Object serializable5 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? BundleCompat.getSerializable(extras, "infraType", BaseModel.class) : extras.getSerializable("infraType");

                    BaseModel infraType2 = serializable5 instanceof BaseModel ? (BaseModel) serializable5 : null;
                    String string3 = extras.getString("vendorId");

                    navigateToTransaction(this, i2, product, isLocationExternal, previousPage, infraType2, accountType2, string3, null, 320);
                }
            }

        }
    }

    @Override
    public final void setHeaderTitle(int i) {
        ((AppCompatTextView) (((TransactionBinding)getBinding()).header.headerTitle)).setText(getString(i));
    }

    @Override
    public final ViewBinding createBinding() {
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_transactions, null, false);

        // missingId names the view that failed, checking the loading view first and then the
        // header.
        int missingId = R.id.activityTransactionLoading;
        ProgressBarView activityTransactionLoading = (ProgressBarView) ViewBindings.findChildViewById(viewInflate,R.id.activityTransactionLoading);
        if (activityTransactionLoading != null) {

            missingId = R.id.transactionActivityHeaderView;
            View transactionActivityHeaderView = ViewBindings.findChildViewById(viewInflate,R.id.transactionActivityHeaderView);
            if (transactionActivityHeaderView != null) {
                FavoriteMenuBinding binding2 = FavoriteMenuBinding.bind(transactionActivityHeaderView);
                return new TransactionBinding((ConstraintLayout) viewInflate, binding2, activityTransactionLoading);
            }
        }

        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPrepareState(Bundle bundle) {
        NavController navControllerFindNavController = Navigation.findNavController(this, R.id.nav_transactions_fragment);
        NavDestination currentDestination = navControllerFindNavController.getCurrentDestination();
        // Navigates only when the bottom sheet is not already the current destination, so repeated
        // calls don't stack copies. A null current destination also leads to navigation.
        if (currentDestination == null || currentDestination.getId() != R.id.notificationBottomSheetTransaction) {
            navControllerFindNavController.navigate(R.id.notificationBottomSheetTransaction, bundle, null);
        }
    }

    @Override
    public final void setLoading(boolean isVisible, boolean unused) {
        TransactionBinding binding = (TransactionBinding) getBinding();
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden indicator takes no layout space.
        binding.loadingView.setVisibility(isVisible ? 0 : 8);
    }

    @Override
    public final void setTitle(String title) {
        // A null title fails here instead of reaching the text view.
        Intrinsics.checkNotNullParameter(title, "title");
        ((AppCompatTextView) (((TransactionBinding)getBinding()).header.headerTitle)).setText(title);
    }
}
