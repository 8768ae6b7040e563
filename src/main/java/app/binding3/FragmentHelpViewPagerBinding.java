// Written by hand (view binding of fragment_help_view_pager) from its caller: HelpFragment inflates it and reads these views;
// the header row (title, back button) is an included layout, kept here as a nested binding.
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.slms.R;

/**
 * The only way to get an instance is inflate, which finds every view by id under the inflated
 * root. findViewById returns null for an id the layout lacks, and nothing here checks for that, so
 * a layout change surfaces later as a null field rather than at inflation.
 */
public final class FragmentHelpViewPagerBinding implements ViewBinding {

    /**
     * Groups the included header row's views, so callers reach them as
     * fragmentHelpViewPagerHeader.itemBtn and fragmentHelpViewPagerHeader.itemTitle.
     */
    public static final class Header {
        public final LinearLayout container;
        public final AppCompatImageView itemBtn;
        public final AppCompatTextView itemTitle;

        /**
         * All three lookups start from the screen's root, not from container. So itemBtn and
         * itemTitle are the first views with those ids anywhere in the tree, which matters if
         * another included layout reuses the same ids.
         */
        Header(View root) {
            container = root.findViewById(R.id.fragmentHelpViewPagerHeader);
            itemBtn = root.findViewById(R.id.itemBtn);
            itemTitle = root.findViewById(R.id.itemTitle);
        }
    }

    public final LinearLayout root;
    public final Header fragmentHelpViewPagerHeader;
    public final AppCompatSpinner fragmentHelpViewPagerCountrySpinner;
    public final LinearLayout fragmentHelpViewPagerPhoneGroup;
    public final AppCompatButton fragmentHelpViewPagerPhoneBt;
    public final LinearLayout fragmentHelpViewPagerEmailGroup;
    public final AppCompatTextView fragmentHelpViewPagerCustomerServiceEmailValue;
    public final LinearLayout fragmentHelpViewPagerFormUrlGroup;
    public final AppCompatTextView fragmentHelpViewPagerCustomerServiceFormUrlValue;

    private FragmentHelpViewPagerBinding(LinearLayout root) {
        this.root = root;
        this.fragmentHelpViewPagerHeader = new Header(root);
        this.fragmentHelpViewPagerCountrySpinner = root.findViewById(R.id.fragmentHelpViewPagerCountrySpinner);
        this.fragmentHelpViewPagerPhoneGroup = root.findViewById(R.id.fragmentHelpViewPagerPhoneGroup);
        this.fragmentHelpViewPagerPhoneBt = root.findViewById(R.id.fragmentHelpViewPagerPhoneBt);
        this.fragmentHelpViewPagerEmailGroup = root.findViewById(R.id.fragmentHelpViewPagerEmailGroup);
        this.fragmentHelpViewPagerCustomerServiceEmailValue = root.findViewById(R.id.fragmentHelpViewPagerCustomerServiceEmailValue);
        this.fragmentHelpViewPagerFormUrlGroup = root.findViewById(R.id.fragmentHelpViewPagerFormUrlGroup);
        this.fragmentHelpViewPagerCustomerServiceFormUrlValue = root.findViewById(R.id.fragmentHelpViewPagerCustomerServiceFormUrlValue);
    }

    /**
     * Inflates with attachToParent false and then adds the view by hand; passing parent still lets
     * the inflater build layout params from it. When attachToParent is true, parent must be
     * non-null or addView throws. The cast fails if the layout's top view is not a LinearLayout.
     */
    public static FragmentHelpViewPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_help_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentHelpViewPagerBinding((LinearLayout) root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
