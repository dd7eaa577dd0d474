/*
 * getMeasurementApiStatus, registerSource and registerTrigger each follow the same steps to turn
 * an impl call into an M2.c_2 result. Each one builds a scope with v_2.a(C_2.a), passes a lambda
 * calling one impl method to v_2.b, and hands the outcome to F2.b_2.c.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import h4.C_2
import h4.v_2

class MeasurementManagerFutures(val impl: s0.b_2) : MeasurementManagerBase() {
    override fun getMeasurementApiStatus(): M2.c_2<Int>? {
        // A new scope is built on every call; none is kept in a field.
        val scope = v_2.a(C_2.a)
        return F2.b_2.c(v_2.b(scope
        ) { impl.b() })
    }

    fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ): M2.c_2<Unit>? {
        val scope = v_2.a(C_2.a)
        return F2.b_2.c(v_2.b(scope
        ) { impl.c(attributionSource, inputEvent) })
    }

    override fun registerTrigger(trigger: Uri): M2.c_2<Unit>? {
        val scope = v_2.a(C_2.a)
        return F2.b_2.c(v_2.b(scope
        ) { impl.d(trigger) })
    }

    fun deleteRegistrations(deletionRequest: s0.a_2): M2.c_2<Unit>? {
        throw NullPointerException()
    }

    fun registerWebSource(request: s0.c_2): M2.c_2<Unit>? {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: s0.d_2): M2.c_2<Unit>? {
        throw NullPointerException()
    }
}
