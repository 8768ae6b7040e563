/*
 * Wraps the generated binding's static inflate as a three-argument function, so it can be passed
 * wherever an inflater function is expected; the inflater, parent and attach flag are forwarded
 * unchanged.
 */
package app.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.FragmentSearchChargeMonitoringBinding

object SearchChargeMonitoringInflater : kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSearchChargeMonitoringBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentSearchChargeMonitoringBinding =
        FragmentSearchChargeMonitoringBinding.inflate(p1, p2, p3)
}
