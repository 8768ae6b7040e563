/*
 * Builds the map fragment binding by passing its three inputs to the binding's own inflate method.
 * Callers use the shared INSTANCE as a function of inflater, parent and attach flag.
 */
package app.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.MapFragmentBinding as FragmentMapBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class MapBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : // the FunctionReferenceImpl supertype (Function<Any?>) clashes with the typed function type under K2
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapBinding {

    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentMapBinding {
        // Attaching and view lookup are left to the binding's inflate.
        return FragmentMapBinding.inflate(p0, p1, p2)
    }

    companion object {
        /**
         * A single shared instance whose arity of 3 matches the three parameters of invoke.
         */
        @JvmField
        val INSTANCE = MapBindingInflater(
            3,
            FragmentMapBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/draririo/ev/msp/databinding/FragmentMapBinding;",
            0,
        )
    }
}
