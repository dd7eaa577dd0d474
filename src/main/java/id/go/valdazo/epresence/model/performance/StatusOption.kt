package id.go.valdazo.epresence.model.performance

/**
 * One entry of the work-log status filter: the text shown and the status code sent.
 */
data class StatusOption(val name: String, val code: Int)
