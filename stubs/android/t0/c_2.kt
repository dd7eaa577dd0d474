// Stand-in for ProfileInstaller.DiagnosticsCallback under the shrunk names (onResultReceived as c, the compressed-profile diagnostic as m).
package t0

import java.io.Serializable

interface c_2 {
    fun c(i: Int, serializable: Serializable?)

    fun m()
}
