package network

/**
 * Where the app finds its servers: the stub server on this machine (stubs/server, started as the
 * README says). It serves every backend on one port under a path prefix; the per-unit attendance
 * base is not here, it comes from the login answer (UserData.baseUrl).
 */
object ServerConfig {
    const val PORT = 8765

    /** A test that starts the stub server on another port points this at it. */
    var baseUrl = "http://127.0.0.1:$PORT/"

    /** Central attendance server: login, verifyTime, records. */
    val centralUrl: String get() = baseUrl + "central/"

    /** The FAQ page (FaqActivity), on the central server. */
    val faqUrl: String get() = centralUrl + "new/faq.html"

    /** Letters API (VelletraApi). */
    val velletraUrl: String get() = baseUrl + "letters/"

    /** Work-log API (PerformanceApi). */
    val performanceUrl: String get() = baseUrl + "worklog/"
}
