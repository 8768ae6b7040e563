/*
 * Builds ProfileBinding from the profile layout. It inflates the layout, attaches it to the parent
 * only when p3 is true, requires the ViewPager2 child, and pairs it with the ConstraintLayout
 * root. A missing pager throws an exception naming its id.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding3.ProfileBinding
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R

@Suppress("FunctionName")
internal object ProfileBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ProfileBinding> {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ProfileBinding {

        val view = p1.inflate(R.layout.fragment_profile, p2, false)
        if (p3) {
            // A true p3 with a null parent throws here.
            p2!!.addView(view)
        }

        val fragmentProfileViewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.fragment_profile_view_pager)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragment_profile_view_pager)}")

        return ProfileBinding(
            view as ConstraintLayout,
            fragmentProfileViewPager
        )
    }
}
