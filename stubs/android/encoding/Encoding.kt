// Stand-ins for datatransport-cct's BatchedLogRequest (EventEncoderInput) and LogResponse (next request wait read from the JSON reply).
package encoding

import java.io.Reader
import org.json.JSONObject

class EventEncoderInput(@JvmField val logRequests: List<Any?>)

class LogResponse(@JvmField val nextRequestWaitMillis: Long) {
    companion object {
        @JvmStatic
        fun fromJson(reader: Reader): LogResponse {
            val text = reader.readText()
            val wait = JSONObject(if (text.isBlank()) "{}" else text).optString("nextRequestWaitMillis", "0")
            return LogResponse(wait.toLongOrNull() ?: 0L)
        }
    }
}
