// Stand-in for Gson under its shrunk name l_2 (lenient g, getAdapter b returning an adapter whose read is a).
package P2

import com.google.gson.reflect.TypeToken

abstract class l_2 {
    @JvmField var g: Boolean = false

    abstract fun b(typeToken: TypeToken<*>): Adapter

    interface Adapter {
        fun a(reader: X2.a_2): Any?
    }
}
