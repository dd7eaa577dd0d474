// Stand-ins for datatransport-cct's CctTransportBackend config (read timeout, JSON encoder) and HttpResponse (code, redirect, next wait).
package backend

import com.google.android.datatransport.cct.internal.BatchedLogRequest
import java.io.Writer
import java.net.URL

abstract class BackendConfig(@JvmField val readTimeout: Int, @JvmField val encoder: Encoder) {
    fun interface Encoder {
        fun encode(input: BatchedLogRequest, writer: Writer)
    }
}

class BackendResponse(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
