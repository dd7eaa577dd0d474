package common

import id.go.valdazo.epresence.model.Distance

/**
 * Orders Distance rows nearest first. kind only tags the call site.
 */
class DistanceComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        (a as Distance).distance.compareTo((b as Distance).distance)
}
