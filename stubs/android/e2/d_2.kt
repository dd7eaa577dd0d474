// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker (private): posted flag c, behavior e, target state b, continueSettlingToState a.
package e2

abstract class d_2(@JvmField val e: Any) {
    @JvmField var c: Boolean = false
    @JvmField var b: Int = 0

    abstract fun a(targetState: Int)
}
