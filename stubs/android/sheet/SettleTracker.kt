// Stand-in for Material's SideSheetBehavior.StateSettlingTracker: posted flag, owning behavior, target state, continueSettlingToState.
package sheet

abstract class SettleTracker(@JvmField val behavior: Any) {
    @JvmField var posted: Boolean = false
    @JvmField var targetState: Int = 0

    abstract fun settleTo(targetState: Int)
}
