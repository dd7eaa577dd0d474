// Stands in for a shrunk library logging call the update dialog makes (MainResultHandler); no argument survived, so it logs nothing.
package app.result

object Logger {
    @JvmStatic
    fun log() {}
}
