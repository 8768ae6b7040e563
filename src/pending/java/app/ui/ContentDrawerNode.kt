package app.ui

import c2.f1_2
import c2.m_2
import kotlin.jvm.internal.Ref

/**
 * Node that reads a value inside an observed scope and passes it on.
 */
class ContentDrawerNode
    : n1.o_2(), m_2, f1_2 {

    override fun O() {}
    override fun v() {
        val valueRef = Ref.ObjectRef<Any?>()
        // Runs the read under observation so changes to what it reads trigger v() again, then
        // passes on the value the lambda stored.
        c2.g_2.t(this, MultiActionLambda(valueRef, 0, this))
        a0.d_2.C(valueRef.element)
    }
}
