// Written from its callers (app/binding/LegalDocumentsBindingInflater builds it; ProfileLegalDocumentsFragment reads the list and
// the empty view and inflates it through ::inflate): view binding of fragment_profile_legal_documents.
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.LegalDocumentsBindingInflater;
import com.draririo.ev.msp.views.EmptySectionView;

/**
 * Either constructed from views the caller already has or obtained through inflate, which returns
 * what LegalDocumentsBindingInflater's singleton builds. The class itself looks nothing up and
 * checks nothing for null.
 */
public final class FragmentProfileLegalDocumentsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView fragmentProfileLegalDocumentsRv;
    public final EmptySectionView fragmentProfileLegalDocumentsEmptyView;

    public FragmentProfileLegalDocumentsBinding(ConstraintLayout rootView, RecyclerView list, EmptySectionView emptyView) {
        this.rootView = rootView;
        this.fragmentProfileLegalDocumentsRv = list;
        this.fragmentProfileLegalDocumentsEmptyView = emptyView;
    }

    /**
     * Its (LayoutInflater, ViewGroup, boolean) signature is the shape a method reference such as
     * ::inflate needs, so it can be passed wherever an inflate function of that shape is expected.
     */
    public static FragmentProfileLegalDocumentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return LegalDocumentsBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
