package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData observer that passes each value on to the wrapped function.
 * Two adapters are equal when they wrap equal functions.
 */
class ObserverAdapter(
    val function: Function1<Any?, Any?>,
    val index: Int,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function1<Any?, Any?> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter compares by its delegate; the index plays no
     * part.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the function alone so equal adapters hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

}
