// Stand-in for a shrunk datatransport callback type: h is a failure sink (b).
package J1

interface h {
    fun b(ex: Exception)
}
