/*
 * Inflates the no-internet layout and wraps its root, which must be a LinearLayout, in a
 * ContainerBinding; no child views are looked up.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding3.ContainerBinding
import com.draririo.ev.msp.slms.R

object NoInternetBindingInflater
    : Function3<LayoutInflater, ViewGroup?, Boolean, ContainerBinding>
{
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): ContainerBinding {
        val view: View? = p1.inflate(R.layout.fragment_no_internet, p2, false)
        if (p3) {
            p2!!.addView(view)
        }
        return use(view)
    }

    fun use(rootView: View?): ContainerBinding {
        // Rejects a null root with a NullPointerException naming the parameter before the cast is
        // attempted.
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        val view = rootView as LinearLayout;
        return ContainerBinding(view, 0)
    }

}
