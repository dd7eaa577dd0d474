// Stand-ins for datatransport's client-metrics types: DroppedEventsStats (dropped counts per log source) and LogEventDropped.Reason (EventReason).
package metrics

class DroppedEventsStats(@JvmField val counts: Map<Any, Any>)

enum class EventReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR,
}
