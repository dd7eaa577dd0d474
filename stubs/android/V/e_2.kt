// Stand-in for androidx.customview ViewDragHelper's package-private setDragState (n).
package V

abstract class e_2 {
    abstract fun n(state: Int)
}
