// Stand-in for datatransport's ClientMetrics.Builder fields (window, log-source metrics, global metrics, app namespace).
package holder

class FieldHolder {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
}
