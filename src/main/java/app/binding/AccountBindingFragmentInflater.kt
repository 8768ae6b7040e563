/*
 * Wraps FragmentProfileAccountBinding.inflate as a three-argument function object, passing the
 * inflater, optional parent and attach flag straight through unchanged.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.FragmentProfileAccountBinding

object AccountBindingFragmentInflater
    : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentProfileAccountBinding>
{
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentProfileAccountBinding {
        return FragmentProfileAccountBinding.inflate(p1, p2, p3)
    }
}
