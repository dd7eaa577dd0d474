// Stand-in for datatransport-cct's CctTransportBackend.HttpRequest: url, api key (extra), request body (payload).
package records

class HttpRequest(@JvmField val url: Any, @JvmField val payload: Any, @JvmField val extra: Any?)
