/*
 * Builds a dialog whose content comes from the binding inflater a subclass supplies, and keeps
 * that binding for later access through binding. onCreate sets the window animation style,
 * onCreateView makes the window background transparent and drops the title before inflating, and
 * onStart widens the window to full width with content height.
 */
package app.ui2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.draririo.ev.msp.slms.R
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {
    private var _binding: T? = null

    /**
     * Lazily created on first access by FIRST_FACTORY, which builds a new DialogMessageFragment.
     * The property's type is Any.
     */
    val messageDialog by lazy(NewInstanceFactory.FIRST_FACTORY)

    @Suppress("PropertyName")
    val binding: T get() = _binding as T

    val isShowing: Boolean get() = dialog?.isShowing == true

    abstract val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, T>

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dialog?.window?.attributes?.windowAnimations =
            R.style.DialogAnimation
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Window features must be requested before the dialog's content is set, so this runs
        // before inflation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        _binding = bindingInflater.invoke(inflater, container, false)
        // Fails with IllegalArgumentException if the inflater returned null.
        return requireNotNull(_binding).root
    }

    override fun onStart() {
        super.onStart()
        // Width matches the parent and height wraps the content, replacing the default dialog
        // sizing each time the fragment starts.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
