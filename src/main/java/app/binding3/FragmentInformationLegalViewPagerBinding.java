// Written by hand (view binding of fragment_information_legal_view_pager) from its callers: InformationLegalFragment inflates it
// and reads informationLegalRecyclerView; app/settings/help/InformationLegalBindingInflater looks the views up and builds it.
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.settings.help.InformationLegalBindingInflater;

/**
 * The nested RecentFavoritesRowBinding stands for an included row, so that row's views are reached
 * through it rather than as fields of this class.
 */
public final class FragmentInformationLegalViewPagerBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final RecentFavoritesRowBinding fragmentInformationLegalDocumentsCGUV;
    public final RecyclerView informationLegalRecyclerView;

    public FragmentInformationLegalViewPagerBinding(ConstraintLayout root, RecentFavoritesRowBinding cgu, RecyclerView recyclerView) {
        this.root = root;
        this.fragmentInformationLegalDocumentsCGUV = cgu;
        this.informationLegalRecyclerView = recyclerView;
    }

    /**
     * The singleton InflationLegalBindingInflater does the inflating, the lookup and the
     * construction. The three arguments pass through unchanged, so attach behaviour and the
     * handling of a null parent are whatever that inflater does.
     */
    public static FragmentInformationLegalViewPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return InformationLegalBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
