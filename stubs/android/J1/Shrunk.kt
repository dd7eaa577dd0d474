// Stand-ins for shrunk datatransport callback types: e_2 points at Transformer (apply), h is a failure sink (b).
package J1

typealias e_2 = com.google.android.datatransport.Transformer<Any?, Any?>

interface h {
    fun b(ex: Exception)
}
