// Stand-in for datatransport's client metrics as the store copy builds them: DroppedEventsStats (dropped counts per log source).
package metrics

class DroppedEventsStats(@JvmField val counts: Map<Any, Any>)
