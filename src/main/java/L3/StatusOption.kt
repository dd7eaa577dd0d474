package L3

/**
 * One entry of the work-log status filter: the text shown and the status code sent.
 */
data class StatusOption(val name: String, val code: Int)
