/*
 * Inflates the profile account layout and gathers its views into one binding. inflate() builds the
 * hierarchy and can attach it to the parent. It then looks up seven child ids in a fixed order and
 * stops at the first one that is absent. Four views are kept as fields, while the app icon and
 * both guidelines are only checked for presence. If any lookup fails, a NullPointerException names
 * the missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.BannerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentProfileAccountBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final AppCompatTextView accountTypeText;
    public final BannerView deletionBanner;
    public final AppCompatTextView emailAddressText;
    public final RecyclerView menuRecyclerView;

    /**
     * Parameters are positional: the second argument is stored as accountTypeText and the fourth
     * as emailAddressText, and inflate() relies on this order.
     */
    public FragmentProfileAccountBinding(NestedScrollView nestedScrollView, AppCompatTextView appCompatTextView, BannerView bannerView, AppCompatTextView emailAddressView, RecyclerView recyclerView) {
        this.rootView = nestedScrollView;
        this.accountTypeText = appCompatTextView;
        this.deletionBanner = bannerView;
        this.emailAddressText = emailAddressView;
        this.menuRecyclerView = recyclerView;
    }

    public static FragmentProfileAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout's own root rather
        // than the parent, which the lookups and cast below need; attaching is done separately
        // with addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_profile_account, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // missingId is set before each lookup, so when a lookup returns null it already holds the
        // id reported at the end; e.g. if the email view is absent, it stays at
        // fragmentProfileAccountEmailAddress.
        int missingId = R.id.fragmentProfileAccountAccountType;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.fragmentProfileAccountAccountType);
        if (appCompatTextView != null) {
            missingId = R.id.fragmentProfileAccountAppIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.fragmentProfileAccountAppIcon);
            if (appCompatImageView != null) {
                missingId = R.id.fragmentProfileAccountDeletionInProgressComponent;
                BannerView bannerView = (BannerView) ViewBindings.findChildViewById(inflate, R.id.fragmentProfileAccountDeletionInProgressComponent);
                if (bannerView != null) {
                    missingId = R.id.fragmentProfileAccountEmailAddress;
                    AppCompatTextView emailAddressView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.fragmentProfileAccountEmailAddress);
                    if (emailAddressView != null) {
                        missingId = R.id.fragmentProfileAccountLeftGuideline;
                        // The guidelines are looked up only to confirm they exist; they are not
                        // passed to the binding.
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.fragmentProfileAccountLeftGuideline);
                        if (guideline != null) {
                            missingId = R.id.fragmentProfileAccountMenuRV;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.fragmentProfileAccountMenuRV);
                            if (recyclerView != null) {
                                missingId = R.id.fragmentProfileAccountRightGuideline;
                                Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.fragmentProfileAccountRightGuideline);
                                if (rightGuideline != null) {
                                    // The root is cast to NestedScrollView, so the layout's
                                    // top-level view must be one, or this line fails with
                                    // ClassCastException.
                                    return new FragmentProfileAccountBinding((NestedScrollView) inflate, appCompatTextView, bannerView, emailAddressView, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // binding.LayoutBinding
    public final View getRoot() {
        return this.rootView;
    }
}
