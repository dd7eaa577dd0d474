package L3

/**
 * One entry of a picker: the text shown and the code sent (the work-log status filter).
 */
data class MonthItem(val name: String, val code: Int)
