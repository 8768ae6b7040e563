/*
 * Adapts the binding's inflate into a function value that takes the inflater, optional parent and
 * attach flag and passes all three straight through to the generated binding.
 */
package app.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.FragmentSearchChargeMonitoringBinding

object SearchChargeMonitoringViewInflater : kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSearchChargeMonitoringBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentSearchChargeMonitoringBinding =
        FragmentSearchChargeMonitoringBinding.inflate(p1, p2, p3)
}
