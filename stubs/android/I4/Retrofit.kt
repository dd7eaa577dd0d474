// Stand-ins for Retrofit internals under their shrunk names, as TypedHolder's copies use them: B_2 = OkHttpCall (enqueue A), e_2 = Call (request s), T_2 = Response (raw a, body b), g_2 = Callback (i onResponse, r onFailure), h = CallAdapter (h responseType, b adapt), n_2 = Converter (e convert), j_2 = the future a CompletableFutureCallAdapter returns, u_2 = Invocation (service class a, method c).
package I4

import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture

interface e_2 {
    fun s(): Request

    class Request(@JvmField val c: Map<Any?, Any?>)
}

interface B_2 : e_2 {
    fun A(callback: Any)
}

class T_2(@JvmField val a: Raw, @JvmField val b: Any?) {
    interface Raw {
        fun e(): Boolean
    }
}

interface g_2 {
    fun i(call: e_2, response: T_2)

    fun r(call: e_2, t: Throwable)
}

interface h {
    fun h(): Type

    fun b(b_: B_2): Any
}

interface n_2 {
    fun e(value: Any?): Any?
}

class j_2(@JvmField val call: B_2) : CompletableFuture<Any?>()

class u_2(@JvmField val a: Class<*>, @JvmField val c: Method)
